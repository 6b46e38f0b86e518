package br.com.quanono.fcellplus.ui.services.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fcellplus.common.formatDistance
import br.com.quanono.fcellplus.common.formatSteps
import br.com.quanono.fcellplus.data.local.database.entity.StatisticEntity
import br.com.quanono.fcellplus.databinding.EstatisticasListItemBinding

/**
 * One row per day: its date, steps and distance.
 */
class StatisticAdapter : RecyclerView.Adapter<StatisticAdapter.StatisticViewHolder>() {

    private var statisticEntities: List<StatisticEntity> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setStatisticEntities(list: List<StatisticEntity>) {
        statisticEntities = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticViewHolder {
        val binding =
            EstatisticasListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatisticViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatisticViewHolder, position: Int) {
        holder.bind(statisticEntities[position])
    }

    override fun getItemCount(): Int = statisticEntities.size

    inner class StatisticViewHolder(val binding: EstatisticasListItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(statistic: StatisticEntity) {
            binding.apply {
                estisticasData.text = statistic.date
                estisticasPassos.text = statistic.steps.formatSteps()
                estisticasDistancia.text = statistic.distance.formatDistance()
            }
        }
    }
}
