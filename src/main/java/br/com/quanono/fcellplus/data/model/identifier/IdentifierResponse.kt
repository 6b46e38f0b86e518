/*
 * Models the UUID response as a Parcelable data class, so it can be passed in a Bundle; Gson fills
 * uuid from the JSON key "uuid".
 */
package br.com.quanono.fcellplus.data.model.identifier

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Suppress("PLUGIN_WARNING")
object IdentifierResponse {

    /**
     * Every field defaults to null, so any key missing from the JSON stays null.
     */
    @Parcelize
    data class UUIdResponse(
            @SerializedName("uuid")
            var uuid: String? = null,
            var message : String? = null,
            var code : Int? = null,
            var date: String? = null
    ) : Parcelable

}
