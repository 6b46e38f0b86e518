/*
 * Supplies the three fragments of a ViewPager2, one per tab, through FragmentStateAdapter, which
 * creates them on demand.
 */
package br.com.quanono.fcellplus.ui.services.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.quanono.fcellplus.ui.services.view.fragment.InformationFragment
import br.com.quanono.fcellplus.ui.services.view.fragment.LocalizationFragment
import br.com.quanono.fcellplus.ui.services.view.fragment.PanicFragment

/**
 * This must match the branches in createFragment, because a larger count would fall through to
 * more Information tabs.
 */
private const val NUM_TABS = 3

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    :FragmentStateAdapter(fragmentManager, lifecycle){

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    /**
     * A new fragment is built on each call. Position 0 gives Localization and 1 gives Panic, while
     * 2 and any other value give Information.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position){
            0 -> LocalizationFragment()
            1 -> PanicFragment()
            else -> InformationFragment()
        }
    }
}
