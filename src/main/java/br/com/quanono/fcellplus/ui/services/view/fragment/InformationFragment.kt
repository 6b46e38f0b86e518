/*
 * Shows a device-information screen that reports whether LocationService is running, the saved
 * security contact, the equipment identifier, step and distance statistics and counters read from
 * preferences, and lets the user toggle the service and pick a contact. onViewCreated wires the
 * click listeners, a broadcast receiver and the LiveData observers. onResume, each
 * "update_details" broadcast and most toggle attempts call updateDataInformation, which reads the
 * current state and asks the view models to reload data that the observers then render. The toggle
 * goes through startAndStopService, which checks permissions, the "DISPOSITIVO_AUTENTICADO"
 * preference, the network and the location providers before it starts or stops the service, or
 * else starts authentication first. A 200 authentication result requests the information, and a
 * 200 information result saves it and runs startAndStopService again.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.AnalyticsWrapper
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DeviceInformation
import br.com.quanono.fcellplus.common.DialogBuilder
import br.com.quanono.fcellplus.common.DialogType
import br.com.quanono.fcellplus.common.EnumAlertType
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.common.RefreshPage
import br.com.quanono.fcellplus.common.RuntimePermissions
import br.com.quanono.fcellplus.common.ServiceType
import br.com.quanono.fcellplus.common.ShareIdentifier
import br.com.quanono.fcellplus.common.formatDateLastStatus
import br.com.quanono.fcellplus.common.formatDistance
import br.com.quanono.fcellplus.common.formatSteps
import br.com.quanono.fcellplus.common.getValueAbs
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.model.common.PhoneNumber
import br.com.quanono.fcellplus.databinding.FragmentInformationBinding
import br.com.quanono.fcellplus.local_service.LocationService
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import br.com.quanono.fcellplus.ui.main.view_model.MainViewModel
import br.com.quanono.fcellplus.ui.services.adapter.NumbersContactSecurityAdapter
import br.com.quanono.fcellplus.ui.services.view_model.InformationViewModel
import br.com.quanono.fcellplus.ui.services.view_model.LocalizationViewModel
import br.com.quanono.fcellplus.ui.services.view_model.LogViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * The Hilt-generated base supplies the view model factory that the viewModels() delegates below
 * rely on.
 */
@AndroidEntryPoint
class InformationFragment : Hilt_InformationFragment() {

