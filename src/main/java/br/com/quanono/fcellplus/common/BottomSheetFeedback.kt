/*
 * Shows a non-cancelable bottom sheet with three buttons and forwards the user's choice to a
 * listener passed in through the fragment arguments. newInstance stores the listener as a
 * Serializable, and onCreateDialog reads it back, inflates the layout and wires the buttons. Each
 * button calls its listener method and then dismisses the sheet.
 */
package br.com.quanono.fcellplus.common

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import br.com.quanono.fcellplus.databinding.BottomsheetFeedbackBinding
import br.com.quanono.fcellplus.ui.services.listener.IBottomSheetFeedback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetFeedback : BottomSheetDialogFragment() {
    private var listener: IBottomSheetFeedback? = null
    private lateinit var binding: BottomsheetFeedbackBinding

    companion object {
        private const val LISTENER = "LISTENER"

        /**
         * Keeping the listener in the arguments lets the framework restore it when it recreates
         * the fragment. The implementation therefore has to be serializable.
         */
        fun newInstance(listener: IBottomSheetFeedback): BottomSheetFeedback {
            val args = Bundle()
            args.putSerializable(LISTENER, listener)
            val fragment = BottomSheetFeedback()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // API 33 added the typed getSerializable. Older versions use the untyped call and a cast.
        listener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(LISTENER, IBottomSheetFeedback::class.java)
        } else {
            requireArguments().getSerializable(LISTENER) as IBottomSheetFeedback
        }
        val dialog = BottomSheetDialog(requireContext())
        binding = BottomsheetFeedbackBinding.inflate(requireActivity().layoutInflater)
        initView()
        // Back presses and outside taps do not close the sheet, so the only way out is one of the
        // three buttons.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        return dialog
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            listener?.closeFeedback()
            dismiss()
        }

        binding.btnReplyLater.setOnClickListener {
            listener?.replyLaterFeedback()
            dismiss()
        }

        binding.btnLeaveFeedback.setOnClickListener {
            listener?.leaveFeedback()
            dismiss()
        }
    }
}
