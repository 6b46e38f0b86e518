package br.com.quanono.fcellplus.ui.services.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.data.model.identifier.IdentifierRequest
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse
import br.com.quanono.fcellplus.data.remote.commom.RemoteData
import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Método responsável por fazer o tratamento dos dados da splash screen
 */
class SplashViewModel @Inject constructor(
    private val identifierRepository: IIdentifierRepository,
    private val prefsRepository: IPreferencesRepository
): ViewModel() {

    /**
     * Método responsável por salvar o valor de mostra identifier
     * @param isShowIdentifier Parametro que indica se vai ser mostrar ou ocultar o identifier
     */
    fun saveShowDataIdentifier(isShowIdentifier: Boolean){
        // getValueShowDataIdentifier reads this back under the same key.
        prefsRepository.savePreferences("SHOW_IDENTIFIER", isShowIdentifier)
    }

    /**
     * Método responsável por obter o valor de mostrar data identifier
     */
    fun getValueShowDataIdentifier(): Boolean{
        // Defaults to false when nothing has been saved under SHOW_IDENTIFIER.
        return (prefsRepository.getPreferences(
            "SHOW_IDENTIFIER",
            DataType.IS_BOOLEAN
        ) as Boolean?) ?: false
    }

    /**
     * Variável para observar o estado dos dados
     */
    private val _dataStateIdentifier =
        MutableLiveData<DataState<IdentifierResponse.UUIdResponse>>()

    /**
     * Método que faz a chamada para obter o uuid
     */
    fun identifierNumber() {
        val request = IdentifierRequest.UUIdRequest()
        request.params?.put("grant_type", "fcell_credentials")
        request.params?.put("client_id", "<CLIENT_ID>")
        request.params?.put("client_secret", RemoteData().apiKey())
        // A missing IMEI is sent as the text "null", because toString() is called on the null
        // value.
        request.params?.put("imei", prefsRepository.getPreferences<Any?>("NUMERO_IMEI", DataType.IS_STRING).toString())
        request.params?.put("id_produto", "34")

        viewModelScope.launch {
            // When params is null, every put above was skipped and no request is made. Each call
            // adds another collection feeding dataStateIdentifier.
            request.params?.let {
                identifierRepository.getIdentifier(it).onEach { dataState ->
                    _dataStateIdentifier.value = dataState
                }.launchIn(viewModelScope)
            }
        }
    }

    /** Variável para observar o estado do identifier */
    val dataStateIdentifier: LiveData<DataState<IdentifierResponse.UUIdResponse>>
        get() = _dataStateIdentifier
}
