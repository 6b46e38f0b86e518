package br.com.quanono.fcellplus.ui.services.view.fragment

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.AnalyticsWrapper
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.DialogBuilder
import br.com.quanono.fcellplus.common.DialogType
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.MapWebView
import br.com.quanono.fcellplus.common.RuntimePermissions
import br.com.quanono.fcellplus.common.ServiceType
import br.com.quanono.fcellplus.databinding.FragmentLocalizationBinding
import br.com.quanono.fcellplus.local_service.LocationService
import br.com.quanono.fcellplus.ui.main.view_model.MainViewModel
import br.com.quanono.fcellplus.ui.services.view_model.LocalizationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment through the annotation and the generated superclass, so the hosting
 * activity must also be a Hilt entry point.
 */
@AndroidEntryPoint
class LocalizationFragment : Hilt_LocalizationFragment() {

    /**
     * Assigned in onCreateView, so touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLocalizationBinding
    private val TAG = javaClass.simpleName
    /**
     * Created in initLayout; before that every dialogAlert?.builder call returns null and no
     * dialog appears.
     */
    private var dialogAlert: DialogBuilder? = null
    private var loading: Dialog? = null
    /**
     * Assigned in initLayout; onDestroyView unregisters it, so initLayout must have run before the
     * view is destroyed.
     */
    private lateinit var broadcastsReceiver: BroadcastReceiver
    /**
     * Scoped to this fragment, while mainViewModel is shared with the host activity, so token
     * state outlives this screen.
     */
    private val localizationViewModel by viewModels<LocalizationViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Query suffix for the map with no known position: centred at 0,0 with z=1, whereas
     * updatePositionActual keeps the same 400x400 size but uses the stored coordinates and z=17.
     */
    private val withoutPosition = "&c=0,0&w=400&h=400&z=1&f=0"

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all {
                it.value
            }

