/*
 * Requests an authentication token and keeps the app's stored preferences, through three injected
 * repositories. getAuthentication builds a parameter map from fixed values, the API key and the
 * stored IMEI, then collects the repository's token flow in viewModelScope. Each DataState it
 * emits is pushed into a private MutableLiveData that the UI observes read-only. firstAccess
 * writes the starting counters, flags and intervals, while the feedback methods read and write
 * keyed boolean and long values and compare a stored open time with the current clock.
 */
package br.com.quanono.fcellplus.ui.main.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fcellplus.common.ConstantsLocalStorage
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.model.authentication.AuthenticationRequest
import br.com.quanono.fcellplus.data.model.authentication.AuthenticationResponse
import br.com.quanono.fcellplus.data.remote.commom.RemoteData
import br.com.quanono.fcellplus.data.repository.authentication.IAuthenticationRepository
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val preferences : IPreferencesRepository,
    private val authenticationRepository : IAuthenticationRepository,
    private val positionRepository: IPositionRepository
) : ViewModel() {

    /**
     * Only this class assigns values here; observers get the read-only LiveData below, so screens
     * cannot post token states themselves.
     */
    private val _dataTokenAuthentication = MutableLiveData<DataState<AuthenticationResponse.TokenResponse>>()
    val dataTokenAuthentication : LiveData<DataState<AuthenticationResponse.TokenResponse>>
        get()= _dataTokenAuthentication

    //Autenticação
    fun getAuthentication(){
        val tokenRequest = AuthenticationRequest.TokenRequest()
        // params is nullable, so if it is null every put is skipped and the let below skips the
        // request as well.
        tokenRequest.params?.put("grant_type", "fcell_credentials")
        tokenRequest.params?.put("client_id", "YOUR_CLIENT_ID")
        tokenRequest.params?.put("client_secret", RemoteData().apiKey())
        // The preference is read as Any? and passed through toString, so a missing value is sent
        // as the text "null".
        tokenRequest.params?.put("imei", preferences.getPreferences<Any?>("NUMERO_IMEI", DataType.IS_STRING).toString())
        tokenRequest.params?.put("id_produto", "34")
        viewModelScope.launch {
            tokenRequest.params?.let {
                // launchIn ties the collection to viewModelScope, so it is cancelled when the view
                // model is cleared; that scope runs on the main thread, which setting value
                // requires.
                authenticationRepository.getToken(it).onEach {response ->
                    _dataTokenAuthentication.value = response
                }.launchIn(viewModelScope)
            }
        }
    }

    //Inicialização das preferencias de usuário a primeira vez que abrir o app
    fun firstAccess(){
        // Every call overwrites these keys, so calling it again resets the counters and flags. The
        // interval of 60000 is milliseconds, one minute, while the distance and step values are
        // stored as strings rather than numbers.
        preferences.savePreferences("POSICOES_CAPTURADAS", 0)
        preferences.savePreferences("POSICOES_ENVIADAS", 0)
        preferences.savePreferences("ID_RASTREADO", 0)
        preferences.savePreferences("PLATAFORMA", "Android")
        preferences.savePreferences("INTERVALO_COMUNICACAO_MILISEGUNDOS", 60000)
        preferences.savePreferences("OPCAO_LIGAR_DESLIGAR", true)
        preferences.savePreferences("ESTA_ENVIANDO_POSICAO", false)
        preferences.savePreferences("TEM_PANICO_AGENDADO", false)
        preferences.savePreferences("PRIMEIRA_COMUNICACAO", true)
        preferences.savePreferences("DISTANCIA_DE_INTERVALO", "0")
        preferences.savePreferences("PASSOS_DE_INTERVALO", "0")
        preferences.savePreferences("ID_ULTIMO_ALERTA_ENVIADO", 0)
        preferences.savePreferences("CODIGO_VERIFICADOR_POSICAO_ENVIADA", 0)
    }


    //Feedback
    fun saveOpenFeedback(key : String, value : Boolean){
        preferences.savePreferences(key, value)
    }

    fun registerTimeOpenFeedback(key : String, value : Long){
        preferences.savePreferences(key, value)
    }

    fun saveOpenFeedbackDialog(key: String, value: Boolean){
        preferences.savePreferences(key, value)
    }

    fun getOpenFeedbackDialog(key: String): Boolean{
        // A missing key gives null, and the elvis turns it into false, so a dialog that was never
        // recorded counts as not opened.
        return preferences.getPreferences(key, DataType.IS_BOOLEAN) as Boolean? ?: false
    }

    fun getAnswerFeedback(key: String) : Boolean{
        return preferences.getPreferences(key, DataType.IS_BOOLEAN) as Boolean? ?:false
    }

    fun getTimeOpenFeedback(key: String): Long{
        // With no stored time this returns 0L, which makes the difference in
        // validateTimeOpenFeedback the whole epoch millisecond count.
        return preferences.getPreferences(key, DataType.IS_LONG) as Long? ?: 0L
    }

    // True when at least two days have passed since the feedback was last opened
    fun validateTimeOpenFeedback(): Boolean{
        val time = getTimeOpenFeedback("TIME_OPEN_FEEDBACK")
        // Date().time is in epoch milliseconds, so the stored value has to have been saved in the
        // same unit.
        val today = Date().time
        // The comparison uses >=, so if the stored time is 1,000,000 and now is exactly 1,000,000
        // plus the threshold, the result is already true.
        return today - time >= ConstantsLocalStorage.TIME_MILLIS_FOR_REOPENING_FEEDBACK
    }

}
