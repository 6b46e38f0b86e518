/*
 * Stores captured positions in a local cache, records capture and send status in preferences, and
 * uploads the cached rows to the network service in batches. savePosition records a capture,
 * inserts it and then calls getParamsPositions. That method works only while the
 * ESTA_ENVIANDO_POSICAO flag is false and a network is present. It sets the flag, splits the cache
 * into batches, builds each request with getData and sends it through sendPositions. A 200 reply
 * goes to saveDataResponse, which deletes the returned ids, applies the returned configuration,
 * updates the counters and clears the flag. The batch loop and getData share the fields
 * idPosicaoFinalEnviado and isBuffer; every non-200 reply also clears the flag.
 */
package br.com.quanono.fcellplus.data.repository.position

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.common.DateHelper
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.FormatTokenRequest
import br.com.quanono.fcellplus.common.RefreshPage
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import br.com.quanono.fcellplus.data.local.database.source.position.IPositionCacheSource
import br.com.quanono.fcellplus.data.model.common.ErrorResponse
import br.com.quanono.fcellplus.data.model.information.InformationResponse
import br.com.quanono.fcellplus.data.model.position.PositionRequest
import br.com.quanono.fcellplus.data.model.position.PositionResponse
import br.com.quanono.fcellplus.data.remote.position.IPositionService
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import kotlin.math.floor

/**
 * Holds the Context for its whole lifetime and uses it for broadcasts, string resources, battery
 * level and network checks. The mutable fields below are plain instance state with no locking.
 */
