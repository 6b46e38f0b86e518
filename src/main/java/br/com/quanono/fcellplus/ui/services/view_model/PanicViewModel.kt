/*
 * Drives the panic feature for the user interface: sending an immediate panic alert, scheduling or
 * cancelling a timed panic, querying the time left on a schedule, and loading logs and the
 * security contact. Each action reports back through LiveData. User-facing outcomes are string
 * resource ids in _typeMessageSchedulePanic, and API results are DataState values collected from
 * repository flows on viewModelScope. State between calls lives in preferences, not in fields:
 * authentication, whether a panic is scheduled, the last schedule type, an in-progress flag, the
 * token and the tracked id. The scheduling path is scheduleOrCancelPanic, then schedulePanic, then
 * sendSchedulePanic, then setSchedulePanic, then the panic repository.
 */
package br.com.quanono.fcellplus.ui.services.view_model

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.common.DateHelper
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.FormatTokenRequest
import br.com.quanono.fcellplus.common.PanicIntervalTimeType
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.model.panic.PanicRequest
import br.com.quanono.fcellplus.data.model.panic.PanicResponse
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository
import br.com.quanono.fcellplus.data.repository.log.ILogRepository
import br.com.quanono.fcellplus.data.repository.panic.IPanicRepository
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository
import br.com.quanono.fcellplus.local_service.AlertService
import br.com.quanono.fcellplus.local_service.LocationService

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * All dependencies are constructor-injected repository interfaces. Every coroutine started here
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class PanicViewModel @Inject constructor(
    private val panicRepository: IPanicRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val prefsRepository: IPreferencesRepository,
    private val positionRepository: IPositionRepository,
    private val securityContactRepository: ISecurityContactRepository,
    private val logRepository: ILogRepository
) : ViewModel() {

    private val _dataLog = MutableLiveData<List<LogEntity>>()
    fun getDataLog(): LiveData<List<LogEntity>> = _dataLog

    fun getLogs() {
        viewModelScope.launch {
            // Assigning value directly works because viewModelScope dispatches on the main thread.
            _dataLog.value = logRepository.getAllLogs()
        }
    }


    private val _dataSecurityContact =
        MutableLiveData<SecurityContactEntity>()
    fun getDataSecurityContact(): LiveData<SecurityContactEntity> = _dataSecurityContact

    fun getSecurityContact() {
        viewModelScope.launch {
            // Always asks the repository for the contact with id 1, so only that one entry is ever
            // exposed.
            _dataSecurityContact.value = securityContactRepository.getSecurityContact(1)
        }
    }

    fun getPrefsInt(key: String): Int {
        // A missing preference yields 0 through the elvis operator. For example,
        // cancelSchedulePanic sends id 0 when no schedule id was ever stored.
        return prefsRepository.getPreferences(key, DataType.IS_INT) as Int? ?: 0
    }

    fun getPrefsBoolean(key: String): Boolean {
        // There is no default here: a missing value makes !! throw NullPointerException, so
        // callers depend on the key having been written earlier.
        return prefsRepository.getPreferences<Any?>(key, DataType.IS_BOOLEAN)!! as Boolean
    }

    fun savePrefsBoolean(key: String, value: Boolean) {
        prefsRepository.savePreferences(key, value)
    }

    /**
     * Holds string resource ids, not text, so the observer resolves the message itself.
     */
    private val _typeMessageSchedulePanic = MutableLiveData<Int>()
    fun getTypeMessageSchedulePanic(): LiveData<Int> =
        _typeMessageSchedulePanic

    private val _openTimerPickerPanic = MutableLiveData<Long>()
    fun getOpenTimePickerPanic(): LiveData<Long> = _openTimerPickerPanic

    /**
     * Receives the normalised schedule type from updateImageButtonSelected, never the raw minute
     * count.
     */
    private val _lastSchedulePanic = MutableLiveData<Int>()
    fun getLastSchedulePanic(): LiveData<Int> = _lastSchedulePanic

    fun setButtonSelectedNow(buttonSelected: Int) {
        prefsRepository.savePreferences("BOTAO_SELECIONADO_AGORA", buttonSelected)
    }

    //Metodo que valida o agendamento do panico no aplicativo
    fun scheduleOrCancelPanic(context: Context, panicTypeSelected: Int) {
        // The selection is normalised only for comparison. For example, a 45-minute choice is
        // compared as TIME_CUSTOM, while the raw value is still what gets scheduled.
        var typeToCompare = panicTypeSelected
        when {
            typeToCompare == PanicIntervalTimeType.TIME_FIVE_MIN.time ||
                typeToCompare == PanicIntervalTimeType.TIME_TEN_MIN.time ||
                typeToCompare == PanicIntervalTimeType.TIME_FIFTEEN_MIN.time -> {
                /**5, 10 e 15 mantêm o próprio valor para a comparação;
                 * qualquer outro tempo é comparado como personalizado (100)
                 * */
            }
            else -> {
                typeToCompare = PanicIntervalTimeType.TIME_CUSTOM.time
            }
        }
        // Checks run in a fixed order: authenticated, then network, then schedule state. The first
        // failing check posts its message and nothing else happens.
        try {
            if (getPrefsBoolean("DISPOSITIVO_AUTENTICADO")) {
                if (DeviceInformation.verifyNetwork(context)) {
                    val hasPanicSchedule = getPrefsBoolean("TEM_PANICO_AGENDADO")
                    if (hasPanicSchedule) {
                        //Verifica se o tipo de agendamento é o mesmo, para poder fazer o cancelamento corretamente
                        val typeLastSchedulePanic =
                            getPrefsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO")
                        // Matching the stored type makes the same button act as a toggle that
                        // cancels. A different type is refused, so only one schedule exists at a
                        // time.
                        if (typeLastSchedulePanic == typeToCompare) {
                            cancelSchedulePanic()
                        } else {
                            _typeMessageSchedulePanic.value = R.string.ja_existe_agendamento_panico
                        }
                    } else {
                        //Verifica se o serviço está ativo
                        if (DeviceInformation.checkServiceIsActive(LocationService::class.java, context)) {
                            // Passes panicTypeSelected, not typeToCompare, so the API receives the
                            // real interval in minutes.
                            schedulePanic(panicTypeSelected)
                        } else {
                            _typeMessageSchedulePanic.value = R.string.servico_desativado
                        }
                    }
                } else {
                    _typeMessageSchedulePanic.value = R.string.sem_internet
                }
            } else {
                _typeMessageSchedulePanic.value = R.string.dispositivo_nao_autenticado
            }
        } catch (e: Exception) {
            // Any exception, such as a missing authentication flag, is only reported through
            // ErrorRuntimeHelper, and no message reaches the user interface.
            val className = this::class.java.simpleName
            ErrorRuntimeHelper.captureError(className, e)
        }
    }

    private val _dataPanicCancel =
        MutableLiveData<DataState<PanicResponse.Cancel>>()
    fun getDataPanicCancel(): LiveData<DataState<PanicResponse.Cancel>> = _dataPanicCancel

    //Metodo por cancelar o agendamento do panico na api
    fun cancelSchedulePanic() {
        val idSchedulePanic = getPrefsInt("ID_ULTIMO_AGENDAMENTO_PANICO")
        val token = prefsRepository.getPreferences("TOKEN", DataType.IS_STRING) as String?
        val tokenBearer = FormatTokenRequest.setPrefixBearer(token)
        // The outer coroutine only starts collection: launchIn attaches a separate collector in
        // viewModelScope, and each DataState emission, for example loading and then the result,
        // replaces the LiveData value.
        viewModelScope.launch {
            panicRepository.cancelSchedulePanic(
                tokenBearer,
                idSchedulePanic
            )
                .onEach {
                    _dataPanicCancel.value = it
                }
                .launchIn(viewModelScope)
        }
    }

    //Metodo que marca o panico para envio imediato
    private val _isSendPanicNow = MutableLiveData<Boolean>(false)
    fun isSendPanicNow(): LiveData<Boolean> = _isSendPanicNow
    /**
     * Only raises the flag. The observer is expected to call sendPanicNow, which resets it to
     * false before doing anything else.
     */
    fun executePanicNow() {
        _isSendPanicNow.value = true
    }

    //Método para enviar o panico instantaneamente
    fun sendPanicNow(context: Context) {
        // Handled once: a panic screen whose view is created again must not send it a second time.
        _isSendPanicNow.value = false
        // Only authentication and location providers are required. The alert is sent with or
        // without network, and the network check only picks which message to show.
        if (getPrefsBoolean("DISPOSITIVO_AUTENTICADO")) {
            if (DeviceInformation.checkLocationProvidersDevice(context)) {
                //Verifica se o serviço está ativo
                if (!DeviceInformation.checkServiceIsActive(LocationService::class.java, context)) {
                    // Starts the service through a broadcast and then sends the alert straight
                    // away, without waiting for the service to come up.
                    initLocationService(context)
                }
                AlertService(context, positionRepository).sendAlertActualPosition(ConstantsAlerts.ALERTA_PANICO)
                if (!DeviceInformation.verifyNetwork(context)){
                    //Sem conexão com a internet
                    _typeMessageSchedulePanic.value = R.string.enviando_panico_sem_internet
                }else{
                    //Com conexão com a internet
                    _typeMessageSchedulePanic.value = R.string.mensagem_ajuda_solicitada_sucesso
                }
            } else {
                _typeMessageSchedulePanic.value = R.string.localizacao_desativada
            }
        } else {
            _typeMessageSchedulePanic.value = R.string.dispositivo_nao_autenticado
        }
    }

    private val _timeRemainingPanic = MutableLiveData<Int>()
    fun getTimeRemainingPanic(): LiveData<Int> = _timeRemainingPanic

    fun schedulePanic(panicTypeSelected: Int) {
        try {
            val isSendingPanicRequest = getPrefsBoolean("ESTA_ENVIANDO_REQUEST_PANICO")
            // A non-positive selection or a request already in progress makes the call do nothing
            // at all.
            if (!isSendingPanicRequest && panicTypeSelected > 0) {
                /*Importante: Não permitir que seja realizado outra solicitação de agendamento de panico
                *enquanto a solicitação atual estiver em andamento
                */
                prefsRepository.savePreferences("ESTA_ENVIANDO_REQUEST_PANICO", true)
                // Both this flag and ESTA_ENVIANDO_REQUEST_PANICO are cleared again at the end of
                // sendSchedulePanic.
                prefsRepository.savePreferences("TEM_PANICO_AGENDADO", true)
                // Five preset intervals are stored as their own type and everything else as
                // TIME_CUSTOM. For example, 30 stays 30 and 45 becomes TIME_CUSTOM, which later
                // makes setSchedulePanic send typeCustom = 1.
                if (
                    panicTypeSelected == PanicIntervalTimeType.TIME_FIVE_MIN.time ||
                    panicTypeSelected == PanicIntervalTimeType.TIME_TEN_MIN.time ||
                    panicTypeSelected == PanicIntervalTimeType.TIME_FIFTEEN_MIN.time ||
                    panicTypeSelected == PanicIntervalTimeType.TIME_THIRTY_MIN.time ||
                    panicTypeSelected == PanicIntervalTimeType.TIME_ONE_HOUR.time
                ) {
                    prefsRepository.savePreferences(
                        "TIPO_ULTIMO_AGENDAMENTO_PANICO",
                        panicTypeSelected
                    )
                } else {
                    prefsRepository.savePreferences(
                        "TIPO_ULTIMO_AGENDAMENTO_PANICO",
                        PanicIntervalTimeType.TIME_CUSTOM.time
                    )
                }

                /***
                 *@param intervalTimePanic representa: TIPO DE AGENDAMENTO SELECIONADO
                 */
                val intervalTimePanic =
                    prefsRepository.getPreferences("TIPO_ULTIMO_AGENDAMENTO_PANICO", DataType.IS_INT) as Int?
                if (intervalTimePanic != null) {
                    updateImageButtonSelected(intervalTimePanic)
                    // The stored type drives the button state, while the raw minutes go to the
                    // request.
                    sendSchedulePanic(panicTypeSelected)
                }
            }
        } catch (e: Exception) {
            // Clears the in-progress flag so a failed attempt does not block every later
            // scheduling call.
            prefsRepository.savePreferences("ESTA_ENVIANDO_REQUEST_PANICO", false)
            val className = this.javaClass.simpleName
            ErrorRuntimeHelper.captureError(className, e)
        }
    }

    /**
     * Publishes the schedule type to _lastSchedulePanic and returns whether it is positive.
     */
    private fun updateImageButtonSelected(lastSchedulePanic: Int): Boolean {
        _lastSchedulePanic.value = lastSchedulePanic
        return lastSchedulePanic > 0
    }

    //Metodo que envia o agendamento do panico
    private fun sendSchedulePanic(intervalTimePanic: Int) {
        if (intervalTimePanic > 0) {
            // Converts minutes to milliseconds: 15 gives 900000. The product stays within Int only
            // up to 35791 minutes.
            val timePanic = (60000 * intervalTimePanic)
            /*Importante: salvar o tempo restante do temporizador nas preferências
            * */
            prefsRepository.savePreferences(
                "TEMPO_RESTANTE_PANICO",
                timePanic
            ) // <= Valor inicial em milissegundos
            // Reads the value back from preferences, so the timer starts from what was actually
            // stored.
            val timeRemaining = getPrefsInt("TEMPO_RESTANTE_PANICO")
            _timeRemainingPanic.value = timeRemaining
            // setSchedulePanic only launches the request, so the two flags below are cleared
            // before the API response arrives.
            setSchedulePanic(intervalTimePanic)
            //NÃO MUDAR ESSAS VARIAVEIS DE POSIÇÃO
            prefsRepository.savePreferences("ESTA_ENVIANDO_REQUEST_PANICO", false)
            prefsRepository.savePreferences("TEM_PANICO_AGENDADO", false)
        }
    }

    private val _dataSetSchedulePanic =
        MutableLiveData<DataState<PanicResponse.Schedule>>()
    fun getDataSetSchedulePanic(): LiveData<DataState<PanicResponse.Schedule>> =
        _dataSetSchedulePanic

    /**
     * Sends typeCustom = 1 when the stored type is TIME_CUSTOM and 0 otherwise, including when
     * nothing is stored. The tracked id is read only when a current UTC date is available, and a
     * request is built only if both are non-null. Otherwise nothing is sent and
     * _dataSetSchedulePanic keeps its previous value.
     */
    private fun setSchedulePanic(intervalTimePanic: Int) {
        val typeTime =
            prefsRepository.getPreferences("TIPO_ULTIMO_AGENDAMENTO_PANICO", DataType.IS_INT) as Int?
        var typeCustom = 0
        typeTime?.let {
            if (it == PanicIntervalTimeType.TIME_CUSTOM.time) typeCustom = 1
        }
        val utcFormat = DateHelper.getDataAtualUTC()
        val idTracked = if (utcFormat != null)
            prefsRepository.getPreferences("ID_RASTREADO", DataType.IS_INT) as Int?
        else null
        val token = prefsRepository.getPreferences("TOKEN", DataType.IS_STRING) as String?
        val tokenBearer = FormatTokenRequest.setPrefixBearer(token)
        var setSchedulePanic: PanicRequest.SchedulePanic? = null
        if (utcFormat != null && idTracked != null)
             setSchedulePanic = PanicRequest.SchedulePanic(
                idTracked,
                utcFormat,
                intervalTimePanic,
                typeCustom
            )
        setSchedulePanic?.let { panic ->
            viewModelScope.launch {
                panicRepository.setSchedulePanic(tokenBearer, panic)
                    .onEach {
                        _dataSetSchedulePanic.value = it
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    private val _dataTimeRemainingSchedule =
        MutableLiveData<DataState<PanicResponse.Remaining>>()
    fun getDataTimeRemainingSchedule(): LiveData<DataState<PanicResponse.Remaining>> =
        _dataTimeRemainingSchedule

    fun getTimeRemainingSchedule(context: Context) {
        // All three conditions must hold, otherwise the call is silently skipped and no message is
        // posted.
        if (getPrefsBoolean("DISPOSITIVO_AUTENTICADO") &&
            DeviceInformation.checkServiceIsActive(LocationService::class.java, context) &&
            DeviceInformation.verifyNetwork(context)) {
            val token = prefsRepository.getPreferences("TOKEN", DataType.IS_STRING) as String?
            val tokenBearer = FormatTokenRequest.setPrefixBearer(token)
            val idTracked = prefsRepository.getPreferences("ID_RASTREADO", DataType.IS_INT) as Int?
            viewModelScope.launch {
                if (idTracked != null) {
                    // A null or non-positive tracked id also skips the request, so the LiveData is
                    // not updated.
                    if (idTracked > 0) {
                        panicRepository.getPanicTimeRemaining(token = tokenBearer, idTracked = idTracked)
                            .onEach {
                                _dataTimeRemainingSchedule.value = it
                            }
                            .launchIn(viewModelScope)
                    }
                }
            }
        }
    }

    private fun initLocationService(context: Context) {
        // The restart flag is written before the broadcast. The intent carries only the action
        // "enable_service", with no extras or target package.
        prefsRepository.savePreferences("RESTART_AUTOMATICO",true)
        context.sendBroadcast(Intent("enable_service"))
    }
}
