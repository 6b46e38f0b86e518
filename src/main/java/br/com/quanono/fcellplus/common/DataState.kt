/*
 * A sealed result type: Success carries data, Error a Throwable, Loading and Unauthorized carry
 * nothing. Every case is Parcelable, so a state can be stored in a Bundle.
 */
package br.com.quanono.fcellplus.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class DataState<out R> {

    @Parcelize
    data class Success<out T>(val data: @RawValue T) : DataState<T>(), Parcelable

    @Parcelize
    data class Error(val exception: Throwable) :
        DataState<Nothing>(), Parcelable

    @Parcelize
    object Loading : DataState<Nothing>(), Parcelable

    @Parcelize
    object Unauthorized : DataState<Nothing>(), Parcelable
}
