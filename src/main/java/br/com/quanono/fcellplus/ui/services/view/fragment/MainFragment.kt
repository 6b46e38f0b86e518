/*
 * Hosts a swipeable pager of child-fragment pages with a tab strip. onCreateView inflates the
 * binding, then onViewCreated wires the pager adapter and a mediator that labels each tab, so
 * initLayout relies on the binding already existing.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import br.com.quanono.fcellplus.R
import br.com.quanono.fcellplus.databinding.FragmentMainBinding
import br.com.quanono.fcellplus.ui.services.adapter.ViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    private lateinit var binding: FragmentMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    private fun initLayout() {
        // Titles are null while no activity is attached; the pager may hold at most three pages,
        // since each position indexes this array.
        val titles = arrayOf(
            this.activity?.getString(R.string.titulo_tabs_localizacao),
            this.activity?.getString(R.string.titulo_tabs_panico),
            this.activity?.getString(R.string.titulo_tabs_info)
        )

        binding.viewPager.let {
            it.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            it.adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        }

        // This is attached only after the adapter is set, because the mediator needs an adapter to
        // build its tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
