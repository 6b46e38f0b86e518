/*
 * Shows the panic screen, where the user can call a security contact, long-press a button to ask
 * for help at once, schedule a timed panic and read a log list. onViewCreated wires the click
 * listeners and the broadcast receiver, then subscribes to LiveData on PanicViewModel; onResume
 * starts the contact, log and remaining-time fetches, and their results come back through those
 * observers. The schedule and countdown dialogs call back into this fragment through the
 * IDialogRequestSchedule and IDialogTimeRemaining methods, which forward to the view model. The
 * timeSchedule field links two steps: setScheduleRequest stores the chosen time, and the
 * set-schedule observer reads it on success to size the countdown dialog. Server results arrive as
 * DataState, and Unauthorized always hands off to MainViewModel.getAuthentication.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.AnalyticsWrapper
import br.com.quanono.fcellplus.common.DataState
import br.com.quanono.fcellplus.common.DialogBuilder
import br.com.quanono.fcellplus.common.DialogType
import br.com.quanono.fcellplus.common.EnumAlertType
import br.com.quanono.fcellplus.common.ServiceType
import br.com.quanono.fcellplus.common.TimeInMillis
import br.com.quanono.fcellplus.common.getColorFromAttr
import br.com.quanono.fcellplus.data.local.database.entity.SecurityContactEntity
import br.com.quanono.fcellplus.data.model.common.TimeSchedule
import br.com.quanono.fcellplus.databinding.FragmentPanicBinding
import br.com.quanono.fcellplus.ui.main.view.MainActivity
import br.com.quanono.fcellplus.ui.main.view_model.MainViewModel
import br.com.quanono.fcellplus.ui.services.adapter.LogAdapter
import br.com.quanono.fcellplus.ui.services.listener.IDialogRequestSchedule
import br.com.quanono.fcellplus.ui.services.listener.IDialogTimeRemaining
import br.com.quanono.fcellplus.ui.services.view.dialog.DialogRequestScheduleFragment
import br.com.quanono.fcellplus.ui.services.view.dialog.DialogTimeRemainingFragment
import br.com.quanono.fcellplus.ui.services.view_model.PanicViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

@AndroidEntryPoint
class PanicFragment : Hilt_PanicFragment(), IDialogTimeRemaining, IDialogRequestSchedule {
    /**
     * Passed as the second argument of the screen event logged in onResume.
     */
    private val TAG = this.javaClass.simpleName
    private lateinit var binding: FragmentPanicBinding
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment, not shared
     * with the activity.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val panicViewModel: PanicViewModel by viewModels()
    /**
     * Created in initLayout; the error and info observers reach it through ?.let, so they show
     * nothing while it is null.
     */
    private var dialog: DialogBuilder? = null
    /**
     * Holds the last non-null contact the observer delivered; while it is null, the contact button
     * shows a warning instead of dialing.
     */
    private var securityContactEntity: SecurityContactEntity? = null
    /**
     * Kept in a field so the long-click handler can detach itself after one press and
     * btnHelpDanger can attach the same instance again.
     */
    private var listenerButtonHelp: View.OnLongClickListener? = null
    private var dialogRequestScheduleFragment: DialogRequestScheduleFragment? = null
    /**
     * Set by setScheduleRequest and read later by the set-schedule observer; it is not cleared
     * after use.
     */
    private var timeSchedule: TimeSchedule? = null
    /**
     * Either the remaining-time observer or the set-schedule observer creates it, and onPause
     * dismisses it.
     */
    private var dialogTimeRemainingFragment: DialogTimeRemainingFragment? = null
    /**
     * Registered in initLayout and unregistered in onDestroyView, so each view keeps its own
     * receiver.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so touching it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = FragmentPanicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setColorStatusBar()
        // initLayout runs before the observers are registered because it creates the dialog
        // builder and the help listener that their callbacks read.
        initLayout()
        // Each observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and registered again with the next view.
        registerObserverSecurityContact()
        registerObserverLog()
        registerObserverSentPanicNow()
        registerObserverTimeRemainingSchedule()
        registerObserverMessageSchedulePanic()
        registerObserverCancelSchedulePanic()
        registerObserverSetSchedulePanic()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.logEventScreen("PanicFragment", TAG)
        // Runs on every resume, so returning to this screen reloads the contact, the logs and the
        // schedule state.
        updateDataLayout()
    }

    override fun onPause() {
        super.onPause()
        // Both dialogs are dismissed and their references cleared on pause. If a schedule still
        // exists, the remaining-time fetch in the next onResume can open the countdown again.
        dialogRequestScheduleFragment?.let {
            it.dismiss()
            dialogRequestScheduleFragment = null
        }

        dialogTimeRemainingFragment?.let {
            it.dismiss()
            dialogTimeRemainingFragment = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registerReceiver call in initLayout.
        broadcastReceiver?.let { requireContext().unregisterReceiver(it) }
    }

    override fun cancelSchedulePanic(idScheduleRequested: Int) {
        // The outcome is handled by the observer in registerObserverCancelSchedulePanic.
        panicViewModel.cancelSchedulePanic()
    }

    override fun sendPanicNow() {
        // Called from the countdown dialog; it is the same call the sent-panic observer makes.
        panicViewModel.sendPanicNow(requireContext())
    }

    override fun setScheduleRequest(timeSchedule: TimeSchedule) {
        timeSchedule.let {
            val hour = it.hour
            val minute = it.minute
            if (hour != null && minute != null) {
                // Turns the chosen time into whole minutes, for example 1 h 30 min gives 90;
                // seconds are not used here. If hour or minute is null, no request is made.
                val scheduledTimeMinutes = (hour * 60) + minute
                panicViewModel.scheduleOrCancelPanic(requireContext(), scheduledTimeMinutes)
            }
        }
        // Stored whether or not a request was made; on success the set-schedule observer reads
        // hour, minute and second from it.
        this@PanicFragment.timeSchedule = timeSchedule
    }

    private fun updateDataLayout() {
        // The three fetches are independent, and each result lands in its own observer.
        panicViewModel.getSecurityContact()
        panicViewModel.getLogs()
        panicViewModel.getTimeRemainingSchedule(requireContext())
    }

    private fun initLayout() {
        dialog = DialogBuilder(requireContext())
        binding.btnSecurityContact.setOnClickListener {
            // Dials the first number in the contact's list. If the contact, the list or that
            // number is missing, or the list is empty, the chain yields null and the warning
            // branch runs.
            securityContactEntity?.number?.firstOrNull()?.number?.let {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                val intentDial = Intent(Intent.ACTION_DIAL)
                intentDial.data = Uri.parse("tel:$it")
                startActivity(intentDial)
            } ?: run {
                val message = requireContext().getString(R.string.mensagem_sem_contato_segurança)
                showSnackBarMessage(message, EnumAlertType.WARNING)
            }
        }

        binding.btnScheduleRequest.setOnClickListener {
            dialogRequestScheduleFragment = DialogRequestScheduleFragment.getInstance(this)
            // With isCancelable false, back presses and outside taps do not close the dialog, so
            // it closes only through its own actions or onPause.
            dialogRequestScheduleFragment?.isCancelable = false
            dialogRequestScheduleFragment?.show(requireActivity().supportFragmentManager, "dialogRequestSchedule")
        }

        // Works once per press: it detaches itself and disables the button, and only btnHelpDanger
        // restores both. Returning true consumes the long click.
        listenerButtonHelp = View.OnLongClickListener {
            // The button comes back only when isSendPanicNow emits true; otherwise it stays
            // disabled until the view is recreated.
            panicViewModel.executePanicNow()

            binding.btnAskForHelp.setOnLongClickListener(null)
            binding.btnAskForHelp.isEnabled = false
            true
        }

        binding.btnAskForHelp.setOnLongClickListener(listenerButtonHelp)

        // On an "update_log" broadcast the log list is fetched again.
        requireContext().registerReceiver(object : BroadcastReceiver() {
            // The IntentFilter lets only update_log broadcasts through, and a null context skips
            // the refresh.
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null) {
                    if (intent?.action == "update_log") {
                        updateLog()
                    }
                }
            }
        }.also { broadcastReceiver = it }, IntentFilter("update_log"))
    }

    private fun updateLog() {
        // Reloads only the log list; the contact and schedule state are left as they are.
        panicViewModel.getLogs()
    }

    private fun generateProgressRandom(min: Int, max: Int): Int {
        return Random.nextInt(max - min + 1) + min
    }

    private fun registerObserverSecurityContact() {
        panicViewModel.getDataSecurityContact().observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the previously loaded contact stays in use.
            if (it != null) {
                securityContactEntity = it
            }
        }
    }

    private fun registerObserverSentPanicNow() {
        panicViewModel.isSendPanicNow().observe(viewLifecycleOwner) {
            // Only true acts; false and null leave the button as it is.
            if (it == true) {
                // Gives visual feedback while the send runs, until btnHelpDanger resets the
                // background 500 ms later.
                binding.btnAskForHelp.setBackgroundColor(
                    requireContext().getColorFromAttr(R.attr.helperDangerLightness)
                )

                panicViewModel.sendPanicNow(requireContext())

                // Restore the help button on the main thread after a short pause
                viewLifecycleOwner.lifecycleScope.launch {
                    // lifecycleScope belongs to the view lifecycle, so if the view is destroyed
                    // within the 500 ms the coroutine is cancelled and btnHelpDanger does not
                    // touch the old binding.
                    delay(500)

                    btnHelpDanger()
                }
            }
        }
    }

    /**
     * Returns the help button to its default look and behaviour: text, icon, themed stroke and
     * background. It re-enables the button and reattaches listenerButtonHelp, undoing what the
     * long-click handler did.
     */
    private fun btnHelpDanger() {
        binding.btnAskForHelp.apply {
            text = requireContext().getString(R.string.button_action_solicitar_ajuda)
            icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_request_help)
            iconGravity = MaterialButton.ICON_GRAVITY_TOP
            iconTint = null
            val typedValueStroke = TypedValue()
            // resolveAttribute with resolveRefs true yields the resource id behind the theme
            // attribute. getColorStateList needs that id, not the attribute itself.
            requireContext().theme.resolveAttribute(R.attr.helperDangerMedium, typedValueStroke, true)
            strokeColor = AppCompatResources.getColorStateList(requireContext(), typedValueStroke.resourceId)
            setBackgroundColor(requireContext().getColorFromAttr(R.attr.helperDangerLighter))
            isEnabled = true
            setOnLongClickListener(listenerButtonHelp)
        }
    }

    private fun btnHelpSuccess() {
        binding.btnAskForHelp.apply {
            text = requireContext().getString(R.string.mensagem_ajuda_solicitada)
            icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_call_help_green)
            iconGravity = MaterialButton.ICON_GRAVITY_TOP
            iconTint = null
            val typedValueStroke = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.helperSuccessMedium, typedValueStroke, true)
            strokeColor = AppCompatResources.getColorStateList(requireContext(), typedValueStroke.resourceId)
        }
    }

    private fun registerObserverLog() {
        panicViewModel.getDataLog().observe(viewLifecycleOwner) {
            // A null list changes nothing, and an empty list shows the placeholder text instead of
            // the RecyclerView.
            it?.let {
                if (it.isEmpty()) {
                    binding.txtWithoutLogs.visibility = View.VISIBLE
                    binding.rvLogs.visibility = View.GONE
                } else {
                    binding.rvLogs.visibility = View.VISIBLE
                    binding.txtWithoutLogs.visibility = View.GONE
                    // Each non-empty emission builds a new LogAdapter, replacing the previous one.
                    binding.rvLogs.adapter = LogAdapter(it)
                }
            }
        }
    }

    private fun registerObserverTimeRemainingSchedule() {
        panicViewModel.getDataTimeRemainingSchedule().observe(viewLifecycleOwner) { data ->
            when (data) {
                is DataState.Loading ->  {}
                is DataState.Success -> {
                    // Only code 200 opens the countdown; any other code in a Success is ignored
                    // here.
                    if (data.data.code == 200) {
                        data.data.let { dataRemaining ->
                            val idScheduleRequested = dataRemaining.idAgendamento
                            val timeConfiguredSchedule = dataRemaining.tempoConfigurado
                            val timeRemainingSchedule = dataRemaining.tempoRestante
                            val hours = timeRemainingSchedule?.horas
                            val minutes = timeRemainingSchedule?.minutos
                            val seconds = timeRemainingSchedule?.segundos

                            // All five values must be present. If any is null, no countdown is
                            // shown, for example when there is no active schedule.
                            if (idScheduleRequested != null && timeConfiguredSchedule != null &&
                                hours != null && minutes != null && seconds != null) {
                                val millis =
                                    TimeInMillis.convertTimeForMillis(hours, minutes, seconds)

                                // The dialog receives the configured time, the remaining
                                // milliseconds, the schedule id and this fragment as its listener,
                                // so its cancel and send actions come back to cancelSchedulePanic
                                // and sendPanicNow.
                                dialogTimeRemainingFragment =
                                    DialogTimeRemainingFragment.getInstance(
                                        timeConfiguredSchedule,
                                        millis,
                                        idScheduleRequested,
                                        this
                                    )
                                dialogTimeRemainingFragment?.isCancelable = false
                                dialogTimeRemainingFragment?.show(
                                    requireActivity().supportFragmentManager,
                                    "dialogTimeRemaining"
                                )
                            }
                        }
                    }
                }

                is DataState.Error -> {
                    // The retry option asks for the remaining time again.
                    dialog?.let { dialog ->
                        val alert = dialog.builder(
                            type = DialogType.ERROR_SERVICE,
                            title = getString(ServiceType.PANIC_REMAINING.text),
                            message = getString(R.string.erro_tempo_restante_panico),
                            actionPositive = DialogInterface.OnClickListener { dialogInterface, _ ->
                                panicViewModel.getTimeRemainingSchedule(requireContext())
                                dialogInterface.dismiss()
                            }
                        )

                        // Shown only when the builder returned an alert that is not already
                        // visible.
                        if (alert?.isShowing == false) {
                            alert.show()
                        }
                    }
                }

                is DataState.Unauthorized -> {
                    // Asks for authentication again and does not retry the remaining-time fetch.
                    mainViewModel.getAuthentication()
                }
            }
        }
    }

    private fun registerObserverMessageSchedulePanic() {
        // The emitted value is a string resource id. The first group shows a success snackbar, the
        // second a warning, and any other id shows nothing.
        panicViewModel.getTypeMessageSchedulePanic().observe(viewLifecycleOwner) { messageResId ->
            if (messageResId ==  R.string.mensagem_ajuda_solicitada ||
                messageResId ==  R.string.mensagem_ajuda_solicitada_sucesso
            ) {
                val message = requireContext().getString(messageResId)
                showSnackBarMessage(message, EnumAlertType.SUCCESS)
            } else if (messageResId ==  R.string.ja_existe_agendamento_panico ||
                messageResId ==  R.string.sem_internet ||
                messageResId ==  R.string.dispositivo_nao_autenticado ||
                messageResId ==  R.string.enviando_panico_sem_internet ||
                messageResId ==  R.string.localizacao_desativada ||
                messageResId ==  R.string.servico_desativado ||
                messageResId ==  R.string.erro_token
            ) {
                val message = requireContext().getString(messageResId)
                showSnackBarMessage(message, EnumAlertType.WARNING)
            }
        }
    }

    private fun registerObserverCancelSchedulePanic() {
        // The casts to MainActivity mean this fragment must be hosted by MainActivity, or the cast
        // throws ClassCastException.
        panicViewModel.getDataPanicCancel().observe(viewLifecycleOwner) { data ->
            when (data) {
                is DataState.Loading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                is DataState.Success -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // A successful cancel clears both the scheduled flag and the sending flag,
                    // then reads the last-schedule-type preference through the view model.
                    if (data.data.code == 200) {
                        panicViewModel.savePrefsBoolean(
                            key = "TEM_PANICO_AGENDADO",
                            value = false
                        )

                        panicViewModel.savePrefsBoolean(
                            key = "ESTA_ENVIANDO_REQUEST_PANICO",
                            value = false
                        )

                        panicViewModel.getPrefsInt("TIPO_ULTIMO_AGENDAMENTO_PANICO")
                    } else if (data.data.code == 400 || data.data.code == 404) {
                        // For 400 and 404 the server's own message is shown in an info dialog;
                        // other codes are ignored.
                        dialog?.let { dialog ->
                            val alert = dialog.builder(
                                type = DialogType.INFO,
                                message = data.data.message.toString(),
                                actionPositive = DialogInterface.OnClickListener { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }
                            )

                            if (alert?.isShowing == false) {
                                alert.show()
                            }
                        }
                    }
                }

                is DataState.Error -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // The retry button sends the last scheduled value again through
                    // scheduleOrCancelPanic; if that value is null, it only closes the dialog.
                    dialog?.let { dialog ->
                        val alert = dialog.builder(
                            type = DialogType.ERROR_SERVICE,
                            title = getString(ServiceType.PANIC_CANCEL.text),
                            message = getString(R.string.erro_canceler_panico),
                            actionPositive = DialogInterface.OnClickListener { dialogInterface, _ ->
                                val lastTimeSchedule = panicViewModel.getLastSchedulePanic().value
                                lastTimeSchedule?.let {
                                    panicViewModel.scheduleOrCancelPanic(requireContext(), it)
                                }

                                dialogInterface.dismiss()
                            }
                        )

                        if (alert?.isShowing == false) {
                            alert.show()
                        }
                    }
                }

                is DataState.Unauthorized -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // Hides the loading overlay first, since no Success or Error will follow to
                    // hide it.
                    mainViewModel.getAuthentication()
                }
            }
        }
    }

    private fun registerObserverSetSchedulePanic() {
        panicViewModel.getDataSetSchedulePanic().observe(viewLifecycleOwner) { data ->
            when (data) {
                is DataState.Loading -> {
                  (requireActivity() as MainActivity).showLoading()
                }
                is DataState.Success -> {
                  (requireActivity() as MainActivity).hideLoading()
                    // A successful schedule sets the scheduled flag to true and clears the sending
                    // flag.
                    if (data.data.code == 200) {
                        panicViewModel.savePrefsBoolean(
                            key = "TEM_PANICO_AGENDADO",
                            value = true
                        )

                        panicViewModel.savePrefsBoolean(
                            key = "ESTA_ENVIANDO_REQUEST_PANICO",
                            value = false
                        )

                        // The countdown needs both the server's schedule id and the time stored by
                        // setScheduleRequest, and here the seconds must be non-null as well.
                        val idRequestedSchedule = data.data.idAgendamento
                        if (idRequestedSchedule != null) {
                            timeSchedule?.let { timeSchedule ->
                                val hours = timeSchedule.hour
                                val minutes = timeSchedule.minute
                                val seconds = timeSchedule.second
                                if (hours != null && minutes != null && seconds != null) {
                                    // The remaining time is the full chosen duration, because the
                                    // schedule has just been created.
                                    val millis =
                                        TimeInMillis.convertTimeForMillis(
                                            hour = hours,
                                            minute = minutes,
                                            second = seconds
                                        )

                                    // Same minute count as in setScheduleRequest, for example 0 h
                                    // 45 min gives 45.
                                    val timeConfigured = (hours * 60) + minutes

                                    dialogTimeRemainingFragment = DialogTimeRemainingFragment.getInstance(
                                        timeConfigured,
                                        millis,
                                        idRequestedSchedule,
                                        this
                                    )
                                    dialogTimeRemainingFragment?.isCancelable = false
                                    dialogTimeRemainingFragment?.show(
                                        requireActivity().supportFragmentManager,
                                        "dialogTimeRemaining"
                                    )
                                }
                            }
                        }
                    } else if (data.data.code == 404) {
                        // Only 404 gets a dialog here, unlike the cancel observer, which also
                        // handles 400.
                        dialog?.let { dialog ->
                            val alert = dialog.builder(
                                type = DialogType.INFO,
                                message = data.data.message.toString(),
                                actionPositive = DialogInterface.OnClickListener { dialogInterface, _ ->
                                    dialogInterface.dismiss()
                                }
                            )

                            if (alert?.isShowing == false) {
                                alert.show()
                            }
                        }
                    }
                }

                is DataState.Error -> {
                    (requireActivity() as MainActivity).hideLoading()
                    // Retrying reuses the last scheduled value from the view model, just like the
                    // cancel error dialog.
                    dialog?.let { dialog ->
                        val alert = dialog.builder(
                            type = DialogType.ERROR_SERVICE,
                            title = getString(ServiceType.PANIC_SCHEDULE.text),
                            message = getString(R.string.erro_agendar_panico),
                            actionPositive = DialogInterface.OnClickListener { dialogInterface, _ ->
                                val lastTimeSchedule = panicViewModel.getLastSchedulePanic().value
                                lastTimeSchedule?.let {
                                    panicViewModel.scheduleOrCancelPanic(requireContext(), it)
                                }

                                dialogInterface.dismiss()
                            }
                        )

                        if (alert?.isShowing == false) {
                            alert.show()
                        }
                    }
                }

                is DataState.Unauthorized -> {
                   (requireActivity() as MainActivity).hideLoading()
                    // Hides the loading overlay and asks MainViewModel to authenticate again; the
                    // schedule is not retried automatically.
                    mainViewModel.getAuthentication()
                }
            }
        }
    }
}
