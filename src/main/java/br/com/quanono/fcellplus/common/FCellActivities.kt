/*
 * Lets every activity that extends this class show a message as a custom banner at the top of its
 * window. The call launches a coroutine on the IO dispatcher, but all of the work runs after a
 * switch to the main thread. There it builds a Material Snackbar, replaces its content with an
 * inflated snack bar layout colored by alert type, and shows it.
 */
package br.com.quanono.fcellplus.common

import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.databinding.LayoutSnackBarBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class FCellActivities : AppCompatActivity() {
    fun showSnackBarMessage(message: String, alertType: EnumAlertType) {
        val mScope = CoroutineScope(Dispatchers.IO)
        mScope.launch {
            lateinit var binding: LayoutSnackBarBinding
            // Views may only be created and changed on the main thread, so building and showing
            // the banner both happen inside this block.
            withContext(Dispatchers.Main) {
                val snackbar = Snackbar.make(window.decorView, "", Snackbar.LENGTH_LONG)
                val snackbarLayout = snackbar.view
                // The transparent background lets only the inflated layout's own color show.
                snackbarLayout.setBackgroundResource(android.R.color.transparent)

                // The cast requires the snackbar to sit under a FrameLayout parent; any other
                // parent type makes it throw ClassCastException.
                val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                // getDimension returns pixels as a float, truncated here, so for example 56.7
                // becomes 56.
                params.height = resources.getDimension(R.dimen.snack_bar_height).toInt()
                snackbarLayout.layoutParams = params

                val layout = snackbar.view as Snackbar.SnackbarLayout

                binding = LayoutSnackBarBinding.inflate(layoutInflater)
                val snackView = binding.root

                binding.snackBarTitle.text = message
                binding.snackBarBtnClose.setOnClickListener {
                    snackbar.dismiss()
                }

                // Any alert type other than these two leaves the icon and colors as the inflated
                // layout defines them.
                when (alertType) {
                    EnumAlertType.WARNING -> {
                        binding.snackBarIcon.setImageResource(R.drawable.ic_warning_brown)
                        binding.snackBarRoot.setBackgroundColor(
                            this@FCellActivities.getColorFromAttr(
                                R.attr.helperWarningLighter
                            )
                        )
                        binding.snackBarTitle.setTextColor(
                            this@FCellActivities.getColorFromAttr(
                                R.attr.helperWarningDark
                            )
                        )
                        binding.snackBarBtnClose.setImageResource(R.drawable.ic_close_brown)
                    }

                    EnumAlertType.SUCCESS -> {
                        binding.snackBarIcon.setImageResource(R.drawable.ic_check_green)
                        binding.snackBarRoot.setBackgroundColor(
                            this@FCellActivities.getColorFromAttr(
                                R.attr.helperSuccessLighter
                            )
                        )
                        binding.snackBarTitle.setTextColor(
                            this@FCellActivities.getColorFromAttr(
                                R.attr.helperSuccessDarker
                            )
                        )
                        binding.snackBarBtnClose.setImageResource(R.drawable.ic_close_green)
                    }

                    else -> {}
                }

                // Clearing the padding and inserting at index 0 puts the custom view first, ahead
                // of the snackbar's default text and action views, edge to edge.
                layout.setPadding(0, 0, 0, 0)
                layout.addView(snackView, 0)
                // Overrides the LENGTH_LONG given to make, so the banner stays for 3000
                // milliseconds unless the close button dismisses it earlier.
                snackbar.duration = 3000
                snackbar.show()
            }
        }
    }
}
