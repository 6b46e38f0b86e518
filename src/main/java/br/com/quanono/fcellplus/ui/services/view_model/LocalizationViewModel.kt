/*
 * Gives a screen typed access to stored preferences, loads information records from a repository
 * and controls a background localization service. The IMEI and token read from preferences drive
 * getInformation, whose repository flow pushes each DataState into a LiveData that observers read
 * through dataInformation. Play Services availability is checked with GoogleApiAvailability. The
 * service is started and stopped only by broadcasting action strings, so this class keeps no link
 * to it.
 */
package br.com.quanono.fcellplus.ui.services.view_model

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType
import br.com.quanono.fcellplus.common.FormatTokenRequest
import br.com.quanono.fcellplus.data.model.information.InformationResponse
import br.com.quanono.fcellplus.data.repository.information.IInformationRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Método para manipular os dados relacionado a localização de background
 */
class LocalizationViewModel @Inject constructor(
    private val informationRepository: IInformationRepository,
    private val prefsRepository: IPreferencesRepository
): ViewModel() {

    fun getStringPrefs(key: String): String{
        // A missing value becomes the text "null" through toString, not a Kotlin null. Callers
        // should pass the result to verifyStringEmpty, which filters that text out.
        return prefsRepository.getPreferences<Any?>(key, DataType.IS_STRING).toString()
    }

    fun getIntPrefs(key: String): Int{
        // A missing or null value yields 0 instead of throwing.
        return prefsRepository.getPreferences(key, DataType.IS_INT) as Int? ?: 0
    }

    fun getBooleanPrefs(key: String): Boolean{
        // Unlike the other getters there is no default: a null result throws NullPointerException
        // at the !! before the cast.
        return prefsRepository.getPreferences<Any?>(key, DataType.IS_BOOLEAN)!! as Boolean
    }

    fun getLongPrefs(key: String): Long{
        // A missing or null value yields 0L.
        return prefsRepository.getPreferences(key, DataType.IS_LONG) as Long? ?: 0
    }

    fun setStringPrefs(key: String, value: String){
        prefsRepository.savePreferences(key, value)
    }

    fun setBooleanPrefs(key: String, value: Boolean){
        prefsRepository.savePreferences(key, value)
    }

    fun setIntPrefs(key: String, value: Int){
        prefsRepository.savePreferences(key, value)
    }

    fun setLongPrefs(key: String, value: Long){
        prefsRepository.savePreferences(key, value)
    }

    /**
     * Example: a missing key read through getStringPrefs gives "null", so this returns false; ""
     * also returns false, while "abc" returns true.
     */
    fun verifyStringEmpty(value: String): Boolean{
        return value != "null" && value.isNotEmpty()
    }

    /**
     * Variável para observar os dados das informações
     */
    private val _dataInformation =
        MutableLiveData<DataState<InformationResponse.Informations>>()

    fun saveDataInformation(data: InformationResponse.Information){
        prefsRepository.saveCacheConfigFCell(data)
    }

    /**
     * Método para obter os dados das informações
     */
    fun getInformation(){
        // If no IMEI is stored, the let below skips the request and dataInformation receives no
        // value at all.
        val imei = prefsRepository.getPreferences("NUMERO_IMEI", DataType.IS_STRING) as String?
        val token =
            FormatTokenRequest.setPrefixBearer(
                prefsRepository.getPreferences(
                    "TOKEN", DataType.IS_STRING
                ) as String?
            )
        // Each emission of the repository flow, such as loading, success or error, replaces the
        // LiveData value. Every call to this method starts another collection.
        viewModelScope.launch {
            imei?.let {
                informationRepository.getInformation(
                    token, imei
                ).onEach { dataState ->
                    _dataInformation.value = dataState
                }.launchIn(viewModelScope)
            }
        }
    }

    val dataInformation: LiveData<DataState<InformationResponse.Informations>>
        get() = _dataInformation

    /**
     * Método para verificar se é possivel inicializar os serviços do Google
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // Every result code other than SUCCESS counts as unavailable.
        return result == ConnectionResult.SUCCESS
    }

    /**
     * Método para enviar uma action para iniciar o serviço
     */
    fun initLocalizationService(context: Context) {
        // The intent carries only its action string and no extras, so the service side must listen
        // for "enable_service" itself.
        context.sendBroadcast(Intent("enable_service"))
    }

    /**
     * Método para enviar uma action para parar a ação do serviço
     */
    fun stopLocalizationService(context: Context) {
        context.sendBroadcast(Intent("disable_service"))
    }
}
