/*
 * Defines a request body that Gson serializes under the snake_case keys in its annotations and
 * that can be passed in a Bundle or Intent. The scheduling time is carried as an unparsed String.
 */
package br.com.quanono.fcellplus.data.model.panic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

object PanicRequest {

    @Parcelize
    data class SchedulePanic(
        @SerializedName("id_rastreado")
        val idRastreado: Int,

        @SerializedName("data_hora_agendamento")
        val dataHoraAgendamento: String,

        @SerializedName("tempo")
        val tempo: Int,

        @SerializedName("personalizado")
        val personalizado: Int
    ) : Parcelable
}
