package br.com.quanono.fcellplus.local_service

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.content.ContextCompat
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.ConstantsAlerts
import br.com.quanono.fcellplus.common.ConstantsLocalStorage
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.LocalNotification
import br.com.quanono.fcellplus.common.RefreshPage
import br.com.quanono.fcellplus.common.forExtensionWithTime
import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.data.local.preferences.PreferencesStorage
import br.com.quanono.fcellplus.data.repository.log.ILogRepository
import br.com.quanono.fcellplus.data.repository.position.IPositionRepository
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Turns system events and the app's own service actions into alerts, log entries, notifications
 * and page refreshes, and starts or stops LocationService.
 */
@AndroidEntryPoint
class BroadcastsReceiver : Hilt_BroadcastsReceiver() {
    val PROVIDERS_CHANGED = LocationManager.PROVIDERS_CHANGED_ACTION
    val ACTION_BOOT = Intent.ACTION_BOOT_COMPLETED
    val ACTION_SHUTDOWN = Intent.ACTION_SHUTDOWN
    val AIRPLANE_MODE = Intent.ACTION_AIRPLANE_MODE_CHANGED
    val BATTERY_LOW = Intent.ACTION_BATTERY_LOW
    val ENABLE_SERVICE = "enable_service"
    val DISABLE_SERVICE = "disable_service"
    val ACTION_SEND = Intent.ACTION_SEND
    val SEM_CONEXAO_ERROR = "error_service"
    val APP_UPDATED = Intent.ACTION_MY_PACKAGE_REPLACED
    val DEVICE_CONNECTED_ENERGY = Intent.ACTION_POWER_CONNECTED

    @Inject
    lateinit var positionRepository: IPositionRepository

    @Inject
    lateinit var logRepository: ILogRepository

    private val preferencesStorage = PreferencesStorage()

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val alertService = AlertService(context.applicationContext, positionRepository)
        when (intent.action) {
            ENABLE_SERVICE -> {
                // Set until the service is turned off, so boot and updates start it again.
                preferencesStorage.setConstantsBoolean(ConstantsLocalStorage.RESTART_AUTOMATICO, true)
                startLocationService(context)
                alertService.sendAlertActualPosition(ConstantsAlerts.ALERTA_SERVICO_ON)
            }
            DISABLE_SERVICE -> {
                preferencesStorage.setConstantsBoolean(ConstantsLocalStorage.RESTART_AUTOMATICO, false)
                alertService.sendAlertPositionSave(ConstantsAlerts.ALERTA_SERVICO_OFF)
                context.startService(
                    Intent(context, LocationService::class.java)
                        .setAction(ConstantsLocalStorage.ACTION_STOP_LOCATION)
                )
            }
            PROVIDERS_CHANGED -> {
                if (DeviceInformation.checkLocationProvidersDevice(context)) {
                    alertService.sendAlertActualPosition(ConstantsAlerts.ALERTA_GPS_ON)
                } else {
                    // Without a provider no new fix can come, so the last stored one goes out.
                    alertService.sendAlertPositionSave(ConstantsAlerts.ALERTA_GPS_OFF)
                    LocalNotification.sendLocalNotification(
                        context, context.getString(R.string.gps_desligado_sem_localizacao)
                    )
                }
            }
            ACTION_BOOT -> {
                alertService.sendAlertActualPosition(ConstantsAlerts.ALERTA_LIGOU_DISPOSITIVO)
                restartLocationService(context)
            }
            ACTION_SHUTDOWN -> alertService.sendAlertPositionSave(ConstantsAlerts.ALERTA_DESLIGOU_DISPOSITIVO)
            AIRPLANE_MODE -> {
                if (intent.getBooleanExtra("state", false)) {
                    alertService.sendAlertPositionSave(ConstantsAlerts.ALERTA_MODO_AVIAO_ON)
                    saveLog(context, R.string.mensagem_broadcast_desligou_internet)
                } else {
                    alertService.sendAlertActualPosition(ConstantsAlerts.ALERTA_MODO_AVIAO_OFF)
                    saveLog(context, R.string.mensagem_broadcast_ligou_internet)
                }
            }
            BATTERY_LOW -> {
                alertService.sendAlertPositionSave(ConstantsAlerts.ALERTA_BATERIA_BAIXA)
                saveLog(context, R.string.mensagem_broadcast_sem_bateria)
            }
            APP_UPDATED -> restartLocationService(context)
            SEM_CONEXAO_ERROR -> saveLog(context, R.string.sem_comunicacao_servidor)
            // The share sheet reports the chosen target: the splash screen can move on.
            ACTION_SEND -> RefreshPage.refreshSplashscreen(context)
            DEVICE_CONNECTED_ENERGY -> RefreshPage.refreshPages(context)
        }
    }

    private fun restartLocationService(context: Context) {
        if (preferencesStorage.getConstantsBoolean(ConstantsLocalStorage.RESTART_AUTOMATICO)) {
            startLocationService(context)
        }
    }

    private fun startLocationService(context: Context) {
        ContextCompat.startForegroundService(
            context,
            Intent(context, LocationService::class.java)
                .setAction(ConstantsLocalStorage.ACTION_START_LOCATION)
        )
    }

    private fun saveLog(context: Context, message: Int) {
        val log = LogEntity(
            status = context.getString(message),
            date = Date().forExtensionWithTime(context)
        )
        CoroutineScope(Dispatchers.IO).launch {
            logRepository.insertLog(log)
            RefreshPage.refreshPages(context)
        }
    }
}
