/*
 * Shows a running countdown before a scheduled panic send and lets the user pause, resume or
 * cancel it. getInstance puts the preset type, the remaining milliseconds, the schedule id and a
 * Serializable listener into the arguments. onCreateDialog reads them back, shows the clock time
 * and the chosen length, and starts a one-second CountDownTimer. Each tick stores the time left
 * and redraws the remaining label and the circular progress through updateTimeRemaining. When the
 * timer ends, finishTimer asks the listener to send the panic and then to cancel the schedule by
 * its id; the cancel button only cancels it.
 */
package br.com.quanono.fcellplus.ui.services.view.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.common.PanicIntervalTimeType
import br.com.quanono.fcellplus.databinding.FragmentRemainingTimeHelpBinding
import br.com.quanono.fcellplus.ui.services.listener.IDialogTimeRemaining
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DialogTimeRemainingFragment(): DialogFragment() {

    companion object {
        private const val LISTENER: String = "LISTENER"
        private const val SELECTED: String = "SELECTED"
        private const val REMAINING: String = "REMAINING"
        private const val SCHEDULE: String = "SCHEDULE"

        fun getInstance(selected: Int, remaining: Long, idSchedule: Int, listener: IDialogTimeRemaining) : DialogTimeRemainingFragment {
            val bundle: Bundle = bundleOf(
                SELECTED to selected,
                REMAINING to remaining,
                SCHEDULE to idSchedule,
                LISTENER to listener
            )

            val dialogTimeRemainingFragment = DialogTimeRemainingFragment()
            dialogTimeRemainingFragment.arguments = bundle

            return dialogTimeRemainingFragment
        }
    }

    private lateinit var binding: FragmentRemainingTimeHelpBinding

    /**
     * selected is matched against PanicIntervalTimeType times to pick a fixed label; remaining is
     * both the start of the countdown and the 100 percent base of the progress.
     */
    private var selected: Int = 0
    private var remaining: Long = 0
    private var idSchedule: Int = 0

    /**
     * mTimerRunner decides whether the pause button pauses or restarts; mTimeLeftInMillis holds
     * the last tick so a restart continues from there.
     */
    private var mTimerRunner: Boolean = false
    private var mTimeLeftInMillis: Long? = null

    private var countDownTimer: CountDownTimer? = null
    private var progressAux: Int = 0

    private var listener: IDialogTimeRemaining? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = this.requireArguments()
        listener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(LISTENER, IDialogTimeRemaining::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(LISTENER) as IDialogTimeRemaining
        }

        selected = bundle.getInt(SELECTED, 0)
        remaining = bundle.getLong(REMAINING, 0)
        idSchedule = bundle.getInt(SCHEDULE, 0)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        binding = FragmentRemainingTimeHelpBinding.inflate(requireActivity().layoutInflater)

        val dateNow = Calendar.getInstance()
        val formatterClockTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Shows the wall-clock time at the moment the dialog is built; it is not updated
        // afterwards.
        binding.alertRemainingTimeLabelTimeClock.text = formatterClockTime.format(dateNow.time)

        when(selected){
            PanicIntervalTimeType.TIME_FIVE_MIN.time -> binding.alertRemainingTimeLabelTimeSelected.text = "00:05:00"
            PanicIntervalTimeType.TIME_TEN_MIN.time -> binding.alertRemainingTimeLabelTimeSelected.text = "00:10:00"
            PanicIntervalTimeType.TIME_FIFTEEN_MIN.time -> binding.alertRemainingTimeLabelTimeSelected.text = "00:15:00"
            else -> {
                // Each unit subtracts the larger units already shown, e.g. 3,725,000 ms gives 1
                // hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5 seconds, so "01:02:05".
                binding.alertRemainingTimeLabelTimeSelected.text = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(remaining),
                    TimeUnit.MILLISECONDS.toMinutes(remaining) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remaining)),
                    TimeUnit.MILLISECONDS.toSeconds(remaining) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remaining))
                )
            }
        }

        // Must be set before startTimer, which creates no timer while this is null.
        mTimeLeftInMillis = remaining

        startTimer()

        binding.alertRemainingTimeBtnActionCancel.setOnClickListener {
            // Stopping the timer first keeps a later tick or onFinish from sending the panic after
            // the user cancelled.
            countDownTimer?.cancel()
            listener?.cancelSchedulePanic(idSchedule)
            dismiss()
        }

        binding.alertRemainingTimeBtnActionPause.setOnClickListener {
            if (mTimerRunner) {
                pauseTimer()
            } else {
                startTimer()
            }
        }

        builder.setView(binding.root)
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here stops ticks from touching the binding or calling the listener once the
        // fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    internal fun updateTimeRemaining() {
        binding.let {
            mTimeLeftInMillis?.also { mTimeLeftInMillis ->
                it.alertRemainingTimeLabelTimeStarted.text = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(mTimeLeftInMillis),
                    TimeUnit.MILLISECONDS.toMinutes(mTimeLeftInMillis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mTimeLeftInMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(mTimeLeftInMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mTimeLeftInMillis))
                )

                // Percentage of the initial time that is still left
                val total: Long = (remaining / 1000)
                // Whole seconds with integer division: remaining 600,000 ms gives total 600, and
                // 150,000 ms left gives 150 * 100 / 600 = 25 percent.
                val p: Long = (((mTimeLeftInMillis / 1000) * 100) / total)
                this.progressAux = p.toInt()

                it.alertRemainingTimeProgressCircular.progress = progressAux

            }
        }
    }

    private fun startTimer() {
        mTimeLeftInMillis?.also {mTimeLeftInMillis ->
            countDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    this@DialogTimeRemainingFragment.mTimeLeftInMillis = millisUntilFinished
                    updateTimeRemaining()
                }

                override fun onFinish() {
                    // The panic is sent and the schedule cancelled before the dialog closes.
                    finishTimer()
                    dismiss()
                }
            }.start()
        }

        mTimerRunner = true
        binding.alertRemainingTimeBtnActionPause.text = this.requireContext().getString(R.string.alerta_tempo_restante_label_btn_pausar)
    }

    private fun pauseTimer() {
        // The saved time left stays at the last tick's value, so the next startTimer resumes from
        // it.
        countDownTimer?.cancel()

        mTimerRunner = false
        binding.alertRemainingTimeBtnActionPause.text = this.requireContext().getString(R.string.alerta_agendar_solicitacao_ajuda_label_btn_iniciar)
    }

    internal fun finishTimer(){
        mTimerRunner = false
        binding.alertRemainingTimeBtnActionPause.text = this.requireContext().getString(R.string.alerta_agendar_solicitacao_ajuda_label_btn_iniciar)

        // The panic is sent first, and only then is the schedule with idSchedule cancelled.
        listener?.sendPanicNow()
        listener?.cancelSchedulePanic(idSchedule)
    }
}
