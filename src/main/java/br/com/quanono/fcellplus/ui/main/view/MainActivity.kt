/*
 * Hosts the app's navigation: a NavHostFragment's controller drives a bottom bar, and each
 * destination change shows or hides that bar. On create, the activity asks Play for an available
 * immediate update, and it registers one broadcast receiver that turns two custom actions into
 * snackbar messages. Reaching the panic destination schedules a feedback prompt three seconds
 * later and resumes an immediate update already in progress. Feedback state is kept by
 * MainViewModel under string keys: configFeedback reads it to decide whether to show the bottom
 * sheet, while the three IBottomSheetFeedback callbacks and onStop update it. Both update flows
 * use request code 600, which onActivityResult checks.
 */
package br.com.quanono.fcellplus.ui.main.view

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.BottomSheetFeedback
import br.com.quanono.fcellplus.common.ChromeTab
import br.com.quanono.fcellplus.common.EnumAlertType
import br.com.quanono.fcellplus.common.ErrorRuntimeHelper
import br.com.quanono.fcellplus.databinding.ActivityMainBinding
import br.com.quanono.fcellplus.ui.main.view_model.MainViewModel
import br.com.quanono.fcellplus.ui.services.listener.IBottomSheetFeedback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the destination listener and the feedback sheet callbacks itself, so it passes `this`
 * to the NavController and to BottomSheetFeedback.newInstance.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavController.OnDestinationChangedListener, IBottomSheetFeedback {

    /**
     * Set in configAppUpdate; onDestinationChanged reads it through let, so the resume check is
     * skipped while it is null.
     */
    private var mAppUpdateManager: AppUpdateManager? = null

    private lateinit var navBottomBar: BottomNavigationView
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Not private: the delayed coroutine in onDestinationChanged reads it to find the current
     * child fragment.
     */
    lateinit var navHostFragment: NavHostFragment

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Held only so onPause can dismiss the sheet; it stays null until configFeedback shows one.
     */
    private var bottomSheetFeedback: BottomSheetFeedback? = null
    /**
     * One instance serves both registered actions, so the single unregisterReceiver in onDestroy
     * removes both filters.
     */
    private lateinit var notifyReceiver: BroadcastReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navBottomBar = binding.navBottomBar

        // The cast throws if the container holds any other fragment type.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)

        configBottomBar(navController)
        configAppUpdate()

        notifyReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Does nothing unless both context and intent are non-null; actions other than the
                // two below fall through to the empty branch.
                context?.let {
                    intent?.let {
                        when(intent.action) {
                            "communication_turn_on" -> {
                                showSnackBarMessage(getString(R.string.mensagem_comunicacao_ativada), EnumAlertType.SUCCESS)
                            }
                            "communication_turn_off" -> {
                                showSnackBarMessage(getString(R.string.mensagem_comunicacao_desativada), EnumAlertType.WARNING)
                            }
                            else -> { }
                        }
                    }
                }
            }
        }
        // Registered separately for each action; both registrations deliver to the same onReceive.
        registerReceiver(notifyReceiver, IntentFilter("communication_turn_on"))
        registerReceiver(notifyReceiver, IntentFilter("communication_turn_off"))
    }

    fun showLoading() {
        binding.lineLoading.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.lineLoading.root.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Dropping the reference means the next configFeedback call builds a fresh sheet instead
        // of reusing a dismissed one.
        bottomSheetFeedback?.dismiss()
        bottomSheetFeedback = null
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(notifyReceiver)
    }

    override fun onStop() {
        super.onStop()
        // When no answer was recorded, the open flag is cleared on stop, so a later panic visit
        // may offer the sheet again, subject to the time check.
        if(!mainViewModel.getAnswerFeedback("ANSWER_FEEDBACK")) {
            mainViewModel.saveOpenFeedbackDialog("OPEN_FEEDBACK_DIALOG", false)
        }
    }

    override fun closeFeedback() {
        // closeFeedback and replyLaterFeedback do the same two things: stamp the current time and
        // clear the open flag.
        mainViewModel.registerTimeOpenFeedback("TIME_OPEN_FEEDBACK", Date().time)
        mainViewModel.saveOpenFeedbackDialog("OPEN_FEEDBACK_DIALOG", false)
    }

    override fun leaveFeedback() {
        ChromeTab.openChromeTab(this, this)
        // The answer flag makes configFeedback skip the sheet from now on, and it also makes
        // onStop leave the open flag unchanged.
        mainViewModel.saveOpenFeedback("ANSWER_FEEDBACK", true)
    }

    override fun replyLaterFeedback() {
        mainViewModel.registerTimeOpenFeedback("TIME_OPEN_FEEDBACK", Date().time)
        mainViewModel.saveOpenFeedbackDialog("OPEN_FEEDBACK_DIALOG", false)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.splashFragment -> {
                binding.lineBottomNavigation.visibility = View.GONE
            }
            R.id.panicFragment -> {
                // The scope is not bound to the activity, so the null and isAdded checks here,
                // plus the isFinishing and isChangingConfigurations checks in configFeedback, gate
                // the call after the 3000 ms wait.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        // If there is no primary navigation fragment, nothing happens.
                        this@MainActivity.navHostFragment.childFragmentManager.primaryNavigationFragment?.let {
                            if(it.isAdded) {
                                configFeedback()
                            }
                        }
                    }
                }
                binding.lineBottomNavigation.visibility = View.VISIBLE
                mAppUpdateManager?.let { manager ->
                    manager.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
                        override fun onSuccess(info: AppUpdateInfo) {
                            // Only an immediate update that the app itself started and that is
                            // still running is resumed here; new updates are started in
                            // configAppUpdate.
                            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                try {
                                    manager.startUpdateFlowForResult(info, this@MainActivity,
                                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 600)
                                } catch (e: IntentSender.SendIntentException) {
                                    Log.e(this.javaClass.simpleName, "onSuccess: Error answer update app", e)
                                }
                            }
                        }
                    })
                }
            }
            else -> {
                binding.lineBottomNavigation.visibility = View.VISIBLE
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is never called, so back does nothing on other destinations. On panic the app goes
        // to the home screen; on information, selecting the help item routes through
        // configBottomBar's listener to panicFragment.
        when(navController.currentDestination?.id) {
            R.id.panicFragment -> minimizeApp()
            R.id.informationFragment -> navBottomBar.selectedItemId = R.id.navigation_ask_for_help
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 600 is the request code passed to both startUpdateFlowForResult calls.
            600 -> {
                when (resultCode) {
                    // A successful result needs no action.
                    Activity.RESULT_OK -> { }
                    // any other result means the update did not go through
                    else -> {
                        // Any cancelled or failed update result shows this dialog.
                        AlertDialog.Builder(this, R.style.AlertDialog)
                            .setMessage(getString(R.string.mensagem_atualizacao_cancelada))
                            .setNeutralButton(getString(R.string.ok), null)
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    private fun configBottomBar(navController: NavController) {
        navBottomBar.setupWithNavController(navController)
        // This replaces the item listener installed by setupWithNavController, so the two items
        // navigate explicitly. Any other id returns false and is left unselected.
        navBottomBar.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_ask_for_help -> {
                    navController.navigate(R.id.panicFragment)
                    true
                }
                R.id.navigation_information -> {
                    navController.navigate(R.id.informationFragment)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun configAppUpdate() {
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        mAppUpdateManager?.let { manager ->
            manager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            manager.startUpdateFlowForResult(info, this,
                                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 600)
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e(this.javaClass.simpleName, "configAppUpdate: Error showing alert update app", e)
                        }
                    }
                }
            }
        }
    }

    public fun minimizeApp() {
        try {
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            // Launches the home screen, which leaves this task in the background instead of
            // finishing the activity.
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        } catch (ex: Exception) {
            // Failures are passed to ErrorRuntimeHelper instead of propagating.
            ErrorRuntimeHelper.captureError(this.javaClass.simpleName, ex)
        }
    }

    internal fun configFeedback() {
        val openFeedbackDialog = mainViewModel.getOpenFeedbackDialog("OPEN_FEEDBACK_DIALOG")
        val answerFeedback = mainViewModel.getAnswerFeedback("ANSWER_FEEDBACK")
        val showFeedback = mainViewModel.validateTimeOpenFeedback()

        // Example: answered false, open false, time check true, activity alive → the sheet is
        // shown. If either flag is true or the time check fails, nothing happens.
        if(!answerFeedback && !openFeedbackDialog && showFeedback && !isFinishing && !isChangingConfigurations) {
            bottomSheetFeedback = BottomSheetFeedback.newInstance(this)
            bottomSheetFeedback?.show(this.supportFragmentManager, "BottomSheetFeedback")
            // Marking the dialog open before any dismissal stops a second sheet when panic is
            // revisited. closeFeedback, replyLaterFeedback and onStop clear this flag.
            mainViewModel.saveOpenFeedbackDialog("OPEN_FEEDBACK_DIALOG", true)
            mainViewModel.registerTimeOpenFeedback("TIME_OPEN_FEEDBACK", Date().time)
        }
    }
}
