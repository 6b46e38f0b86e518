/*
 * Holds the reply from the position upload, as Gson-mapped lists of succeeded and failed entries
 * plus related information, inside an object that only groups the class.
 */
package br.com.quanono.fcellplus.data.model.position

import android.os.Parcelable

import br.com.quanono.fcellplus.data.model.information.InformationResponse

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

object PositionResponse {

    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null;
     * message and code have no SerializedName, so Gson matches them by their own names.
     */
    @Parcelize
    data class PositionsData(

        @SerializedName("sucesso")
        var sucesso: ArrayList<String>? = null,

        @SerializedName("falha")
        var falha: ArrayList<String>? = null,

        @SerializedName("informacoes")
        var informacoes: InformationResponse.Informations? = null,

        var message: String? = null,

        var code: Int? = null

    ) : Parcelable

}
