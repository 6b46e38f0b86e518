/*
 * Runs the start screen: it asks for runtime permissions, then requests an identifier from the
 * view model and either shows it or moves on to the panic screen. The path runs from onViewCreated
 * to initLayout and checkRuntimePermissions. The permission launchers then call getIdentifier, and
 * the view model's answer comes back through the observer in registerObserverIdentifier. There it
 * is either displayed, sent on through goToMainPage, or turned into an error dialog. Separately,
 * an "update_splash" broadcast sets redirectMainPage, which onResume reads to navigate.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.AnalyticsWrapper
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DialogBuilder
import br.com.quanono.fcellplus.common.DialogType
import br.com.quanono.fcellplus.common.RuntimePermissions
import br.com.quanono.fcellplus.common.ServiceType
import br.com.quanono.fcellplus.common.ShareIdentifier
import br.com.quanono.fcellplus.data.model.identifier.IdentifierResponse
import br.com.quanono.fcellplus.databinding.FragmentStartBinding
import br.com.quanono.fcellplus.ui.services.view_model.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Used both as the log tag and as the class name passed with the analytics screen event.
     */
    private val TAG = javaClass.simpleName

    /**
     * Assigned in onCreateView, so any view access before that throws.
     */
    private lateinit var binding: FragmentStartBinding
    private val viewModel: SplashViewModel by viewModels()

    /**
     * Built in initLayout; until then every dialog?.builder call yields null and nothing is shown.
     */
    private var dialog: DialogBuilder? = null
    /**
     * Set only by the broadcast receiver and checked on every onResume, so navigation waits until
     * the fragment is resumed.
     */
    private var redirectMainPage = false
    /**
     * Holds the full displayed text including the "ID: " prefix, which is what the share button
     * sends.
     */
    private var mIdentifier = ""

    /**
     * BroadcastReceiver para receber notificações de atualização de splash
     */
    private var broadcastsReceiver: BroadcastReceiver? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. Any denied permission still leads to getIdentifier, so the identifier
     * fetch never depends on the user granting anything. An empty result map counts as all
     * granted, since all() on no entries returns true.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            val allPermissionsGranted = permissions.entries.all { it.value }
            if (allPermissionsGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The first listener goes on to ask for background location, and the second
                    // skips it and fetches the identifier directly.
                    dialog?.builder(DialogType.LOCATION_BACKGROUND, null, null, { _, _ ->
                        requestPermissionBackgroundLocation()
                    }, { _, _ ->
                        getIdentifier()
                    })?.show()
                } else {
                    getIdentifier()
                }
            } else {
                getIdentifier()
            }
        }

    private val requestPermissionBackgroundLocation =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            getIdentifier()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        super.setColorStatusBar()
        initLayout()
        registerObserverIdentifier()

        // The receiver only records the request, leaving the actual navigation to onResume.
        broadcastsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "update_splash" -> {
                        redirectMainPage = true
                        Log.d(TAG, "onReceive: atualizando splash")
                    }
                }
            }
        }

        // Paired with the unregister in onDestroyView, so each view creation registers one new
        // receiver object.
        requireContext().registerReceiver(
            broadcastsReceiver, IntentFilter("update_splash")
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.logEventScreen("StartFragment", TAG)

        // A broadcast that arrives while a permission prompt or another activity covers the screen
        // is acted on here once the user returns.
        if (redirectMainPage) {
            goToMainPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        broadcastsReceiver?.let { requireContext().unregisterReceiver(it) }
    }

    private fun initLayout() {
        // Created before the permission check because the permission callbacks and the observer
        // both build dialogs from it.
        dialog = DialogBuilder(requireContext())

        animatorLogo()
        setupButtons()

        // escondendo conteúdo de abertura para exibir somente quando já tiver o identificador
        hideContentIdentifier()

        // Called last so the layout and dialog builder exist before any permission callback or
        // identifier result arrives.
        checkRuntimePermissions()
    }

    private fun setupButtons() {
        binding.btnShare.setOnClickListener {
            // Shares whatever setValueIdentifier last stored, that is the "ID: <uuid>" text.
            ShareIdentifier.shareIdentifierData(requireContext(), mIdentifier)
        }

        binding.btnNotNow.setOnClickListener {
            goToMainPage()
        }
    }

    private fun checkRuntimePermissions() {
        // Permissions are requested only when RuntimePermissions reports some are missing,
        // otherwise the identifier is fetched at once.
        if (!RuntimePermissions.hasRuntimePermissions(requireContext())) {
            requestRuntimePermissions()
        } else {
            getIdentifier()
        }
    }

    private fun requestRuntimePermissions() {
        // The permission set grows with the API level: 33 and above add POST_NOTIFICATIONS, 29 and
        // above add ACTIVITY_RECOGNITION, and older levels ask only for location, contacts and
        // phone state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33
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
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 29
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
                    Manifest.permission.READ_PHONE_STATE,
                )
            )
        }
    }

    private fun requestPermissionBackgroundLocation() {
        // ACCESS_BACKGROUND_LOCATION exists as a separate permission only from API 29, hence the
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissionBackgroundLocation.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    private fun goToMainPage() {
        // When the identifier panel is visible, the call comes from the "not now" button and
        // navigation happens immediately.
        if (binding.lineIdentificador.isVisible) {
            findNavController().navigate(R.id.panicFragment)
        } else {
            // mantém a splash por 2 segundos antes de navegar
            CoroutineScope(Dispatchers.IO).launch {
                delay(TimeUnit.SECONDS.toMillis(2))

                withContext(Dispatchers.Main) {
                    if (isAdded) {
                        findNavController().navigate(R.id.panicFragment)
                    }
                }
            }
        }
    }

    private fun getIdentifier() {
        // The view model delivers the result through dataStateIdentifier rather than a return
        // value.
        viewModel.identifierNumber()
    }

    private fun showContentIdentifier() {
        binding.lineSplashScreen.visibility = View.GONE
        binding.lineIdentificador.visibility = View.VISIBLE
    }


    private fun animatorLogo() {
        val animation: Animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.pulse)

        binding.imgLogo.animation = animation
    }

    private fun hideContentIdentifier() {
        binding.lineIdentificador.visibility = View.GONE
        binding.lineSplashScreen.visibility = View.VISIBLE
    }

    private fun setValueIdentifier(data: IdentifierResponse.UUIdResponse) {
        // For a uuid value U, both the field and mIdentifier become "ID: U".
        val value = "ID: ${data.uuid}"
        binding.fieldIdGenerated.text = value
        mIdentifier = value
    }

    private fun registerObserverIdentifier() {
        viewModel.dataStateIdentifier.observe(viewLifecycleOwner) { dataState ->
            if (dataState != DataState.Loading) {
                when (dataState) {
                    is DataState.Success -> {
                        // The identifier is shown only when the response date equals today's date
                        // and the stored flag is still false. Setting the flag to true means any
                        // later success skips the panel and goes straight to the main page.
                        if (checkDate(dataState.data) && !viewModel.getValueShowDataIdentifier()) {
                            viewModel.saveShowDataIdentifier(true)
                            setValueIdentifier(dataState.data)
                            showContentIdentifier()
                        } else {
                            hideContentIdentifier()
                            goToMainPage()
                        }
                    }

                    is DataState.Error -> {
                        // The button callback retries the request and closes the dialog; the
                        // result of the retry arrives again through this observer.
                        val errorDialog = dialog?.builder(
                            DialogType.ERROR_SERVICE,
                            getString(ServiceType.IDENTIFIER.text),
                            getString(R.string.identificador_erro),
                            { dialog, _ ->
                                viewModel.identifierNumber()
                                dialog.dismiss()
                            })

                        // The dialog is shown only if the builder returned one that is not already
                        // on screen.
                        if (errorDialog != null && !errorDialog.isShowing) {
                            errorDialog.show()
                        }
                    }

                    DataState.Unauthorized -> {
                        val errorDialog = dialog?.builder(
                            DialogType.ERROR_SERVICE,
                            getString(ServiceType.IDENTIFIER.text),
                            null,
                            { dialog, _ ->
                                dialog.dismiss()
                                // An unauthorized response leaves no way forward, so confirming
                                // the dialog closes the whole activity.
                                requireActivity().finish()
                            })

                        if (errorDialog != null && !errorDialog.isShowing) {
                            errorDialog.show()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun getDate(): String {
        // Uses the zero-padded day-month-year pattern in the device's default locale, producing
        // the string that checkDate compares against.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun checkDate(values: IdentifierResponse.UUIdResponse): Boolean {
        val dateToday = getDate()
        // compareTo equal to 0 means exact string equality, so the response date must use the same
        // zero-padded day-month-year pattern. A null date becomes an empty string, which never
        // matches, so that case always goes to the main page.
        return values.date.orEmpty().compareTo(dateToday) == 0
    }
}
