/*
 * Models the information response. Informations wraps one Information under the JSON key
 * "informacoes". Information holds ids and fcc settings as nullable strings, plus a message and an
 * Int code. Both are Parcelable.
 */
package br.com.quanono.fcellplus.data.model.information

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName

@Suppress("PLUGIN_WARNING")
object InformationResponse {

    /**
     * If the "informacoes" key is absent, information stays null rather than holding an empty
     * Information.
     */
    @Parcelize
    data class Informations (
            @SerializedName("informacoes")
            var information: Information? = null
    ) : Parcelable

    /**
     * Numeric-looking settings such as the seconds interval and buffer count arrive as String, so
     * a reader must parse them and handle null or non-numeric text.
     */
    @Parcelize
    data class Information (
            @SerializedName("indice")
            var indice: String? = null,
            @SerializedName("id_cliente")
            var idCliente: String? = null,
            @SerializedName("id_veiculo")
            var idVeiculo: String? = null,
            @SerializedName("id_rastreador")
            var idRastreador: String? = null,
            @SerializedName("id_motorista")
            var idMotorista: String? = null,
            @SerializedName("fcc_intervalo_comunicacao_segundos")
            var fccIntervaloComunicacaoSegundos: String? = null,
            @SerializedName("fcc_numero_envios_buffer")
            var fccNumeroEnviosBuffer: String? = null,
            @SerializedName("fcc_opcao_ligar_desligar")
            var fccOpcaoLigarDesligar: String? = null,
            var message : String?= null,
            var code : Int?= null
    ) : Parcelable

}
