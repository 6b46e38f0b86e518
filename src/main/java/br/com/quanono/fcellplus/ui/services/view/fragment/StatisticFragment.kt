/*
 * Shows statistic entries in a list, or a placeholder text when there are none. Each new view asks
 * the view model to load entries, then observes its live data for as long as the view lives. Each
 * published list goes to one lazily created adapter and decides which of the two views is visible.
 */
package br.com.quanono.fcellplus.ui.services.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.quanono.fcellplus.common.AnalyticsWrapper
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import br.com.quanono.fcellplus.databinding.FragmentStatisticBinding
import br.com.quanono.fcellplus.ui.services.adapter.StatisticAdapter
import br.com.quanono.fcellplus.ui.services.view_model.StatisticViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StatisticFragment : Hilt_StatisticFragment() {

    /**
     * This is the runtime class's simple name, sent with the screen name on every resume.
     */
    private val TAG = this.javaClass.simpleName

    private lateinit var binding: FragmentStatisticBinding

    private val statisticViewModel: StatisticViewModel by viewModels()

    /**
     * Lazy, so one adapter serves every view this fragment instance creates.
     */
    private val adapter: StatisticAdapter by lazy { StatisticAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatisticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
        observerStatisticData()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.logEventScreen("StatisticFragment", TAG)
    }

    /**
     * Runs on each view creation, so coming back to this screen reloads the entries.
     */
    private fun getData() = statisticViewModel.getStatisticInBetweenTenDays()

    private fun observerStatisticData() {
        statisticViewModel.statisticEntityData.observe(viewLifecycleOwner) {
            // A null or empty list shows only the placeholder; anything else refills the list and
            // shows it.
            if (it.isNullOrEmpty()) emptyView()
            else {
                configRecycler(it)
                showView()
            }
        }
    }

    private fun configRecycler(list: List<StatisticEntity>) {
        adapter.setStatisticEntities(list)

        binding.estatisticasList.adapter = adapter
        // One divider: the list can be published more than once while the view lives.
        if (binding.estatisticasList.itemDecorationCount == 0) binding.estatisticasList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL
            )
        )
        // Declares that the list's own size does not depend on its item count, so content updates
        // need not relayout the list itself.
        binding.estatisticasList.setHasFixedSize(true)
    }

    private fun emptyView() {
        binding.txtNadaExibir.visibility = View.VISIBLE
        binding.estatisticasList.visibility = View.GONE
    }

    private fun showView() {
        binding.txtNadaExibir.visibility = View.GONE
        binding.estatisticasList.visibility = View.VISIBLE
    }
}