class PositionRepositoryImpl(
    private val network: IPositionService,
    private val cache: IPositionCacheSource,
    private val preferences: IPreferencesRepository,
    private val statisticRepository: IStatisticCacheRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val context: Context
): IPositionRepository {

    /**
     * Capture time in milliseconds, stored by savePosition on every call.
     */
    private var dataAtualMillisegundos: Long = 0
    /**
     * Request being built; getData replaces it on each call and returns it.
     */
    private var mPositions: PositionRequest.Positions? = null
    /**
     * Id of the last position that getData put into a request; the batch loop uses it as the
     * exclusive lower bound of the next batch.
     */
    private var idPosicaoFinalEnviado: Long = 0
    /**
     * Set to 1 when more than one row is cached at the start of a batch run, else 0; getData
     * copies it into the buffer field of every position.
     */
    private var isBuffer = 0

    override suspend fun sendPositions(
        token: String,
        positions: PositionRequest.Positions
    ): Response<PositionResponse.PositionsData> {
        // The Response is returned unchanged whatever its code, so callers can check code()
        // themselves, as insertPositionWithAlert does.
        val responseData = network.sendPositions(
            token, positions
        )
        // Only a 200 reply leads to deleting cached rows. For every other code the rows stay
        // cached and the sending flag is cleared, so the next getParamsPositions run sends them
        // again.
        when (responseData.code()) {
            200 -> {
                val positionResponse = responseData.body()
                // With a null body nothing is saved and the sending flag is not touched here;
                // getParamsPositions clears a flag left set for two intervals.
                positionResponse?.let {
                   // The body's lists are copied together with the HTTP message and code into the
                   // object that saveDataResponse reads.
                   saveDataResponse(
                       PositionResponse.PositionsData(
                           it.sucesso,
                           it.falha,
                           it.informacoes,
                           responseData.message(),
                           responseData.code()
                       )
                   )
                   RefreshPage.refreshInfo(context)
                   Log.d(javaClass.simpleName, "sendPositions: sucesso ao enviar posicao")
                }
            }
            404, 400 -> {
                preferences.savePreferences(
                    "ESTA_ENVIANDO_POSICAO", false
                )
                // The error body is parsed with Gson as an ErrorResponse; a missing or malformed
                // body gives null instead of throwing, and the message is then null.
                val errorMessage = runCatching<ErrorResponse?> { Gson().fromJson(
                    responseData.errorBody()?.charStream(),
                    object : TypeToken<ErrorResponse>() {}.type
                ) }.getOrNull()
                DataState.Success(PositionResponse.PositionsData(
                    message = errorMessage?.getMessageError(),
                    code = responseData.code()
                ))
                // Tells receivers registered for "position_invalid" that the server rejected the
                // batch with 400 or 404.
                val intent = Intent("position_invalid")
                context.sendBroadcast(intent)
            }
            401 -> {
                preferences.savePreferences(
                    "ESTA_ENVIANDO_POSICAO", false
                )
                // The batch is not sent again here; its rows remain cached for the next run.
                authenticationRepository.getTokenService()
                Log.d(
                    javaClass.simpleName,
                    "sendPositions: Token expirado no envio da posicao"
                )
            }
            else -> {
                preferences.savePreferences(
                    "ESTA_ENVIANDO_POSICAO", false
                )
                // Any other code, such as a 5xx, is reported through the "error_service"
                // broadcast.
                val intent = Intent("error_service")
                context.sendBroadcast(intent)
            }
        }
        return responseData
    }

    override suspend fun savePosition(positionEntity: PositionEntity, context: Context) {
        try {
            // Status values are stored before the insert, so they change even when the insert
            // later fails or throws.
            dataAtualMillisegundos = DateHelper.getActualDateTimestampMillis()
            preferences.savePreferences(
                "DATA_ULTIMO_SERVICO",
                DateHelper.actualDateForShow()
            )
            preferences.savePreferences(
                "DATA_ULTIMO_SERVICO_TIMESTAMP",
                dataAtualMillisegundos.toString()
            )
            preferences.savePreferences(
                "DATA_GPS",
                positionEntity.dataGps
            )
            preferences.savePreferences(
                "ULTIMA_POS_LNG",
                positionEntity.longitude
            )
            preferences.savePreferences(
                "ULTIMA_POS_LAT",
                positionEntity.latitude
            )
            preferences.savePreferences("STATUS_ENVIO",
                context.getString(R.string.posicao_capturada)
            )
            // POSICOES_CAPTURADAS is increased by one; when the preference is null, null is
            // written back, because null?.plus(1) is null.
            val capturedPositions = preferences.getPreferences(
                "POSICOES_CAPTURADAS", DataType.IS_INT
            ) as Int?
            preferences.savePreferences(
                "POSICOES_CAPTURADAS",
                capturedPositions?.plus(1)
            )
            // The battery level is read once per capture and passed to every batch built by this
            // run.
            val battery = DeviceInformation.getBatteryLevel(context)
            val idPosition = cache.insertPosition(positionEntity)
            // An id of -1 is treated as a failed insert; then statistics are not cleared and no
            // send is tried.
            if(idPosition != -1L) {
                Log.d(
                    javaClass.simpleName,
                    "savePosition: salvando posicao $idPosition"
                )
                statisticRepository.cleanDataStatistic()
                // Sending happens inside this same call, so savePosition returns only after every
                // batch has been handled.
                getParamsPositions(battery)
                Log.d(
                    javaClass.simpleName,
                    "savePosition: pegando parametro da posicao"
                )
            }
        } catch (ex: Exception) {
            // Any exception stops the rest of the steps and is only reported, not rethrown.
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
        }
    }

    /**
     * Nothing happens when hasAlert is false; the entity is neither counted nor stored.
     */
    override suspend fun insertPositionWithAlert(
        positionEntity: PositionEntity,
        hasAlert: Boolean
    ) {
        if (hasAlert){

            // The capture counter rises here with the same null handling as in savePosition.
            val capturedPositions = preferences.getPreferences(
                "POSICOES_CAPTURADAS", DataType.IS_INT
            ) as Int?
            preferences.savePreferences(
                "POSICOES_CAPTURADAS", capturedPositions?.plus(1)
            )

            // These alerts are only stored and go out with the next regular send
            val sendWithNextBatch = positionEntity.alert == ConstantsAlerts.SEM_ALERTA
                    || positionEntity.alert == ConstantsAlerts.ALERTA_GPS_OFF
                    || positionEntity.alert == ConstantsAlerts.ALERTA_MODO_AVIAO_ON
                    || positionEntity.alert == ConstantsAlerts.ALERTA_DESLIGOU_DISPOSITIVO
            // These alerts are only inserted; getParamsPositions uploads them with later
            // positions.
            if (sendWithNextBatch){
                val idPosition = cache.insertPosition(positionEntity)
                if(idPosition > -1) {
                    Log.d(
                        javaClass.simpleName,
                        "insertPositionWithAlert: position insert with alert $positionEntity"
                    )
                }
            }else{
                // Other alerts go out at once when there is a network. The position is not
                // inserted first and the sending flag is not set; a send that fails or is not
                // answered with 200 caches it for the next regular send.
                if (DeviceInformation.verifyNetwork(context)){
                    // The alert is sent as a one-item batch built by getData, so it picks up any
                    // pending low battery or first communication alert as well.
                    val battery = DeviceInformation.getBatteryLevel(context)
                    val positionsData = getData(listOf(positionEntity), battery)
                    when(positionsData){
                        null -> {
                            // When getData fails, the alert is cached so that a later batch run
                            // still sends it.
                            cache.insertPosition(positionEntity)
                        }
                        else -> {
                            val authHeader = FormatTokenRequest.setPrefixBearer(
                                preferences.getPreferences("TOKEN", DataType.IS_STRING) as String
                            )
                            // Any exception from the send is turned into a null response, so it is
                            // handled like a non-200 reply.
                            val response = runCatching { sendPositions(authHeader, positionsData) }.getOrNull()
                            // For example, a 500 reply or a thrown IOException caches the entity;
                            // a 200 reply does not.
                            if (response?.code() != 200) cache.insertPosition(positionEntity)
                            Log.d(
                                javaClass.simpleName,
                                "insertPositionWithAlert: enviando imediatamente alerta ${positionEntity.alert}"
                            )
                        }
                    }
                }else{
                    // Without network the alert is cached like the batched alert types.
                    val idPosition = cache.insertPosition(positionEntity)
                    if (idPosition > -1){
                        Log.d(
                            javaClass.simpleName,
                            "insertPositionWithAlert: position insert with alert $positionEntity"
                        )
                    }
                }
            }
        }
    }

    private fun intervalValidateCommunication(): Boolean {
        val dataUltimoServicoMillis =
            preferences.getPreferences("DATA_ULTIMO_SERVICO_TIMESTAMP", DataType.IS_STRING) as String?
                ?: return true

        val diferencaMillis = dataUltimoServicoMillis.toLong().let { dataAtualMillisegundos - it }

        val intervalCommunicationMillis: Int? = (preferences.getPreferences(
            "INTERVALO_COMUNICACAO_MILISEGUNDOS",
            DataType.IS_INT
        ) as Int?)

        if (dataAtualMillisegundos == dataUltimoServicoMillis.toLong()) {
            return false
        } else if(intervalCommunicationMillis != null) {
                return diferencaMillis >= intervalCommunicationMillis
        }
        return false
    }

    /**
     * The preference flag ESTA_ENVIANDO_POSICAO works as a lock: a run starts only when it reads
     * exactly false, sets it to true, and saveDataResponse, the error paths or the stale check
     * below set it back to false.
     */
    override suspend fun getParamsPositions(batteryLevel: Int) {
        try {
            // Stale lock check: if the last send started at least twice the communication interval
            // ago and the flag is still true, it is cleared. With an interval of 60000 ms and a
            // last send 130000 ms ago, 130000 >= 120000 clears it.
            val dataUltimoEnvioMillis = preferences.getPreferences("DATA_ENVIADO_MILLIS", DataType.IS_STRING) as String?
            dataUltimoEnvioMillis?.toLong()?.let { dataUltimoEnvio ->
                val dataUltimoEnvioMilliseconds = DateHelper.getActualDateTimestampMillis() - dataUltimoEnvio
                val intervalCommunicationMilliseconds = preferences.getPreferences(
                    "INTERVALO_COMUNICACAO_MILISEGUNDOS", DataType.IS_INT) as Int?
                intervalCommunicationMilliseconds?.let {
                    Log.d(
                        javaClass.simpleName,
                        "getParamsPositions: diffLastSend $dataUltimoEnvioMilliseconds"
                    )
                    Log.d(
                        javaClass.simpleName,
                        "getParamsPositions: intervalCommunicationMillis $it"
                    )
                    val enviandoPosicao = (preferences.getPreferences(
                        "ESTA_ENVIANDO_POSICAO", DataType.IS_BOOLEAN
                    ) as Boolean?)
                    enviandoPosicao?.let { isSendPosition ->
                        Log.d(
                            javaClass.simpleName,
                            "getParamsPositions: esta enviando posicao $isSendPosition"
                        )
                        if (dataUltimoEnvioMilliseconds >= (it * 2) && isSendPosition) {
                            preferences.savePreferences("ESTA_ENVIANDO_POSICAO", false)
                        }
                    }
                }
            }

            // A null flag, such as before it was ever stored, counts as busy and nothing is sent.
            val isSendPosition = preferences.getPreferences(
                "ESTA_ENVIANDO_POSICAO", DataType.IS_BOOLEAN
            ) as Boolean?
            Log.d(
                javaClass.simpleName,
                "getParamsPositions: isSendPosition $isSendPosition"
            )

            if (isSendPosition == false) {
               if (DeviceInformation.verifyNetwork(context)) {
                    preferences.savePreferences(
                        "ESTA_ENVIANDO_POSICAO", true
                    )
                    // The start time of this run is stored; the stale check and the send timestamp
                    // in getData both read it.
                    preferences.savePreferences(
                        "DATA_ENVIADO_MILLIS",
                        DateHelper.getActualDateTimestampMillis().toString()
                    )
                    val numberBuffer = preferences.getPreferences(
                        "NUMERO_ENVIOS_BUFFER", DataType.IS_INT
                    ) as Int?

                    val allCount = cache.getAllCount()
                    Log.d(
                        javaClass.simpleName,
                        "getParamsPositions: quantidade de linhas no banco de dados $allCount"
                    )

                    // An empty cache clears the flag at once. A missing batch size also clears it
                    // and stops before any query.
                    if (allCount.toInt() > 0) {
                        if (numberBuffer == null) {
                            preferences.savePreferences("ESTA_ENVIANDO_POSICAO", false)
                            return
                        }
                        // Batches are counted by ceiling division. With 25 rows and a batch size
                        // of 10, 25 % 10 is 5, so 25 / 10 + 1 gives 3 batches. With 20 rows, 20 %
                        // 10 is 0, giving 2.
                        var intervalCount = allCount
                        var positionInitialSearch: Long = 0
                        var i = 0
                        if (intervalCount % numberBuffer == 0) {
                            intervalCount /= numberBuffer
                        } else {
                            intervalCount = intervalCount / numberBuffer + 1
                        }

                        // The interval query starts from the lowest cached id. Ids do not need to
                        // be contiguous, because each batch after the first starts after the last
                        // id actually sent.
                        val positionDataBaseInitial = cache.getFirstPosition()
                        // The query reads the ids above the one given, so the first row needs one less.
                        positionInitialSearch = positionDataBaseInitial.toLong() - 1
                        Log.d(
                            javaClass.simpleName,
                            "getParamsPositions: primeira id do banco de dados $positionInitialSearch"
                        )

                        // For example, a single cached row is sent with buffer 0 and two or more
                        // rows with buffer 1.
                        isBuffer = if (allCount > 1) {
                            1
                        } else {
                            0
                        }

                        // The loop runs the precomputed number of batches; it does not check the
                        // flag again between batches.
                        while (i < intervalCount) {
                            val arrayPositions = cache.getArrayPositionInterval(
                                numberBuffer, positionInitialSearch
                            )
                            Log.d(
                                javaClass.simpleName,
                                "getParamsPositions: array de posicoes do banco de dados $arrayPositions"
                            )
                            // When getData returns null the flag is cleared, but
                            // positionInitialSearch does not move, so the next pass reads the same
                            // range.
                            val positionsData = getData(arrayPositions, batteryLevel)
                            when (positionsData) {
                                null -> {
                                    preferences.savePreferences("ESTA_ENVIANDO_POSICAO", false)
                                }

                                else -> {
                                    val authHeader = FormatTokenRequest.setPrefixBearer(
                                        preferences.getPreferences("TOKEN", DataType.IS_STRING) as String
                                    )

                                    // This call can clear the flag, delete rows and broadcast
                                    // before the next batch is read. Exceptions it throws reach
                                    // the outer catch, which clears the flag.
                                    sendPositions(authHeader, positionsData)

                                    // idPosicaoFinalEnviado was set by the getData call just
                                    // above, so the next query continues after the last row of
                                    // this batch.
                                    positionInitialSearch = idPosicaoFinalEnviado

                                    Log.d(
                                        javaClass.simpleName,
                                        "getParamsPositions: enviando posicao $positionsData"
                                    )
                                }
                            }
                            i++
                        }
                    } else {
                        Log.d(
                            javaClass.simpleName,
                            "sendPosition: quantidade de posicoes zerada"
                        )
                        preferences.savePreferences(
                            "ESTA_ENVIANDO_POSICAO",
                            false
                        )
                    }


                } else {
                    Log.d(
                    javaClass.simpleName,
                    "sendPosition: posicao nao enviada por falta de internet"
                    )
                    // Without network the flag stays false and only the shown status changes.
                    preferences.savePreferences(
                        "STATUS_ENVIO",
                        context.getString(R.string.sem_internet)
                    )
                }
            } else {
                Log.d(
                    javaClass.simpleName,
                    "sendPosition: posicao nao enviada"
                )
            }
        } catch (ex: Exception) {
            // An exception at any step releases the lock so later captures can send again.
            preferences.savePreferences(
                "ESTA_ENVIANDO_POSICAO",
                false
            )
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
        }
    }

    /**
     * Turns cached entities into one request, in list order. It also updates idPosicaoFinalEnviado
     * and can change the low battery and first communication preferences.
     */
    private fun getData(
        arrayPositions: List<PositionEntity>,
        batteryLevel: Int
    ): PositionRequest.Positions? {
        try {
            // A fresh request object is created on every call, so positions from an earlier call
            // are never sent again.
            mPositions = PositionRequest.Positions(arrayListOf())
            for (i in arrayPositions.indices) {
                // Latitude is added before longitude, and each only when non-null, so the list can
                // hold two, one or no values.
                val location = arrayListOf<Double>()
                arrayPositions[i].latitude?.let {
                    location.add(it.toDouble())
                }
                arrayPositions[i].longitude?.let {
                    location.add(it.toDouble())
                }
                // A null id becomes the text "null".
                val identification = "${arrayPositions[i].id}"

                // Account and device values are read from preferences once for each position, so
                // every position in a batch carries the values stored at that moment.
                val index = preferences.getPreferences("INDICE", DataType.IS_INT) as Int?
                val idTracked = preferences.getPreferences("ID_RASTREADO", DataType.IS_INT) as Int?
                val idCustomer = preferences.getPreferences("ID_CLIENTE", DataType.IS_INT) as Int?
                val idTracker = preferences.getPreferences("ID_RASTREADOR", DataType.IS_INT) as Int?
                val idDriver = preferences.getPreferences("ID_MOTORISTA", DataType.IS_INT) as Int?
                val dateGps = arrayPositions[i].dataGps
                // The send start time is turned into seconds. 1234567 ms gives 1234 by Long
                // division, then 1234.5, which floors to 1234.
                val dataEnviado = (preferences.getPreferences(
                    "DATA_ENVIADO_MILLIS", DataType.IS_STRING
                ) as String?)?.toLong()?.let {
                    floor(it / 1000 + 0.5).toLong().toString()
                }
                val direction = arrayPositions[i].direction
                val device =
                    preferences.getPreferences("NUMERO_IMEI", DataType.IS_STRING) as String?
                val outOfCoverage = 0
                val confirmation = 1
                val positionFull = 1
                val buffer = isBuffer
                val speed = arrayPositions[i].speed
                val precision = arrayPositions[i].precision
                val altitude = arrayPositions[i].altitude
                // The entity's own alert goes first, then any alerts added from preferences below.
                val alerts = arrayListOf<Int>()

                arrayPositions[i].alert?.let {
                    alerts.add(it)
                }

                // Low battery alert is sent once until the level rises above 15 again
                val lowBatteryAlertDispatched = preferences.getPreferences(
                    "ALERTA_BATERIA_BAIXA_ENVIADO", DataType.IS_BOOLEAN) as Boolean?
                if (batteryLevel <= 15 && lowBatteryAlertDispatched == false) {
                    alerts.add(ConstantsAlerts.ALERTA_BATERIA_BAIXA)
                    preferences.savePreferences("ALERTA_BATERIA_BAIXA_ENVIADO", true)
                } else if (batteryLevel > 15 && lowBatteryAlertDispatched == true) {
                    preferences.savePreferences("ALERTA_BATERIA_BAIXA_ENVIADO", false)
                }

                // First communication alert
                val firstCommunication = preferences.getPreferences("PRIMEIRA_COMUNICACAO", DataType.IS_BOOLEAN) as Boolean?
                if (firstCommunication == true) {
                    alerts.add(ConstantsAlerts.ALERTA_PRIMEIRA_COMUNICACAO)
                    preferences.savePreferences("PRIMEIRA_COMUNICACAO", false)
                }

                val steps = arrayPositions[i].steps
                val travelledDistance = arrayPositions[i].travelledDistance

                // The device block repeats the battery level passed in, plus the platform release,
                // maker and model.
                val information = PositionRequest.InformationDevice(
                    batteryLevel,
                    Build.VERSION.RELEASE,
                    Build.MANUFACTURER + " - " + Build.MODEL,
                    "Android",
                    "Android"
                )
                val mock = arrayPositions[i].mockLocation
                val positionData = PositionRequest.PositionData(
                    location,
                    identification,
                    idTracked,
                    idCustomer,
                    index,
                    idTracker,
                    idDriver,
                    dateGps,
                    dataEnviado,
                    direction,
                    device,
                    outOfCoverage,
                    confirmation,
                    positionFull,
                    buffer,
                    speed,
                    precision,
                    altitude,
                    alerts,
                    steps,
                    travelledDistance,
                    information,
                    mock,
                    null
                )
                // After the loop this holds the id of the last entity with a non-null id.
                arrayPositions[i].id?.let {
                    idPosicaoFinalEnviado = it
                }
                mPositions?.positions?.add(positionData)
            }
        } catch (ex: Exception) {
            // Any exception drops the whole request. idPosicaoFinalEnviado may already hold an id
            // from part of the list.
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
            return null
        }
        return mPositions
    }

    /**
     * Handles a 200 reply. The lock is released first so that later steps, even ones that fail,
     * leave the flag false.
     */
    override suspend fun saveDataResponse(positions: PositionResponse.PositionsData) {
        try {
            preferences.savePreferences(
                "ESTA_ENVIANDO_POSICAO",
                false
            )
            // These counts feed POSICOES_ENVIADAS below.
            var arrayIdsSucessQuantity = 0
            var arrayIdsFailQuantity = 0
            val arrayIdsSucess = positions.sucesso
            arrayIdsSucess?.let {
                if (it.isNotEmpty()) {
                    // A first item equal to the text "null" counts as one position and deletes
                    // nothing. Otherwise every item is parsed as an Int, and a bad item throws to
                    // the catch below.
                    if (it[0] != "null") {
                        val idsSucess = IntArray(arrayIdsSucess.size)
                        for (i in arrayIdsSucess.indices) {
                            idsSucess[i] = arrayIdsSucess[i].toInt()
                        }
                        arrayIdsSucessQuantity = idsSucess.size
                        for (idSucess in idsSucess) {
                            // Each returned id is looked up in the cache and then deleted.
                            val position = getPosition(idSucess.toLong())
                            Log.d(
                                javaClass.simpleName,
                                "saveDataResponse: removendo posicao enviada com sucesso $position"
                            )
                            deletePosition(position)
                        }
                    } else {
                        arrayIdsSucessQuantity = 1
                    }
                }
            }
            val arrayIdsFail = positions.falha
            arrayIdsFail?.let {
                if (it.isNotEmpty()) {
                    // Ids listed as failures are deleted from the cache the same way as successes,
                    // so they are not sent again.
                    if (it[0] != "null") {
                        val idsFail = IntArray(arrayIdsFail.size)
                        for (i in arrayIdsFail.indices) {
                            idsFail[i] = arrayIdsFail[i].toInt()
                        }
                        arrayIdsFailQuantity = idsFail.size
                        for (idFail in idsFail) {
                            val position = getPosition(idFail.toLong())
                            Log.d(
                                javaClass.simpleName,
                                "saveDataResponse: removendo a posicao com falha no envio $position"
                            )
                            deletePosition(position)
                        }
                    } else {
                        // As with successes, a single "null" item counts as one.
                        arrayIdsFailQuantity = 1
                    }
                }
            }
            val information = positions.informacoes?.information
            information?.let {
                // The old interval is read before saveCacheConfigFCell may overwrite it, so the
                // two values can be compared afterwards.
                val intervaloAntigo = preferences.getPreferences("INTERVALO_COMUNICACAO_MILISEGUNDOS", DataType.IS_INT) as Int?
                val intervaloNovo = it.fccIntervaloComunicacaoSegundos?.let { intervaloNovoSegundos ->
                    intervaloNovoSegundos.toInt() * 1000
                }

                val information = InformationResponse.Information(
                    it.indice,
                    it.idCliente,
                    it.idVeiculo,
                    it.idRastreador,
                    it.idMotorista,
                    it.fccIntervaloComunicacaoSegundos,
                    it.fccNumeroEnviosBuffer,
                    it.fccOpcaoLigarDesligar
                )
                // The returned flag means the stored configuration changed.
                val hasConfigUpdated = preferences.saveCacheConfigFCell(information)

                // The service restart broadcast is sent only for a changed configuration whose
                // interval differs. A missing new interval compared with a stored one also counts
                // as different.
                if (hasConfigUpdated && intervaloAntigo != intervaloNovo) {
                    preferences.savePreferences("RESTART_AUTOMATICO", true)
                    val intent = Intent("restart_service")
                    context.sendBroadcast(intent)
                }
            }
            // When POSICOES_ENVIADAS has never been stored, the counter, the last service date and
            // the send status are all left unchanged.
            val sentNumber = preferences.getPreferences(
                "POSICOES_ENVIADAS",
                DataType.IS_INT
            ) as Int?
            sentNumber?.let {
                // With 5 stored, 3 successes and 1 failure, 9 is saved.
                val sent = it + arrayIdsSucessQuantity + arrayIdsFailQuantity
                preferences.savePreferences(
                    "POSICOES_ENVIADAS",
                    sent
                )
                preferences.savePreferences(
                    "DATA_ULTIMO_SERVICO",
                    DateHelper.actualDateForShow()
                )
                preferences.savePreferences(
                    "STATUS_ENVIO",
                    context.resources.getString(R.string.localizacao_enviada)
                )
            }
        } catch (ex: Exception) {
            // The flag was cleared before the try, so this clears it again after an exception.
            preferences.savePreferences(
                "ESTA_ENVIANDO_POSICAO",
                false
            )
            ErrorRuntimeHelper.captureError(javaClass.simpleName, ex)
        }
    }

    /**
     * These methods pass straight to the cache source; saveDataResponse uses getPosition and
     * deletePosition to remove acknowledged rows.
     */
    override suspend fun getPosition(id: Long): PositionEntity =
        cache.getPosition(id)

    override suspend fun insertPosition(positionEntity: PositionEntity): Long =
        cache.insertPosition(positionEntity)

    override suspend fun getAllPositions(): List<PositionEntity> =
        cache.getAllPositions()

    override suspend fun updatePosition(positionEntity: PositionEntity) {
        cache.updatePosition(positionEntity)
    }

    override suspend fun deletePosition(positionEntity: PositionEntity) {
        cache.deletePosition(positionEntity)
    }
}
