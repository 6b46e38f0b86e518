/*
 * Models the request for a UUID as a Parcelable object that carries string key-value params.
 */
package br.com.quanono.fcellplus.data.model.identifier

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import java.util.HashMap

@Suppress("PLUGIN_WARNING")
object IdentifierRequest {

    @Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
    @Parcelize
    class UUIdRequest : Parcelable {

        /**
         * This map is left out of the Parcel, so an object rebuilt from a Parcel starts with an
         * empty map.
         */
        @IgnoredOnParcel
        var params : HashMap<String,String> = hashMapOf()

    }

}
