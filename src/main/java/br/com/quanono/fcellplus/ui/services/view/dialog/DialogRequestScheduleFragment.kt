/*
 * Lets the user pick a countdown length as hours, minutes and seconds, either with three number
 * pickers or with 5, 10 and 15 minute presets, and hands it to a listener as a TimeSchedule.
 * getInstance stores the Serializable listener in the arguments bundle, and onCreateDialog reads
 * it back before building the view. Picker changes and presets write the chosen parts into three
 * string fields. The start button fills blanks with "0", ignores an all-zero choice and otherwise
 * calls the listener and dismisses.
 */
package br.com.quanono.fcellplus.ui.services.view.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import br.com.quanono.fcellplus.data.model.common.TimeSchedule
import br.com.quanono.fcellplus.databinding.FragmentScheduleRequestHelpBinding
import br.com.quanono.fcellplus.ui.services.listener.IDialogRequestSchedule

/**
 * The listener is read back from the arguments each time the dialog is created, and
 * requireArguments throws when there are none, so instances must come from getInstance.
 */
class DialogRequestScheduleFragment(): DialogFragment() {
    private var listener: IDialogRequestSchedule? = null
    private lateinit var binding: FragmentScheduleRequestHelpBinding

    /**
     * Each part stays empty until its picker is moved or a preset is pressed; the start button
     * then treats empty as zero.
     */
    private var hour: String = ""
    private var minute: String = ""
    private var second: String = ""

    companion object {
        private const val LISTENER: String = "LISTENER"


        /**
         * The listener goes into the bundle as a Serializable, which is why the listener
         * interfaces extend Serializable.
         */
        fun getInstance(listener: IDialogRequestSchedule): DialogRequestScheduleFragment {
            val bundle: Bundle = bundleOf(
                LISTENER to listener
            )

            val dialogRequestScheduleFragment = DialogRequestScheduleFragment()
            dialogRequestScheduleFragment.arguments = bundle

            return dialogRequestScheduleFragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = this.requireArguments()
        // Android 13 and later use the typed getSerializable overload; older versions fall back to
        // the untyped call and a cast.
        listener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(LISTENER, IDialogRequestSchedule::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(LISTENER) as IDialogRequestSchedule
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        binding = FragmentScheduleRequestHelpBinding.inflate(requireActivity().layoutInflater)

        // Hours run 0 to 99 while minutes and seconds run 0 to 59, so the longest choice is
        // 99:59:59.
        binding.alertNumberPickerHours.maxValue = 99
        binding.alertNumberPickerHours.minValue = 0
        binding.alertNumberPickerHours.setFormatter(configNumberPickers())
        binding.alertNumberPickerHours.setOnValueChangedListener { _, _, newVal ->
            hour = newVal.toString()
        }

        binding.alertNumberPickerMinutes.maxValue = 59
        binding.alertNumberPickerMinutes.minValue = 0
        binding.alertNumberPickerMinutes.setFormatter(configNumberPickers())
        binding.alertNumberPickerMinutes.setOnValueChangedListener { _, _, newVal ->
            minute = newVal.toString()
        }

        binding.alertNumberPickerSeconds.maxValue = 59
        binding.alertNumberPickerSeconds.minValue = 0
        binding.alertNumberPickerSeconds.setFormatter(configNumberPickers())
        binding.alertNumberPickerSeconds.setOnValueChangedListener { _, _, newVal ->
            second = newVal.toString()
        }

        binding.alertScheduleRequestBtnOption5.setOnClickListener {
            binding.alertNumberPickerHours.value = 0
            binding.alertNumberPickerMinutes.value = 5
            binding.alertNumberPickerSeconds.value = 0

            // Setting a picker's value from code does not call its value-change listener, so the
            // string fields are set here as well.
            hour = "0"
            minute = "5"
            second = "0"
        }

        binding.alertScheduleRequestBtnOption10.setOnClickListener {
            binding.alertNumberPickerHours.value = 0
            binding.alertNumberPickerMinutes.value = 10
            binding.alertNumberPickerSeconds.value = 0

            hour = "0"
            minute = "10"
            second = "0"
        }

        binding.alertScheduleRequestBtnOption15.setOnClickListener {
            binding.alertNumberPickerHours.value = 0
            binding.alertNumberPickerMinutes.value = 15
            binding.alertNumberPickerSeconds.value = 0

            hour = "0"
            minute = "15"
            second = "0"
        }

        binding.alertScheduleRequestBtnActionCancel.setOnClickListener {
            dismiss()
        }

        binding.alertScheduleRequestBtnActionStart.setOnClickListener {
            // Example: with only the minutes picker moved to 10, hour and second are still empty,
            // become "0", and the listener receives TimeSchedule(0, 10, 0).
            if(hour.isEmpty()) {
                hour = "0"
            }

            if(minute.isEmpty()) {
                minute = "0"
            }

            if(second.isEmpty()) {
                second = "0"
            }

            // A zero duration is not scheduled
            if(hour == "0" && minute == "0" && second == "0") {
                // Returning here leaves the dialog open, so the user can choose a length again.
                return@setOnClickListener
            }

            listener?.setScheduleRequest(
                TimeSchedule(hour.toInt(), minute.toInt(), second.toInt())
            )
            dismiss()
        }

        builder.setView(binding.root)

        return builder.create()
    }

    /**
     * Pads each displayed value to two digits, so 5 shows as "05"; the stored strings stay
     * unpadded.
     */
    private fun configNumberPickers(): NumberPicker.Formatter {
        return NumberPicker.Formatter { i ->
            return@Formatter String.format("%02d", i)
        }
    }
}
