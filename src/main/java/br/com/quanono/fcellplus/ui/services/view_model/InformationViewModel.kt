/*
 * Backs an information screen with a saved activity statistic, a stored security contact, values
 * read from preferences and a remote identifier lookup. The statistic and contact load from
 * repositories in viewModelScope coroutines and are published through LiveData that the screen
 * observes. Saving a contact reloads it, so observers receive the stored version. The IMEI and
 * position counters are read from preferences once, when the object is built. The identifier call
 * builds a parameter map, asks the repository for a flow and forwards each emitted DataState to
 * its own LiveData.
 */
package br.com.quanono.fcellplus.ui.services.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DataType.IS_BOOLEAN
import br.com.quanono.fcellplus.common.DataType.IS_INT
import br.com.quanono.fcellplus.common.DataType.IS_STRING
import br.com.quanono.fcellplus.common.getValueAbs
import br.com.quanono.fcellplus.common.roundDistance
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import br.com.quanono.fcellplus.data.model.identifier.IdentifierRequest.UUIdRequest
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse.UUIdResponse
import br.com.quanono.fcellplus.data.remote.commom.RemoteData
import br.com.quanono.fcellplus.data.repository.identifier.IIdentifierRepository
import br.com.quanono.fcellplus.data.repository.preferences.IPreferencesRepository
import br.com.quanono.fcellplus.data.repository.securitycontact.ISecurityContactRepository
import br.com.quanono.fcellplus.data.repository.statistic.IStatisticCacheRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InformationViewModel @Inject constructor(
    private val identifierRepository: IIdentifierRepository,
    private val prefsRepository: IPreferencesRepository,
    private val securityContactRepository: ISecurityContactRepository,
    private val statisticRepository: IStatisticCacheRepository
) : ViewModel() {

    private val _dataStatistic = MutableLiveData<StatisticEntity>()
    private val _dataSecurityContact = MutableLiveData<SecurityContactEntity>()

    fun getDataStatistic(): LiveData<StatisticEntity> {
        return _dataStatistic
    }

    /**
     * Chooses which statistic to publish. A single row is shown after its distance is formatted.
     * With several rows, the latest-dated one is kept only if its distance, steps and date are all
     * set and the date is before now. Every other case, including no rows, publishes the zeroed
     * placeholder.
     */
    fun getStatistic() {
        viewModelScope.launch {
            val data = statisticRepository.getAllStatistic()
            if (data.isNotEmpty()) {
                if (data.size == 1) {
                    val statistic = data[0]
                    formatDistance(statistic)
                    _dataStatistic.value = statistic
                } else {
                    // Dates are parsed as day-month-year. In the comparison, a null date compares
                    // as null, and compareValues orders null before any parsed date.
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    // The entry with the latest date is kept
                    val stat = data.maxWithOrNull { a, b -> compareValues(a.date?.let(sdf::parse), b.date?.let(sdf::parse)) }
                    if (stat == null) {
                        _dataStatistic.value = statisticEmpty()
                        return@launch
                    }
                    if (stat.distance == null || stat.steps == null || stat.date == null) {
                        _dataStatistic.value = statisticEmpty()
                    } else {
                        // Parsing gives midnight of that day, so today's date is earlier than now
                        // and is accepted, while a future date falls back to the placeholder.
                        val date = sdf.parse(stat.date!!)
                        val now = Date()
                        if (date != null && date < now) {
                            formatDistance(stat)
                            _dataStatistic.value = stat
                        } else {
                            _dataStatistic.value = statisticEmpty()
                        }
                    }
                }
            } else {
                _dataStatistic.value = statisticEmpty()
            }
        }
    }

    private fun formatDistance(statisticEntity: StatisticEntity) {
        statisticEntity.distance?.let { distance ->
            if (abs(distance.toDouble()) > 1000) {
                statisticEntity.distance =
                    "${(abs(distance.toDouble()) / 1000).roundDistance()} Km"
            } else {
                statisticEntity.distance = "${distance.getValueAbs()} m"
            }
        }
    }

    /**
     * Placeholder published when no usable statistic exists: an empty date and zero distance and
     * steps.
     */
    private fun statisticEmpty(): StatisticEntity {
        return StatisticEntity(date = "", distance = "0", steps = "0")
    }

    /**
     * The reload runs in the same coroutine after the save returns, so it reads the written
     * contact.
     */
    fun saveSecurityContact(securityContactEntity: SecurityContactEntity) {
        viewModelScope.launch {
            securityContactRepository.saveOrUpdateSecurityContact(securityContactEntity)
            getSecurityContact()
        }
    }

    fun getSecurityContact() {
        viewModelScope.launch {
            // Always passes 1, so this screen works with a single contact record.
            val data = securityContactRepository.getSecurityContact(1)
            _dataSecurityContact.value = data
        }
    }

    fun getDataSecurityContact(): LiveData<SecurityContactEntity> {
        return _dataSecurityContact
    }

    fun getString(key: String): String {
        // Calling toString on a missing preference yields the text "null", which verifyStringEmpty
        // treats as empty.
        return prefsRepository.getPreferences<Any?>(key, IS_STRING).toString()
    }

    fun getInt(key: String): Int {
        return (prefsRepository.getPreferences(key, IS_INT) as Int?) ?: 0
    }

    /**
     * True only when the value is neither the literal "null" nor empty.
     */
    fun verifyStringEmpty(value: String): Boolean {
        return value.compareTo("null") != 0 && value.isNotEmpty()
    }

    private val _dataIdentifier = MutableLiveData<DataState<UUIdResponse>>()
    fun getDataIdentifier(): LiveData<DataState<UUIdResponse>> {
        return _dataIdentifier
    }

    /**
     * These LiveData values are set once at construction and are never updated afterwards in this
     * class.
     */
    private val _imeiNumber = MutableLiveData<String?>(
        prefsRepository.getPreferences("NUMERO_IMEI", IS_STRING) as String?
    )

    fun getImeiNumber(): LiveData<String?> {
        return _imeiNumber
    }

    private val _positionSent =
        MutableLiveData<Int?>(prefsRepository.getPreferences("POSICOES_ENVIADAS", IS_INT) as Int?)

    fun getPositionsSent(): LiveData<Int?> {
        return _positionSent
    }

    private val _capturedPositions =
        MutableLiveData<Int?>(prefsRepository.getPreferences("POSICOES_CAPTURADAS", IS_INT) as Int?)

    fun getCapturedPositions(): LiveData<Int?> {
        return _capturedPositions
    }

    /**
     * True only when no IMEI is stored and the authentication flag is explicitly false. A missing
     * flag is null, so it gives false.
     */
    fun showMessageImeiAndHideImeiNumber(): Boolean {
        return (prefsRepository.getPreferences<Any?>(
            "NUMERO_IMEI", IS_STRING
        ) == null && prefsRepository.getPreferences<Any?>(
            "DISPOSITIVO_AUTENTICADO", IS_BOOLEAN
        ) == false)
    }

    /**
     * Turns milliseconds into whole-unit text using truncating division, and returns null when the
     * preference is missing. For example, 45000 gives "45 segundos", 90000 gives 90 s and then "1
     * minuto", 3599999 gives "59 minutos", and 7200000 gives 120 minutes, which is above 59, so "2
     * horas".
     */
    fun getIntervalCommunication(): String? {
        return (prefsRepository.getPreferences(
            "INTERVALO_COMUNICACAO_MILISEGUNDOS",
            IS_INT
        ) as Int?)?.let {
            val second = it / 1000
            var value: String? = null
            // Below 60 seconds. Under 1000 ms this gives "0 segundos".
            if (second < 60) value = if (second == 1) "$second segundo" else "$second segundos"
            if (second >= 60) {
                val minute = (it / 1000) / 60
                value = if (minute > 59) {
                    val hour = ((it / 1000) / 60) / 60
                    if (hour == 1) "$hour hora" else "$hour horas"
                } else {
                    if (minute == 1) "$minute minuto" else "$minute minutos"
                }
            }
            value
        }
    }

    /**
     * Each set is skipped when params is null, and in that case no request is made, so the
     * LiveData is never updated.
     */
    fun identifierNumber() {
        val request = UUIdRequest()
        request.params?.set("grant_type", "fcell_credentials")
        request.params?.set("client_id", "YOUR_CLIENT_ID")
        request.params?.set("client_secret", RemoteData().apiKey())
        // The value is converted with toString, so a missing IMEI is sent as the text "null".
        request.params?.set("imei", prefsRepository.getPreferences<Any?>("NUMERO_IMEI", IS_STRING).toString())
        request.params?.set("id_produto", "34")
        viewModelScope.launch {
            val response = request.params?.let { identifierRepository.getIdentifier(it) }
            // launchIn starts collection in a separate viewModelScope coroutine, and each emitted
            // state replaces the identifier LiveData value.
            response?.onEach {
                _dataIdentifier.value = it
            }?.launchIn(viewModelScope)
        }
    }
}