    /**
     * Set in onCreateView and read by every observer, listener and the broadcast receiver, so none
     * of them may run before onCreateView.
     */
    private lateinit var binding: FragmentInformationBinding
    /**
     * Each viewModels() delegate creates its view model lazily on first access and scopes it to
     * this fragment, so mainViewModel here is this fragment's own instance and not one shared with
     * the activity.
     */
    private val informationViewModel: InformationViewModel by viewModels()
    private val localizationViewModel: LocalizationViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()
    private val logViewModel: LogViewModel by viewModels()
    /**
     * Created in initLayout. Every use goes through ?., so no dialog can appear before initLayout
     * has run.
     */
    private var dialog : DialogBuilder? = null
    /**
     * Created and registered in initLayout and unregistered in onDestroyView, so there is exactly
     * one registration per view instance.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Used as the screen class for analytics and as the tag for captured errors.
     */
    private val TAG = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initLayout runs before the observers are registered, so that dialog and the receiver exist
     * before any observer or broadcast can use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.setColorStatusBar()
        super.setToolbar(view, requireContext().getString(R.string.informacoes))
        initLayout()
        registerObserverSecurityContact()
        registerObserverIdentifier()
        registerObserverStatistic()
        registerObserverAuthentication()
        registerObserverInformation()
    }

    /**
     * Runs every time the screen returns to the front, for example after the location settings
     * screen or the contact picker closes, so the switch and captions are re-read then.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.logEventScreen("InformationFragment", TAG)
        updateDataInformation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registerReceiver call in initLayout. Unregistering a receiver that was
        // never registered would throw, and the lateinit field would throw if initLayout had not
        // run.
        requireContext().unregisterReceiver(broadcastReceiver)
    }

    // region Set Layout and Components functions

    private fun initLayout() {
        // A new builder is made for each view, bound to the current context.
        dialog = DialogBuilder(requireContext())
        // The click does not decide the switch state. When permissions are held,
        // startAndStopService ends by re-reading whether LocationService runs through
        // updateDataInformation. Otherwise the next onResume does it.
        binding.configSwitch.setOnClickListener {
            startAndStopService()
        }
        // Without READ_CONTACTS, only the permission is requested. The permission callback never
        // opens the picker, so after granting the user taps the row again.
        binding.lineItemSecurityContact.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionReadContacts()
            } else {
                validateAppContactsExists()
            }
        }
        // The caption is filled with a fixed version text and the current year from getYearActual.
        binding.configCaptionAppVersion.text = getString(R.string.app_versao_empresa, "2.0.1", getYearActual())

        // Reacts only to the "update_details" action. A null context, a null intent or any other
        // action is ignored.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                context?.let {
                    if (intent != null){
                        if (intent.action.equals("update_details")) {
                            updateDataInformation()
                        }
                    }
                }
            }
        }

        // Registered on the fragment's context, so broadcasts refresh the screen for as long as
        // this view exists.
        requireContext().registerReceiver(
            broadcastReceiver,
            IntentFilter("update_details")
        )
    }

    /**
     * Opens the system location settings only when the runtime permissions are already held. The
     * answer comes back through the requestLocationDisabled launcher.
     */
    private fun requestLocationDisabled() {
        if (RuntimePermissions.hasRuntimePermissions(requireContext())) {
            // requestLocationDisabled here is the launcher property of the same name, not this
            // function, because launch is called on it.
            requestLocationDisabled.launch(
                Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                )
            )
        } else {
            requestRuntimePermissions()
        }
    }

    /**
     * The answer arrives in requestPermissionContacts, which may call this method again.
     */
    private fun requestPermissionReadContacts() {
        requestPermissionContacts.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Steps are shown as an absolute value, formatted and followed by the word for steps, and the
     * distance is formatted on its own. A null statistic shows "0" steps and "0 m".
     */
    private fun registerObserverStatistic(){
        informationViewModel.getDataStatistic().observe(viewLifecycleOwner){ statistic ->
            if (statistic != null){
                binding.configCaptionYesterdaySteps.text = "${statistic.steps.getValueAbs().formatSteps()} ${requireContext().getString(R.string.passos)}"
                binding.configCaptionTravelledDistance.text = statistic.distance.formatDistance()
            } else {
                binding.configCaptionYesterdaySteps.text = "0 ${requireContext().getString(R.string.passos)}"
                binding.configCaptionTravelledDistance.text = "0 m"
            }
        }
    }

    /**
     * Each emission first shows the selected-contact line. It then switches back to the
     * placeholder when the name is null, the number set is null or the number set is empty.
     * Example: a contact with a name and two numbers fills the name and a two-row list.
     */
    private fun registerObserverSecurityContact(){
        informationViewModel.getDataSecurityContact().observe(viewLifecycleOwner){ contact ->
            binding.configCaptionSecurityContact.visibility = View.GONE
            binding.lineSecurityContactSelected.visibility = View.VISIBLE
            val name = contact?.name
            val numbers = contact?.number
            if (name != null) {
                binding.configCaptionSecurityContactName.text = name
                if (numbers == null) {
                    contactEmpty()
                } else {
                    if (numbers.isNotEmpty()) {
                        // A new adapter is set on each emission, so the list always matches the
                        // latest contact.
                        binding.rvNumbersSecurityContact.adapter = NumbersContactSecurityAdapter(numbers)
                    } else {
                        binding.lineSecurityContactSelected.visibility = View.GONE
                        binding.configCaptionSecurityContact.visibility = View.VISIBLE
                    }
                }
            } else {
                contactEmpty()
            }
        }
    }

    /**
     * Turns the token request state into loading, dialogs or the next request. An authentication
     * result is what continues a toggle that started with deviceAuthenticate.
     */
    private fun registerObserverAuthentication(){
        mainViewModel.dataTokenAuthentication.observe(viewLifecycleOwner) { authentication ->
            when (authentication) {
                DataState.Loading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                is DataState.Success -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // Only 200, 400 and 404 are handled. Any other code just hides the loading
                    // indicator.
                    val code = authentication.data.code
                    if (code == 200) {
                        // A successful token leads straight to the information request, whose
                        // result registerObserverInformation handles. The success is also logged
                        // and the log screen is refreshed.
                        localizationViewModel.getInformation()
                        logViewModel.saveLog(
                            requireContext(),
                            requireContext().getString(R.string.successo_token)
                        )
                        RefreshPage.refreshLog(requireContext())
                    } else if (code == 400 || code == 404) {
                        // Shows the server's message in an info dialog that only dismisses.
                        // Nothing is retried.
                        dialog?.builder(
                            type = DialogType.INFO,
                            message = authentication.data.message.toString(),
                            actionPositive = { dialog, _ -> dialog.dismiss() }
                        )?.let { dialogBuilder ->
                            if (!dialogBuilder.isShowing) {
                                dialogBuilder.show()
                            }
                        }
                    }
                }
                is DataState.Error -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // The positive action retries by calling getAuthentication again, and its
                    // result returns to this same observer.
                    dialog?.builder(
                        type = DialogType.ERROR_SERVICE,
                        title = getString(ServiceType.TOKEN.text),
                        message = getString(R.string.erro_token),
                        actionPositive = { dialog, _ ->
                            mainViewModel.getAuthentication()
                            dialog.dismiss()
                        }
                    )?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
                // Unauthorized only hides the loading indicator here and starts no retry, unlike
                // the information observer.
                DataState.Unauthorized -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
            }
        }
    }

    /**
     * Handles the information request that a 200 authentication starts, and ends the
     * authenticate-then-start path of the toggle.
     */
    private fun registerObserverInformation(){
        localizationViewModel.dataInformation.observe(viewLifecycleOwner){ infoResponse ->
            when (infoResponse) {
                DataState.Loading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                is DataState.Success -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // information may be null. Then the when below matches no branch, so only the
                    // loading indicator is hidden.
                    val infoContract = infoResponse.data.information
                    when(infoContract?.code){
                        200 -> {
                            infoContract?.let { contract ->
                                localizationViewModel.saveDataInformation(contract)
                                logViewModel.saveLog(
                                    requireContext(),
                                    requireContext().getString(R.string.informacao_sucesso)
                                )
                                RefreshPage.refreshLog(requireContext())
                                // After the contract is saved and the success is logged,
                                // startAndStopService runs its whole chain of checks again. If the
                                // service is already running at that point, the same call takes
                                // its stop branch instead.
                                startAndStopService()
                            }
                        }
                        // The dialog appears only when the response carries a message. A null
                        // message shows nothing.
                        400, 404 -> {
                            infoContract?.message?.let { message ->
                                dialog?.builder(
                                    type = DialogType.INFO,
                                    message = message,
                                    actionPositive = { dialog, _ -> dialog.dismiss() }
                                )?.let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    }
                }
                is DataState.Error -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // The retry calls getAuthentication, not getInformation, so it goes through
                    // the token again and reaches the information request only on a 200.
                    dialog?.builder(
                        type = DialogType.ERROR_SERVICE,
                        title = getString(ServiceType.INFORMATION.text),
                        message = getString(R.string.informacao_erro),
                        actionPositive = { dialog, _ ->
                            mainViewModel.getAuthentication()
                            dialog.dismiss()
                        }
                    )?.let { dialog ->
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                    }
                }
                // An unauthorized information call asks for a new token. A 200 token then requests
                // the information again through registerObserverAuthentication.
                DataState.Unauthorized -> {
                    (requireActivity() as MainActivity).hideLoading()
                    mainViewModel.getAuthentication()
                }
            }
        }
    }

    /**
     * Only Success changes the caption. Loading, Error and Unauthorized leave whatever text it
     * already had.
     */
    private fun registerObserverIdentifier(){
        informationViewModel.getDataIdentifier().observe(viewLifecycleOwner){ identifier ->
            when (identifier) {
                DataState.Loading -> {
                }
                is DataState.Success -> {
                    // A null uuid shows "-" so the row is never left blank after a successful
                    // load.
                    val id = identifier.data.uuid
                    if (id != null){
                        binding.configCaptionIdEquipment.text = id
                    } else {
                        binding.configCaptionIdEquipment.text = "-"
                    }

                }
                is DataState.Error -> {
                }
                DataState.Unauthorized -> {
                }
            }
        }
    }

    /**
     * Shows the placeholder caption in place of the selected-contact line. It is used by the
     * contact observer and when a picked contact has no phone number.
     */
    private fun contactEmpty () {
        binding.lineSecurityContactSelected.visibility = View.GONE
        binding.configCaptionSecurityContact.visibility = View.VISIBLE
    }

    private fun configImgSwitchCheck(show: Boolean) {
        if (show) { binding.imgCheckSwitch.visibility = View.VISIBLE }
        else { binding.imgCheckSwitch.visibility = View.GONE }
    }

    // endregion Set Layout and Components functions

    // region Update Data Information function

    private fun updateDataInformation() {
        // The switch and the check image mirror whether LocationService is actually running, not
        // the last tap, which keeps them right after broadcasts and returns to the screen.
        val locationServiceIsActive = DeviceInformation.checkServiceIsActive(LocationService::class.java, requireContext())
        if (locationServiceIsActive) {
            binding.configSwitch.isChecked = true
            configImgSwitchCheck(true)
        } else {
            binding.configSwitch.isChecked = false
            configImgSwitchCheck(false)
        }
        // These calls only start reloads. The contact, identifier and statistic values reach the
        // screen through the observers registered in onViewCreated.
        informationViewModel.getSecurityContact()
        informationViewModel.identifierNumber()
        // Statistics are requested only when the device has a step counter sensor. Otherwise both
        // rows are hidden, and nothing in this fragment makes them visible again.
        if (DeviceInformation.deviceHaveSensorStepCounter(requireContext())) {
            informationViewModel.getStatistic()
        } else {
            binding.lineItemTravelledDistance.visibility = View.GONE
            binding.lineItemYesterdaysSteps.visibility = View.GONE
        }
        // A null interval is shown as "0".
        val freq = informationViewModel.getIntervalCommunication()
        if (freq != null) {
            binding.configCaptionInterval.text = freq
        } else {
            binding.configCaptionInterval.text = "0"
        }
        binding.configCaptionSent.text = informationViewModel.getInt("POSICOES_ENVIADAS").toString()
        // The date is formatted only when verifyStringEmpty returns true for it. Otherwise the
        // caption is cleared.
        val date = localizationViewModel.getStringPrefs("DATA_ULTIMO_SERVICO")
        if (localizationViewModel.verifyStringEmpty(date)) {
            binding.configCaptionLastCommunication.text = date.formatDateLastStatus()
        } else {
            binding.configCaptionLastCommunication.text = ""
        }
        // setOnClickListener replaces the earlier listener, so calling this method again does not
        // stack share actions.
        binding.lineItemIdEquipment.setOnClickListener {
            val idEquipment = binding.configCaptionIdEquipment.text.toString()
            // Shares only when the caption has text. After a successful identifier load it holds
            // the uuid or "-".
            if (idEquipment.isNotEmpty()){
                ShareIdentifier.shareIdentifierData(requireContext(), "ID: $idEquipment")
            }
        }
    }

    // endregion Update Data Information function

    // region Private functions

    private fun getYearActual(): String {
        // Calendar.getInstance uses the default time zone and locale, so the year is the device's
        // local year.
        val calendar = Calendar.getInstance()
        return calendar[Calendar.YEAR].toString()
    }

    /**
     * Decision chain for the switch. Without permissions, they are requested. If the device is
     * authenticated and the service is stopped, the service starts after the network, location
     * provider and Play Services checks. If it is authenticated and running, it stops only when
     * "OPCAO_LIGAR_DESLIGAR" is true. If it is not authenticated, authentication starts when the
     * IMEI check, the network and the providers pass. Any exception, including requireContext
     * throwing on a detached fragment, goes to ErrorRuntimeHelper.
     */
    private fun startAndStopService() {
        try {
            if (RuntimePermissions.hasRuntimePermissions(requireContext())) {
                val authentication = localizationViewModel.getBooleanPrefs("DISPOSITIVO_AUTENTICADO")
                if (authentication) {
                    val locationServiceIsActive = DeviceInformation.checkServiceIsActive(LocationService::class.java, requireContext())
                    if (!locationServiceIsActive) {
                        // Network is checked before location providers. Example: with no network
                        // and location off, only the no-internet snackbar appears.
                        if (DeviceInformation.verifyNetwork(requireContext())) {
                            if (DeviceInformation.checkLocationProvidersDevice(requireContext())) {
                                checkLocalizationService(requireContext())
                            } else {
                                // The positive button opens the location settings, and the
                                // settings launcher retries this method when the providers are on
                                // afterwards.
                                dialog?.builder(
                                    type = DialogType.LOCATION_DISABLED,
                                    actionPositive = { _, _ ->
                                        requestLocationDisabled()
                                    },
                                    actionNegative = { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                )?.let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.show()
                                    }
                                }
                            }
                        } else {
                            showSnackBarMessage(requireContext().getString(R.string.sem_internet), EnumAlertType.WARNING)
                        }
                    } else {
                        // A running service can be stopped from here only when that preference is
                        // true. Otherwise a snackbar explains the refusal.
                        val stateTracker = localizationViewModel.getBooleanPrefs("OPCAO_LIGAR_DESLIGAR")
                        if (stateTracker) {
                            localizationViewModel.stopLocalizationService(requireContext())
                        } else {
                            showSnackBarMessage(requireContext().getString(R.string.sem_permissao_desligar_servico), EnumAlertType.WARNING)
                        }
                    }
                } else {
                    // The unauthenticated path continues only when verifyStringEmpty returns true
                    // for the stored "NUMERO_IMEI". Otherwise the gerar_imei message is shown.
                    val imei = localizationViewModel.getStringPrefs("NUMERO_IMEI")
                    if (localizationViewModel.verifyStringEmpty(imei)) {
                        if (DeviceInformation.verifyNetwork(requireContext())) {
                            if (DeviceInformation.checkLocationProvidersDevice(requireContext())) {
                                // The flag is stored before deviceAuthenticate starts the token
                                // request.
                                localizationViewModel.setBooleanPrefs("INICIAR_SERVICO_APOS_AUTENTICAR", true)
                                deviceAuthenticate()
                            } else {
                                dialog?.builder(
                                    type = DialogType.LOCATION_DISABLED,
                                    actionPositive = { _, _ ->
                                        requestLocationDisabled()
                                    },
                                    actionNegative = { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                )?.let { dialog ->
                                    if (!dialog.isShowing) {
                                        dialog.show()
                                    }
                                }
                            }
                        } else {
                            showSnackBarMessage(requireContext().getString(R.string.sem_internet), EnumAlertType.WARNING)
                        }
                    } else {
                        showSnackBarMessage(requireContext().getString(R.string.gerar_imei), EnumAlertType.WARNING)
                    }
                }
                // Reached on every branch once permissions are held, so the switch is re-synced
                // with the service state even when nothing was started or stopped.
                updateDataInformation()
            } else {
                requestRuntimePermissions()
            }
        } catch (e: Exception) {
            ErrorRuntimeHelper.captureError(TAG, e)
        }
    }

    /**
     * firstAccess is called before getAuthentication. The token result is handled in
     * registerObserverAuthentication.
     */
    private fun deviceAuthenticate() {
        mainViewModel.firstAccess()
        mainViewModel.getAuthentication()
    }

    // endregion Private functions

    // region Request Permission Runtime

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val isGranted = permissions.entries.all { it.value }
        // isGranted is true only when every requested permission was granted. On API 29 and above,
        // a granted set leads to the background-location dialog. Below 29, nothing more is asked.
        if (isGranted) {
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                dialog?.builder(
                    type = DialogType.LOCATION_BACKGROUND,
                    actionPositive = { _, _ ->
                        requestPermissionBackgroundLocation()
                    }
                )?.show()
            }
        } else {
            // On any denial, the dialog's positive button launches the same permission request
            // again.
            val message = getString(R.string.mensagem_runtime_permissions)
            dialog?.builder(
                type = DialogType.DEFAULT,
                message = message,
                actionPositive = { _, _ ->
                    requestRuntimePermissions()
                }
            )?.show()
        }
    }

    private fun requestRuntimePermissions() {
        // The requested set grows with the API level. POST_NOTIFICATIONS exists only from API 33
        // and ACTIVITY_RECOGNITION is a runtime permission only from API 29. Below 29 just
        // location, phone state and contacts are asked for.
        if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
        } else if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACTIVITY_RECOGNITION
                )
            )
        } else {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
        }
    }

    /**
     * A denial of background location shows the explaining dialog again, whose button repeats the
     * request. A grant does nothing further.
     */
    private val requestPermissionBackgroundLocation =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                dialog?.builder(
                    type = DialogType.LOCATION_BACKGROUND,
                    actionPositive = { _, _ ->
                        requestPermissionBackgroundLocation()
                    }
                )?.show()
            }
        }

    private fun requestPermissionBackgroundLocation() {
        // ACCESS_BACKGROUND_LOCATION exists as a separate permission only from API 29, so older
        // versions skip the request.
        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            requestPermissionBackgroundLocation.launch(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
    }

    private val requestPermissionContacts =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // Asked again only while the system still shows its dialog, not after a permanent denial.
            if (!isGranted && shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                requestPermissionReadContacts()
            }
        }

    // endregion Request Permission Runtime

    // region Launchers Entries

    // Launcher request location disabled
    private val requestLocationDisabled = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // Only a canceled result is handled, which a settings screen gives when the user backs
            // out. The toggle is retried only if the location providers are now enabled.
            if (DeviceInformation.checkLocationProvidersDevice(requireContext())) {
                startAndStopService()
            }
        }
    }

    // Launcher to pick the security contact
    private val requestNumberContactSecurity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A null result intent or a null URI ends the callback without any change.
            val contactUri: Uri? = result.data?.data
            contactUri?.let {
                val cursor: Cursor? = requireActivity().contentResolver.query(it, null, null, null, null)
                cursor?.let {
                    if (it.moveToFirst()) {
                        // The Phone column constants share their names with the Contacts columns
                        // (display_name, has_phone_number, _id), so they read the picked contact's
                        // own row, and _id is that contact's id.
                        val nameColumn = it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val name = it.getString(nameColumn)
                        // has_phone_number is read as text and parsed, so a value of 1 or more
                        // means the contact has at least one number.
                        if (it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)).toInt() > 0) {
                            val contactId = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                            // Every phone row of the contact is read by matching CONTACT_ID
                            // against the picked id.
                            val cursorPhone: Cursor? = requireActivity().contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null)
                            // A set keeps numbers that compare equal as PhoneNumber only once.
                            val numbersTemp = mutableSetOf<PhoneNumber>()
                            cursorPhone?.let { cursorPhoneCur ->
                                while (cursorPhoneCur.moveToNext()) {
                                    val phone = cursorPhoneCur.getString(cursorPhoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                    // Only dashes and spaces are removed. Example: "12 3456-7890"
                                    // becomes "1234567890", while parentheses or a plus sign stay.
                                    val numberPhone = phone.replace("-", "").replace(" ", "")
                                    val phoneNumber = PhoneNumber(numberPhone)
                                    numbersTemp.add(phoneNumber)
                                }
                                // The contact is saved only when the phone query returned a
                                // cursor, and it replaces the stored contact by the view model's
                                // rules.
                                val contact = SecurityContactEntity(
                                    name = name,
                                    number = numbersTemp
                                )
                                informationViewModel.saveSecurityContact(contact)
                            }
                            cursorPhone?.close()
                        } else {
                            // A contact without a phone number is not saved. Only the placeholder
                            // is shown.
                            contactEmpty()
                        }
                    }
                    // The contact cursor is closed only when it exists. An empty cursor is closed
                    // without any change.
                    it.close()
                }
            }
        }
    }

    // endregion Launchers Entries

    // region Checks

    private fun checkLocalizationService(context: Context) {
        // LocationService is started only when Google Play services are available. Otherwise the
        // user is asked to update them.
        if (localizationViewModel.isGooglePlayServicesAvailable(context)) {
            localizationViewModel.initLocalizationService(context)
        } else {
            showSnackBarMessage(requireContext().getString(R.string.atualize_google_play_services), EnumAlertType.WARNING)
        }
    }

    /**
     * ACTION_PICK on the Contacts URI opens the system contact picker. launch throws when no app
     * handles the intent, and that case becomes the missing-contacts-app snackbar.
     */
    private fun validateAppContactsExists() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        try {
            requestNumberContactSecurity.launch(intent)
        } catch (e: Exception) {
            showSnackBarMessage(requireContext().getString(R.string.informacao_mensagem_app_contato_ausente), EnumAlertType.WARNING)
        }
    }

    // endregion Checks
}
