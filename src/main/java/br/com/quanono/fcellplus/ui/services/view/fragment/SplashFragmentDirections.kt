/*
 * Supplies the navigation action from the splash screen to the main screen, offered only through
 * the companion factory.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.quanono.fcellplus.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)
  }
}
