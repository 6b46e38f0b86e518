/*
 * Saves a position tagged with an alert id to the position repository. sendAlertPositionSave
 * builds that position at once from coordinates kept in preferences. sendAlertActualPosition
 * starts high-accuracy fused location updates, and onLocationChanged saves the first usable fix
 * through savePositionActualWithAlert, which then stops updates. Both paths share the
 * "ID_ULTIMO_ALERTA_ENVIADO" preference, so a repeat of the last alert id is skipped, except for
 * panic alerts on the live-fix path. The GoogleApiClient callbacks rebuild and reconnect the
 * client, and onConnected starts or stops updates depending on apiDisconnected.
 */
package br.com.quanono.fcellplus.local_service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.data.local.database.entity.PositionEntity
import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * The instance is its own location listener and client callback target, so the same object is
 * passed to requestLocationUpdates and removeLocationUpdates.
 */
class AlertService(
    private val context: Context,
    private val positionRepository: IPositionRepository,
) :
    LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    private val TAG = javaClass.simpleName

    /**
     * Set by sendAlertActualPosition and read in onLocationChanged to choose panic handling or the
     * duplicate check; starts at 0.
     */
    private var mIdAlert = 0
    private var preferencesStorage: PreferencesStorage = PreferencesStorage()

    private var mGoogleApiClient: GoogleApiClient? = null
    private var mLocationRequest: LocationRequest? = null
    private val fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Only ever set to false in this class; onConnected stops updates when it is true.
     */
    private var apiDisconnected: Boolean = false

    init {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    }

    fun sendAlertPositionSave(idAlert: Int) {
        // An unauthenticated device may send only panic alerts: if DISPOSITIVO_AUTENTICADO is
        // false and idAlert is ALERTA_PANICO, execution continues.
        if (!preferencesStorage.getConstantsBoolean("DISPOSITIVO_AUTENTICADO") && idAlert != ConstantsAlerts.ALERTA_PANICO) {
            Log.d(
                TAG,
                "sendAlertPositionSave: device not authenticate or idAlert different of 1"
            )
            return
        }

        // Here the duplicate check covers every alert, panic included, unlike onLocationChanged.
        if (preferencesStorage.getConstantsInt("ID_ULTIMO_ALERTA_ENVIADO") == idAlert) {
            Log.d(TAG, "sendAlertPositionSave: idAlert equal at the last sent")
            return
        }

        if (preferencesStorage.getConstantsString("ULTIMA_POS_LAT") == null || preferencesStorage.getConstantsString(
                "ULTIMA_POS_LNG"
            ) == null
        ) {
            Log.d(TAG, "sendAlertPositionSave: position with coordinates null")
            return
        }

        // The id is stored before the insert is launched, so a second call with the same id
        // returns early even if the first insert has not run yet.
        preferencesStorage.setConstantsInt("ID_ULTIMO_ALERTA_ENVIADO", idAlert)

        val position = createPositionEntity(idAlert)

        // The insert runs in a new IO-dispatcher scope that nothing cancels, so it outlives this
        // call.
        CoroutineScope(Dispatchers.IO).launch {
            positionRepository.insertPositionWithAlert(
                positionEntity = position,
                hasAlert = true
            )

            Log.d(
                javaClass.simpleName,
                "sendAlertActualPositionSave: save position for after send with alert $position"
            )
        }
    }

    fun sendAlertActualPosition(idAlert: Int) {
        // The same gate as sendAlertPositionSave, written the other way round; no duplicate check
        // happens here, because it runs for each fix in onLocationChanged.
        if (preferencesStorage.getConstantsBoolean("DISPOSITIVO_AUTENTICADO") || idAlert == ConstantsAlerts.ALERTA_PANICO) {
            this.mIdAlert = idAlert
            apiDisconnected = false
            startLocationUpdates()
        }
    }

    override fun onConnected(bundle: Bundle?) {
        if (apiDisconnected) {
            stopLocationUpdates()
        } else {
            startLocationUpdates()
        }
    }

    /**
     * Both suspension and failure build and connect a new client, replacing the previous instance.
     */
    override fun onConnectionSuspended(value: Int) {
        buildGoogleApiClient()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        buildGoogleApiClient()
    }

    override fun onLocationChanged(location: Location) {
        // Panic fixes skip the duplicate check, so each panic request saves a position.
        if (mIdAlert == ConstantsAlerts.ALERTA_PANICO) {
            savePositionActualWithAlert(location, idAlert = ConstantsAlerts.ALERTA_PANICO)
        } else {
            // For other alerts the id is stored here and again in savePositionActualWithAlert; a
            // repeat of the last id stops updates without saving anything.
            if (preferencesStorage.getConstantsInt("ID_ULTIMO_ALERTA_ENVIADO") != mIdAlert) {
                preferencesStorage.setConstantsInt("ID_ULTIMO_ALERTA_ENVIADO", mIdAlert)
                savePositionActualWithAlert(location, idAlert = mIdAlert)
            } else {
                Log.d(
                    javaClass.simpleName,
                    "onLocationChanged: location not save why alert $mIdAlert is repeated"
                )
                stopLocationUpdates()
            }
        }
    }

    /**
     * On a null location, updates keep running and the preference is left unchanged.
     */
    fun savePositionActualWithAlert(location: Location?, idAlert: Int) {
        if (location != null) {
            preferencesStorage.setConstantsInt("ID_ULTIMO_ALERTA_ENVIADO", idAlert)
            val position = getPosition(location, idAlert)

            CoroutineScope(Dispatchers.IO).launch {
                positionRepository.insertPositionWithAlert(
                    positionEntity = position,
                    hasAlert = true
                )
            }

            Log.d(
                javaClass.simpleName,
                "savePositionAndSentAlert: send first position for repository with $position"
            )

            // Stopping after the first saved fix means each request yields a single position.
            stopLocationUpdates()
        } else {
            Log.d(TAG, "savePositionActualWithAlert: location null")
        }
    }

    /**
     * Travelled distance and steps are read as preference strings, parsed as floats and rounded,
     * so "12.6" gives 13; they stay null when the key is absent.
     */
    private fun getPosition(location: Location, idAlert: Int): PositionEntity {
        // Speed is m/s times 3.6, so km/h: 10 m/s gives 36. dataGps rounds to the nearest second,
        // so 12999 ms gives 13.
        return PositionEntity(
            altitude = location.altitude.toInt(),
            speed = (location.speed * 3.6).roundToInt(),
            dataGps = floor(location.time / 1000.0 + 0.5).toLong().toString(),
            latitude = location.latitude.toString(),
            longitude = location.longitude.toString(),
            precision = location.accuracy.roundToInt(),
            alert = idAlert,
            mockLocation = if (location.isFromMockProvider) 1 else 0,
            travelledDistance = preferencesStorage.getConstantsString("DISTANCIA_DE_INTERVALO")
                ?.toFloat()?.roundToInt(),
            steps = preferencesStorage.getConstantsString("PASSOS_DE_INTERVALO")?.toFloat()
                ?.roundToInt()
        )
    }

    /**
     * Copies the stored timestamp and coordinates (the timestamp may be null) and fixes the rest:
     * zero altitude, speed, distance and steps, with precision 50.
     */
    private fun createPositionEntity(idAlerta: Int): PositionEntity {
        return PositionEntity().apply {
            altitude = 0
            dataGps = preferencesStorage.getConstantsString("DATA_GPS")
            latitude = preferencesStorage.getConstantsString("ULTIMA_POS_LAT")
            longitude = preferencesStorage.getConstantsString("ULTIMA_POS_LNG")
            speed = 0
            precision = 50
            mockLocation = 0
            travelledDistance = 0
            steps = 0
            alert = idAlerta
        }
    }

    @SuppressLint("MissingPermission")
    protected fun startLocationUpdates() {
        // Asks for a fix every 1000 ms and accepts them as often as every 500 ms; delivery on the
        // main looper runs onLocationChanged on the main thread.
        mLocationRequest =
            LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000L)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(500)
                .setMaxUpdateDelayMillis(1000)
                .build()

        mLocationRequest?.let {
            fusedLocationProviderClient.requestLocationUpdates(
                it, this, Looper.getMainLooper()
            )
        }
    }

    private fun stopLocationUpdates() {
        // The client is disconnected only if one was built and is connected, while fused updates
        // are removed in every case.
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            mGoogleApiClient!!.disconnect()
        }
        fusedLocationProviderClient.removeLocationUpdates(this)
    }

    /**
     * Synchronized so that concurrent callbacks build and assign the client one at a time; each
     * call replaces the field with a new, connecting client.
     */
    @Synchronized
    fun buildGoogleApiClient() {
        mGoogleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()
        mGoogleApiClient?.connect()
    }

}
