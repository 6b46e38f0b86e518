/*
 * Gives fragments that extend this class helpers to style the host activity's status bar, set a
 * toolbar title and show a top banner message. The status bar and banner helpers reach the host
 * through requireActivity or requireContext. They therefore throw IllegalStateException if the
 * fragment is not attached. The banner code works like the activity version: a coroutine launched
 * on IO switches to the main thread, builds a Snackbar, swaps in an inflated layout colored by
 * alert type and shows it.
 */
package br.com.quanono.fcellplus.common

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.databinding.LayoutSnackBarBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FCellFragments : Fragment() {
    fun setColorStatusBar() {
        val activity = requireActivity()
        activity.window.apply {
            // A status bar color only takes effect when the translucent flag is off and the window
            // draws system bar backgrounds, so both flags change before the color is set.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor = ContextCompat.getColor(requireContext(), R.color.Ndusk)
        }
    }

    fun setToolbar(view: View, title: String) {
        // The passed view must contain a TextView with this id; otherwise the lookup yields null
        // and setting the text throws.
        val mToolbarLabel = view.findViewById<TextView>(R.id.txt_label_toolbar)
        mToolbarLabel.text = title
    }

    fun changeTextColorStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // android 11
            // Passing the light flag as both value and mask changes only that bit, which gives
            // dark status bar icons; if the controller is null, nothing happens.
            requireActivity().window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // Assigning rather than combining replaces every other system UI visibility flag with
            // just the light status bar flag.
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun showSnackBarMessage(message: String, alertType: EnumAlertType) {
        val mScope = CoroutineScope(Dispatchers.IO)
        mScope.launch {
            lateinit var binding: LayoutSnackBarBinding
            // This block runs later than the call, so requireActivity and requireContext here
            // throw if the fragment has been detached by then.
            withContext(Dispatchers.Main) {
                val snackbar = Snackbar.make(
                    requireActivity().window.decorView, "", Snackbar.LENGTH_LONG
                )
                val snackbarLayout = snackbar.view
                snackbarLayout.setBackgroundResource(android.R.color.transparent)

                // The snackbar's parent must be a FrameLayout, otherwise this cast throws
                // ClassCastException.
                val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.height = resources.getDimension(R.dimen.snack_bar_height).toInt()
                snackbarLayout.layoutParams = params

                val layout = snackbar.view as Snackbar.SnackbarLayout

                binding = LayoutSnackBarBinding.inflate(layoutInflater)
                val snackView = binding.root

                binding.snackBarTitle.text = message
                binding.snackBarBtnClose.setOnClickListener {
                    snackbar.dismiss()
                }

                // Alert types other than these two keep the inflated layout's own icon and colors.
                when (alertType) {
                    EnumAlertType.WARNING -> {
                        binding.snackBarIcon.setImageResource(R.drawable.ic_warning_brown)
                        binding.snackBarRoot.setBackgroundColor(
                            requireContext().getColorFromAttr(
                                R.attr.helperWarningLighter
                            )
                        )
                        binding.snackBarTitle.setTextColor(
                            requireContext().getColorFromAttr(
                                R.attr.helperWarningDark
                            )
                        )
                        binding.snackBarBtnClose.setImageResource(R.drawable.ic_close_brown)
                    }

                    EnumAlertType.SUCCESS -> {
                        binding.snackBarIcon.setImageResource(R.drawable.ic_check_green)
                        binding.snackBarRoot.setBackgroundColor(
                            requireContext().getColorFromAttr(
                                R.attr.helperSuccessLighter
                            )
                        )
                        binding.snackBarTitle.setTextColor(
                            requireContext().getColorFromAttr(
                                R.attr.helperSuccessDarker
                            )
                        )
                        binding.snackBarBtnClose.setImageResource(R.drawable.ic_close_green)
                    }

                    else -> {}
                }

                // With the padding cleared, the custom view goes in at index 0, before the
                // snackbar's default views, and 3000 ms replaces LENGTH_LONG as the display time.
                layout.setPadding(0, 0, 0, 0)
                layout.addView(snackView, 0)
                snackbar.duration = 3000
                snackbar.show()
            }
        }
    }
}