            if (granted) {
                // Background location is only requested on Android 10+, and only after every
                // foreground permission was granted, through an explanation dialog whose positive
                // button launches the second request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val dialog = dialogAlert?.builder(
                        type = DialogType.LOCATION_BACKGROUND,
                        actionPositive = { _, _ ->
                            requestPermissionBackgroundLocation()
                        })
                    dialog?.show()
                }
            } else {
                // On denial, the dialog's positive button relaunches the same multi-permission
                // request, so the user can retry as often as needed.
                val message = resources.getString(R.string.mensagem_runtime_permissions)
                val dialog = dialogAlert?.builder(
                    type = DialogType.DEFAULT,
                    actionPositive = { _, _ ->
                        requestRuntimePermissions()
                    },
                    message = message
                )
                dialog?.show()
            }
        }

    /**
     * Single-permission launcher for background location; a refusal re-shows the same explanation
     * dialog, and a grant does nothing further.
     */
    private val requestPermissionBackgroundLocation =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                val dialog = dialogAlert?.builder(
                    type = DialogType.LOCATION_BACKGROUND,
                    actionPositive = { _, _ ->
                        requestPermissionBackgroundLocation()
                    })
                dialog?.show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentLocalizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because it creates dialogAlert, configures the WebView and registers the
        // receiver that the later steps rely on.
        initLayout()

        // The permission prompt is only launched when hasRuntimePermissions reports that
        // permissions are missing.
        if (!RuntimePermissions.hasRuntimePermissions(requireContext())) {
            requestRuntimePermissions()
        }

        observerAuthentication()
        observerInformation()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.logEventScreen("LocalizationFragment", TAG)
        // Refreshed on every resume because the service state and stored values can change while
        // the screen is hidden.
        updateLocalizationPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the three registerReceiver calls in initLayout; one unregister removes the
        // receiver for all of its filters.
        requireContext().unregisterReceiver(broadcastsReceiver)
    }

    private fun initLayout() {
        dialogAlert = DialogBuilder(requireContext())
        loading = null

        // Configured before the first load so that every map load goes through MapWebView with
        // JavaScript enabled.
        configWebView(binding.webviewMap)

        // INVISIBLE rather than GONE keeps the layout space when the device has no step counter
        // sensor.
        if (!DeviceInformation.deviceHaveSensorStepCounter(requireContext())) {
            binding.passosView.visibility = View.INVISIBLE
            binding.distanciaView.visibility = View.INVISIBLE
        }

        // Starts with the inactive icon; updateLocalizationPage switches it to the active icon if
        // the service is already running.
        binding.imgBtAtivar.setImageResource(R.drawable.bt_rastrear_inativo)

        binding.imgBtAtivar.setOnClickListener {
            startAndStopService()
        }

        binding.distanciaImgv.setOnClickListener { openStatistic() }
        binding.passosImgv.setOnClickListener { openStatistic() }

        mapWithoutPosition()

        // All three actions trigger the same refresh, and only while the app is in the foreground,
        // so background broadcasts leave the view untouched.
        broadcastsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "position_invalid" -> {
                        if (DeviceInformation.appInForeground()) {
                            updateLocalizationPage()
                            Log.d(TAG, "onReceive: atualizando localization fragment")
                        }
                    }
                    "update_page_initial" -> {
                        if (DeviceInformation.appInForeground()) {
                            updateLocalizationPage()
                            Log.d(TAG, "onReceive: atualizando localization fragment")
                        }
                    }
                    "error_service" -> {
                        if (DeviceInformation.appInForeground()) {
                            updateLocalizationPage()
                            Log.d(TAG, "onReceive: atualizando localization fragment")
                        }
                    }
                }
            }
        }

        // Registering the same receiver again adds another filter to it, which is why a single
        // unregisterReceiver is enough later.
        requireContext().registerReceiver(broadcastsReceiver, IntentFilter("update_page_initial"))
        requireContext().registerReceiver(broadcastsReceiver, IntentFilter("position_invalid"))
        requireContext().registerReceiver(broadcastsReceiver, IntentFilter("error_service"))
    }

    /**
     * Any exception thrown by the checks, the service calls or the final refresh is passed to
     * ErrorRuntimeHelper instead of propagating to the click listener.
     */
    private fun startAndStopService() {
        try {
            if (RuntimePermissions.hasRuntimePermissions(requireContext())) {
                // Authenticated devices either start or stop the service; unauthenticated ones go
                // through token authentication first.
                if (localizationViewModel.getBooleanPrefs("DISPOSITIVO_AUTENTICADO")) {
                    // If the service is not running, this is the start path; if it is already
                    // running, the else branch handles stopping.
                    if (!DeviceInformation.checkServiceIsActive(LocationService::class.java, requireContext())) {
                        if (DeviceInformation.verifyNetwork(requireContext())) {
                            if (DeviceInformation.checkLocationProvidersDevice(requireContext())) {
                                // Reached only when network and at least the provider check
                                // succeed; each failed check shows a toast instead of starting.
                                checkLocalizationService(requireContext())
                            } else {
                                Toast.makeText(
                                    context,
                                    resources.getString(R.string.localizacao_desativada),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.sem_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Stopping is allowed only when the OPCAO_LIGAR_DESLIGAR preference is
                        // true; otherwise the user is told they lack permission to turn it off.
                        if (localizationViewModel.getBooleanPrefs("OPCAO_LIGAR_DESLIGAR")) {
                            localizationViewModel.stopLocalizationService(requireContext())
                        } else {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.sem_permissao_desligar_servico),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // Authentication only proceeds when verifyStringEmpty accepts the stored
                    // NUMERO_IMEI value; otherwise a toast asks for it to be generated.
                    val imeiValue = localizationViewModel.getStringPrefs("NUMERO_IMEI")
                    if (localizationViewModel.verifyStringEmpty(imeiValue)) {
                        if (DeviceInformation.verifyNetwork(requireContext())) {
                            if (DeviceInformation.checkLocationProvidersDevice(requireContext())) {
                                // Set before requesting the token so the flag is already stored
                                // when the authentication result arrives.
                                localizationViewModel.setBooleanPrefs("INICIAR_SERVICO_APOS_AUTENTICAR", true)
                                deviceAuthenticate()
                            } else {
                                Toast.makeText(
                                    context,
                                    resources.getString(R.string.localizacao_desativada),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.sem_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            resources.getString(R.string.gerar_imei),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                // Without permissions, nothing is started or stopped; the request is launched and
                // the page is still refreshed below.
                requestRuntimePermissions()
            }

            // Runs after every branch so the button icon and map follow whatever service state
            // checkServiceIsActive reports now.
            updateLocalizationPage()
        } catch (exception: Exception) {
            ErrorRuntimeHelper.captureError(TAG, exception)
        }
    }

    private fun checkLocalizationService(context: Context) {
        // Starting the service depends on Google Play services being available; otherwise the user
        // is asked to update them.
        if (localizationViewModel.isGooglePlayServicesAvailable(context)) {
            localizationViewModel.initLocalizationService(context)
        } else {
            Toast.makeText(context, R.string.atualize_google_play_services, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openStatistic() {
        // navigate throws IllegalArgumentException if the current destination has no action with
        // this id.
        findNavController().navigate(R.id.action_mainFragment_to_statisticFragment)
    }

    private fun updateLocalizationPage() {
        // A running service shows the map centred on the last stored position with the active
        // icon; otherwise the 0,0 map and the inactive icon are shown.
        if (DeviceInformation.checkServiceIsActive(LocationService::class.java, requireContext())) {
            updatePositionActual()
            binding.imgBtAtivar.setImageResource(R.drawable.bt_rastrear_ativo)
        } else {
            mapWithoutPosition()
            binding.imgBtAtivar.setImageResource(R.drawable.bt_rastrear_inativo)
        }

        val statusSend = localizationViewModel.getStringPrefs("STATUS_ENVIO")
        val dataLastService = localizationViewModel.getStringPrefs("DATA_ULTIMO_SERVICO")
        // The date and status labels are only overwritten when both values pass verifyStringEmpty;
        // otherwise the previous text stays.
        if (localizationViewModel.verifyStringEmpty(statusSend) && localizationViewModel.verifyStringEmpty(
                dataLastService
            )
        ) {

            binding.dataUltimaExecucao.text = dataLastService
            binding.dadosStatusEnvio.text = statusSend
        }

        val distance =
            localizationViewModel.getStringPrefs("DISTANCIA_DO_DIA_METROS")
        val steps = localizationViewModel.getStringPrefs("PASSOS_DO_DIA")
        if (localizationViewModel.verifyStringEmpty(distance) && localizationViewModel.verifyStringEmpty(
                steps
            )
        ) {
            binding.passosText.text = steps
            // Example: "1500" is greater than 1000, so it becomes 1.5 and shows "1.5km"; "1000" is
            // not greater, so the raw string shows as "1000m". A non-numeric value throws
            // NumberFormatException.
            if (distance.toDouble() > 1000) {
                val metersToKm = distance.toDouble() / 1000
                binding.distanciaText.text = "${metersToKm}km"
            } else {
                binding.distanciaText.text = "${distance}m"
            }
        }
        // The dialog is dismissed only while it is showing and the activity is not finishing,
        // which avoids touching a window that is being torn down.
        if (loading != null) {
            if (loading!!.isShowing && !requireActivity().isFinishing)
                loading!!.dismiss()
        }
    }

    private fun updatePositionActual() {
        // Coordinates are stored as strings and converted with toFloat below, which throws
        // NumberFormatException on non-numeric text.
        val lng = localizationViewModel.getStringPrefs("ULTIMA_POS_LNG")
        val lat = localizationViewModel.getStringPrefs("ULTIMA_POS_LAT")

        // If the app is in the background, there is no network, or either coordinate fails
        // verifyStringEmpty, the WebView keeps whatever page it last loaded.
        if (DeviceInformation.appInForeground()) {
            if (DeviceInformation.verifyNetwork(requireContext()) && localizationViewModel.verifyStringEmpty(lng) && localizationViewModel.verifyStringEmpty(
                    lat
                )
            ) {
                val latitude = lat.toFloat()
                val longitude = lng.toFloat()
                binding.webviewMap.visibility = WebView.VISIBLE
                binding.webviewMap.loadUrl(
                    "https://image.maps.ls.hereapi.com/mia/1.6/mapview?apiKey=YOUR_HERE_API_KEY" +
                            "&c=$latitude,$longitude" +
                            "&w=400&h=400&z=17&f=0"
                )
            }
        }
    }

    /**
     * Sends the token request; the result arrives asynchronously through dataTokenAuthentication,
     * which observerAuthentication handles.
     */
    private fun deviceAuthenticate() {
        mainViewModel.firstAccess()
        mainViewModel.getAuthentication()
    }

    private fun observerAuthentication() {
        // Observed with viewLifecycleOwner, so the observer is removed with the view, and LiveData
        // replays the latest state to the new observer when the view is re-created.
        mainViewModel.dataTokenAuthentication.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                DataState.Loading -> loading?.apply { loadingIsShowing(loading = this) }

                is DataState.Success -> {
                    loading?.apply {
                        dismiss()
                    }

                    // Code 200 shows a success dialog whose OK button requests device information,
                    // continuing in observerInformation; 400 and 404 show the server message; any
                    // other code shows nothing.
                    when (dataState.data.code) {
                        200 -> {
                            val dialog =
                                dialogAlert?.builder(
                                    type = DialogType.INFO,
                                    actionPositive = { dialogInterface, _ ->
                                        localizationViewModel.getInformation()
                                        dialogInterface.dismiss()
                                    },
                                    message = getString(R.string.successo_token)
                                )

                            if (dialog != null && !dialog.isShowing) {
                                dialog.show()
                            }
                        }

                        400, 404 -> {
                            val dialog =
                                dialogAlert?.builder(
                                    type = DialogType.INFO,
                                    actionPositive = { dialogInterface, _ ->
                                        dialogInterface.dismiss()
                                    },
                                    message = dataState.data.message.toString()
                                )

                            if (dialog != null && !dialog.isShowing)
                                dialog.show()
                        }
                    }
                }

                is DataState.Error -> {
                    loading?.apply {
                        dismiss()
                    }

                    val dialog =
                        dialogAlert?.builder(
                            type = DialogType.ERROR_SERVICE,
                            title = getString(ServiceType.TOKEN.text),
                            actionPositive = { dialogInterface, _ ->
                                mainViewModel.getAuthentication()
                                dialogInterface.dismiss()
                            },
                            message = getString(R.string.erro_token)
                        )

                    if (dialog != null && !dialog.isShowing) {
                        dialog.show()
                    }
                }

                // Unauthorized on the token request only closes the loading dialog, with no retry.
                DataState.Unauthorized -> {
                    loading?.apply {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun observerInformation() {
        localizationViewModel.dataInformation.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                DataState.Loading -> loading?.apply { loadingIsShowing(loading = this) }

                is DataState.Success -> {
                    loading?.apply {
                        dismiss()
                    }

                    // Code 200 saves the information, then the dialog's OK button calls
                    // startAndStopService again so the start checks run with the saved data.
                    when (dataState.data.information?.code) {
                        200 -> {
                            dataState.data.information?.let {
                                localizationViewModel.saveDataInformation(it)
                            }

                            val dialog =
                                dialogAlert?.builder(
                                    type = DialogType.INFO,
                                    actionPositive = { dialogInterface, _ ->
                                        startAndStopService()
                                        dialogInterface.dismiss()
                                    },
                                    message = getString(R.string.informacao_sucesso)
                                )

                            if (dialog != null && !dialog.isShowing) {
                                dialog.show()
                            }
                        }

                        400, 404 -> {
                            // If the server message is null, no dialog is shown for a 400 or 404
                            // response.
                            dataState.data.information?.message?.let {
                                val dialog =
                                    dialogAlert?.builder(
                                        type = DialogType.INFO,
                                        actionPositive = { dialogInterface, _ ->
                                            dialogInterface.dismiss()
                                        },
                                        message = it
                                    )
                                if (dialog != null && !dialog.isShowing)
                                    dialog.show()
                            }
                        }
                    }
                }

                is DataState.Error -> {
                    loading?.apply {
                        dismiss()
                    }

                    // The retry button goes back to getAuthentication rather than getInformation,
                    // so a failed information call restarts the whole chain.
                    val dialog =
                        dialogAlert?.builder(
                            type = DialogType.ERROR_SERVICE,
                            title = getString(ServiceType.INFORMATION.text),
                            actionPositive = { dialogInterface, _ ->
                                mainViewModel.getAuthentication()
                                dialogInterface.dismiss()
                            },
                            message = getString(R.string.informacao_erro)
                        )

                    if (dialog != null && !dialog.isShowing)
                        dialog.show()
                }

                // An unauthorized information request triggers a new token request, which
                // re-enters observerAuthentication.
                DataState.Unauthorized -> {
                    loading?.apply {
                        dismiss()
                    }

                    mainViewModel.getAuthentication()
                }
            }
        }
    }

    private fun configWebView(webView: WebView) {
        // JavaScript and DOM storage are enabled for the HERE map page, and MapWebView handles its
        // navigation callbacks.
        webView.webViewClient = MapWebView(requireContext(), requireActivity())
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    private fun mapWithoutPosition() {
        // Without network, the map is left as it is instead of loading.
        if (DeviceInformation.verifyNetwork(requireContext())) {
            binding.webviewMap.visibility = WebView.VISIBLE
            binding.webviewMap.loadUrl(
                "https://image.maps.ls.hereapi.com/mia/1.6/mapview?apiKey=YOUR_HERE_API_KEY" + withoutPosition
            )
        }
    }

    private fun requestRuntimePermissions() {
        when {
            // Android 13+ also asks for POST_NOTIFICATIONS, Android 10+ adds ACTIVITY_RECOGNITION,
            // and older versions ask only for location and phone state, since those permissions
            // only became runtime permissions on the newer releases.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            )

            else -> requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        }
    }

    private fun requestPermissionBackgroundLocation() {
        // Below Android 10, background location is not a separate permission, so nothing is
        // launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissionBackgroundLocation.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    /**
     * Builds a platform AlertDialog whose OK button runs ok and whose Cancel button only closes
     * the dialog.
     */
    private fun messageRuntimePermission(message: String, ok: DialogInterface.OnClickListener) {
        android.app.AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.ok), ok)
            .setNegativeButton(resources.getString(R.string.cancelar), null)
            .create()
            .show()
    }

    private fun loadingIsShowing(loading: Dialog) {
        // Showing a dialog for a finishing activity can throw a window exception, hence the
        // isFinishing check; the isShowing check avoids showing it twice.
        if (!loading.isShowing && !requireActivity().isFinishing)
            loading.show()
    }
}
