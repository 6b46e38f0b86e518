/*
 * Parses an error body that may carry its message under any of three JSON keys.
 */
package br.com.quanono.fcellplus.data.model.common

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorResponse(@SerializedName("erro") var erro: String? = null,
                         @SerializedName("error") var error: String? = null,
                         @SerializedName("error_description") var errorDescription: String? = null) : Parcelable {
    fun getMessageError(): String? {
        // Prefers erro, then errorDescription, then error, and returns null only when all three
        // are null.
        return erro ?: errorDescription ?: error
    }
}
