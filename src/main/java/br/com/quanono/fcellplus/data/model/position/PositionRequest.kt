/*
 * Defines the position-report request payload: a Positions wrapper holds PositionData records, and
 * each record carries coordinates, event ids, GPS and device fields, alert codes, an
 * InformationDevice block and a list of Logs wrapping Log entries. Gson maps each property to its
 * JSON key through SerializedName, while the Parcelable implementations let the same objects pass
 * through Android Parcels. Every writeToParcel must be mirrored exactly by its
 * CREATOR.createFromParcel, field by field and in the same order. Nullable scalars and objects are
 * written as a 0/1 presence flag followed by the value, and lists add a size before their
 * elements. Nested types are written inline through their own writeToParcel and read back through
 * their CREATOR, so changing one type's layout shifts every value read after it.
 */
package br.com.quanono.fcellplus.data.model.position

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Used only as a namespace that groups the request types; it holds no state of its own.
 */
object PositionRequest {
    /**
     * Top-level request body whose list is serialized by Gson under the key posicoes.
     */
    data class Positions(
        @SerializedName("posicoes")
        var positions: ArrayList<PositionData>?
    ): Parcelable {

        /**
         * Parcel layout is a flag, then the size, then each element inline. A null list writes
         * only [0], while a two-element list writes [1, 2, first record's fields, second record's
         * fields].
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            positions.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    // Elements get no per-item presence flag because the list type forbids null
                    // entries; the reader calls PositionData.CREATOR directly for each one.
                    for (data in it) {
                        data.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Positions> {
            override fun createFromParcel(parcel: Parcel): Positions {
                // Reads must follow the writer's order exactly. A flag of 0 yields null, and any
                // other value is treated as present.
                val positions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The capacity is preset to the read size. A size of 0 gives an empty list,
                    // which stays distinct from null because the flag was 1.
                    val list = ArrayList<PositionData>(size)
                    for (i in 0 until size) {
                        list.add(PositionData.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return Positions(positions)
            }

            /**
             * Required by Parcelable.Creator for typed arrays. The slots are left null for the
             * framework to fill.
             */
            override fun newArray(size: Int): Array<Positions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single position event. The field order of the primary constructor matters because
     * createFromParcel rebuilds the record with positional arguments.
     */
    data class PositionData(
        @SerializedName("loc")
        var loc: ArrayList<Double>?,
        @SerializedName("sequenceId")
        var sequenceId: String?,
        @SerializedName("ras_eve_aut_id")
        var rasEveAutId: Int?,
        @SerializedName("ras_eve_cli_id")
        var rasEveCliId: Int?,
        @SerializedName("ras_eve_id_indice")
        var rasEveIdIndice: Int?,
        @SerializedName("ras_eve_ras_id")
        var rasEveRasId: Int?,
        @SerializedName("ras_eve_mot_id")
        var rasEveMotId: Int?,
        @SerializedName("ras_eve_data_gps")
        var rasEveDataGps: String?,
        @SerializedName("ras_eve_data_enviado")
        var rasEveDataEnviado: String?,
        @SerializedName("ras_eve_direcao")
        var rasEveDirecao: Int?,
        @SerializedName("ras_eve_id_aparelho")
        var rasEveIdAparelho: String?,
        @SerializedName("ras_eve_satelites")
        var rasEveSatelites: Int?,
        @SerializedName("ras_eve_validade")
        var rasEveValidade: Int?,
        @SerializedName("ras_eve_gps_status")
        var rasEveGpsStatus: Int?,
        @SerializedName("buffer")
        var buffer: Int?,
        @SerializedName("ras_eve_velocidade")
        var rasEveVelocidade: Int?,
        @SerializedName("precisao")
        var precisao: Int?,
        @SerializedName("altitude")
        var altitude: Int?,
        @SerializedName("alerta")
        var alerta: ArrayList<Int>?,
        @SerializedName("numero_de_passos")
        var numeroDePassos: Int?,
        @SerializedName("distancia_percorrida")
        var distanciaPercorrida: Int?,
        @SerializedName("informacoes_device")
        var informacoesDevice: InformationDevice?,
        @SerializedName("mock_location")
        var mockLocation: Int?,
        @SerializedName("log")
        var log: ArrayList<Logs>?
    ): Parcelable {

        // Nullable values are written as a presence flag (0/1) followed by the value
        private fun writeNullableInt(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        // The order written here is the wire format that createFromParcel replays. Inserting,
        // removing or reordering a field on one side only misaligns every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For example, loc = [1.5, 2.5] writes 1, 2, 1.5, 2.5, and a null loc writes just 0.
            loc.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (value in it) {
                        parcel.writeDouble(value)
                    }
                }
            }
            // Strings get no explicit flag because Parcel.writeString encodes null itself and
            // readString gives it back as null.
            parcel.writeString(sequenceId)
            writeNullableInt(parcel, rasEveAutId)
            writeNullableInt(parcel, rasEveCliId)
            writeNullableInt(parcel, rasEveIdIndice)
            writeNullableInt(parcel, rasEveRasId)
            writeNullableInt(parcel, rasEveMotId)
            parcel.writeString(rasEveDataGps)
            parcel.writeString(rasEveDataEnviado)
            writeNullableInt(parcel, rasEveDirecao)
            parcel.writeString(rasEveIdAparelho)
            writeNullableInt(parcel, rasEveSatelites)
            writeNullableInt(parcel, rasEveValidade)
            writeNullableInt(parcel, rasEveGpsStatus)
            writeNullableInt(parcel, buffer)
            writeNullableInt(parcel, rasEveVelocidade)
            writeNullableInt(parcel, precisao)
            writeNullableInt(parcel, altitude)
            // Alert codes are written as a flag, then the count, then the raw ints with no
            // per-element flag, since the list holds non-null Int values.
            alerta.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (value in it) {
                        parcel.writeInt(value)
                    }
                }
            }
            writeNullableInt(parcel, numeroDePassos)
            writeNullableInt(parcel, distanciaPercorrida)
            // The outer flag tells the reader whether to call InformationDevice.CREATOR at all.
            // The nested object then writes its own inner flags.
            informacoesDevice.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
            writeNullableInt(parcel, mockLocation)
            // Each Logs element is written without an outer flag, but Logs itself writes a flag
            // for its inner Log. A list holding one Logs with a null log therefore writes 1, 1, 0.
            log.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (logs in it) {
                        logs.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        // Returning 0 declares that no file descriptors are contained in the parcel.
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PositionData> {
            /**
             * Consumes the presence flag and reads the value only when the flag is nonzero. It
             * must be used exactly where writeNullableInt was used on the write side.
             */
            private fun readNullableInt(parcel: Parcel): Int? {
                return if (parcel.readInt() == 0) null else parcel.readInt()
            }

            override fun createFromParcel(parcel: Parcel): PositionData {
                // Mirrors the loc block in writeToParcel: a flag, a size, then that many doubles.
                val loc = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Double>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readDouble())
                    }
                    list
                }
                // readString is paired with writeString and needs no flag, matching the writer's
                // treatment of string fields.
                val sequenceId = parcel.readString()
                val rasEveAutId = readNullableInt(parcel)
                val rasEveCliId = readNullableInt(parcel)
                val rasEveIdIndice = readNullableInt(parcel)
                val rasEveRasId = readNullableInt(parcel)
                val rasEveMotId = readNullableInt(parcel)
                val rasEveDataGps = parcel.readString()
                val rasEveDataEnviado = parcel.readString()
                val rasEveDirecao = readNullableInt(parcel)
                val rasEveIdAparelho = parcel.readString()
                val rasEveSatelites = readNullableInt(parcel)
                val rasEveValidade = readNullableInt(parcel)
                val rasEveGpsStatus = readNullableInt(parcel)
                val buffer = readNullableInt(parcel)
                val rasEveVelocidade = readNullableInt(parcel)
                val precisao = readNullableInt(parcel)
                val altitude = readNullableInt(parcel)
                // Mirrors the alerta block: a flag, a count, then plain ints.
                val alerta = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    for (i in 0 until size) {
                        list.add(parcel.readInt())
                    }
                    list
                }
                val numeroDePassos = readNullableInt(parcel)
                val distanciaPercorrida = readNullableInt(parcel)
                // When the flag is present, InformationDevice.CREATOR reads its own flag and
                // strings from the current position.
                val informacoesDevice = if (parcel.readInt() == 0) {
                    null
                } else {
                    InformationDevice.CREATOR.createFromParcel(parcel)
                }
                val mockLocation = readNullableInt(parcel)
                // Each element is read through Logs.CREATOR, which handles that element's inner
                // flag.
                val log = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Logs>(size)
                    for (i in 0 until size) {
                        list.add(Logs.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // The arguments are positional, so they must stay in constructor order. Two
                // adjacent Int? fields that are swapped would still compile but would land in the
                // wrong properties.
                return PositionData(
                    loc, sequenceId, rasEveAutId, rasEveCliId, rasEveIdIndice, rasEveRasId, rasEveMotId,
                    rasEveDataGps, rasEveDataEnviado, rasEveDirecao, rasEveIdAparelho, rasEveSatelites,
                    rasEveValidade, rasEveGpsStatus, buffer, rasEveVelocidade, precisao, altitude, alerta,
                    numeroDePassos, distanciaPercorrida, informacoesDevice, mockLocation, log
                )
            }

            override fun newArray(size: Int): Array<PositionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Device details embedded in each PositionData. Only the battery percentage needs a presence
     * flag, because the remaining fields are strings.
     */
    data class InformationDevice(
        @SerializedName("porcentagem_bateria")
        var porcentagemBateria: Int?,
        @SerializedName("versao_do_so")
        var versaoDoSo: String?,
        @SerializedName("modelo")
        var modelo: String?,
        @SerializedName("sistema_operacional")
        var sistemaOperacional: String?,
        @SerializedName("plataforma")
        var plataforma: String?
    ): Parcelable {

        /**
         * Layout: a flag, then the battery value if present, followed by four strings in
         * declaration order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            porcentagemBateria.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            parcel.writeString(versaoDoSo)
            parcel.writeString(modelo)
            parcel.writeString(sistemaOperacional)
            parcel.writeString(plataforma)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InformationDevice> {
            override fun createFromParcel(parcel: Parcel): InformationDevice {
                // Kotlin evaluates these arguments left to right, so the reads happen in the same
                // order as writeToParcel's writes.
                return InformationDevice(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InformationDevice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A coordinate pair with no SerializedName keys, so Gson uses the property names as they
     * stand.
     */
    data class Loc(
        var latitude: Double?,
        var longitude: Double?
    ): Parcelable {

        /**
         * Each coordinate has its own flag. A latitude of 1.0 with a null longitude writes 1, 1.0,
         * 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            latitude.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
            longitude.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Loc> {
            override fun createFromParcel(parcel: Parcel): Loc {
                // Arguments are evaluated left to right, so the latitude flag and value are
                // consumed before the longitude.
                return Loc(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Loc?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * A single nullable alert code, parceled as a flag followed by the value.
     */
    data class Alerts(
        var alert: Int?
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            alert.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Alerts> {
            /**
             * A flag of 0 leaves alert null without reading a second int, which matches the single
             * int written for null.
             */
            override fun createFromParcel(parcel: Parcel): Alerts {
                return Alerts(
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Alerts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A wrapper around one optional Log. It adds its own presence flag, giving nested log lists
     * two layers of flags.
     */
    data class Logs(
        var log: Log?
    ): Parcelable {

        /**
         * For example, a Logs holding Log("t", 2, null) writes 1, "t", 1, 2, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            log.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Logs> {
            /**
             * The inner Log is read only when the flag is nonzero. Otherwise nothing further is
             * consumed for this element.
             */
            override fun createFromParcel(parcel: Parcel): Logs {
                return Logs(
                    if (parcel.readInt() == 0) null else Log.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Logs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single log entry with a timestamp string and two nullable ints, serialized by Gson as
     * timestamp, tipo and valor.
     */
    data class Log(
        @SerializedName("timestamp")
        var timestamp: String?,
        @SerializedName("tipo")
        var tipo: Int?,
        @SerializedName("valor")
        var valor: Int?
    ): Parcelable {

        /**
         * Order is the timestamp string, then tipo as a flag and value, then valor as a flag and
         * value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(timestamp)
            tipo.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
            valor.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Log> {
            override fun createFromParcel(parcel: Parcel): Log {
                // The left-to-right evaluation of arguments keeps the tipo flag and value ahead of
                // the valor flag and value, matching the writer.
                return Log(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Part of the Creator contract. It returns an array of the requested length filled
             * with nulls.
             */
            override fun newArray(size: Int): Array<Log?> {
                return arrayOfNulls(size)
            }
        }
    }
}
