package br.com.quanono.fcellplus.data.model.panic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

object PanicResponse {

    /**
     * message and code are not read from the body: the repository fills them from the response.
     */
    @Parcelize
    data class Schedule(
        @SerializedName("id_agendamento")
        var idAgendamento: Int? = null,

        var message: String? = null,

        var code: Int? = null
    ) : Parcelable

    @Parcelize
    data class Remaining(
        @SerializedName("id_agendamento")
        val idAgendamento: Int? = null,

        @SerializedName("personalizado")
        val personalizado: Int? = null,

        @SerializedName("tempo_configurado")
        val tempoConfigurado: Int? = null,

        @SerializedName("tempo_restante")
        val tempoRestante: TimeRemaining? = null,

        var message: String? = null,

        var code: Int? = null
    ) : Parcelable

    @Parcelize
    data class TimeRemaining(
        @SerializedName("horas")
        val horas: Int? = null,

        @SerializedName("minutos")
        val minutos: Int? = null,

        @SerializedName("segundos")
        val segundos: Int? = null
    ) : Parcelable

    @Parcelize
    data class Cancel(
        var message: String? = null,

        var code: Int? = null
    ) : Parcelable
}
