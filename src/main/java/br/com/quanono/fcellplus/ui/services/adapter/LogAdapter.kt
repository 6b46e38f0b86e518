/*
 * Shows a fixed list of log entities in a RecyclerView, with one row per entity giving its status
 * and its date. onCreateViewHolder inflates the row binding and onBindViewHolder fills it from the
 * item at that position.
 */
package br.com.quanono.fcellplus.ui.services.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fcellplus.data.local.database.entity.LogEntity
import br.com.quanono.fcellplus.databinding.ViewholderLogsBinding

class LogAdapter(private val list: List<LogEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding =
            ViewholderLogsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a LogViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LogViewHolder).bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class LogViewHolder(val binding: ViewholderLogsBinding)
        : RecyclerView.ViewHolder(binding.root){

        /**
         * Both text fields are set on every bind, so a recycled row never keeps the previous
         * entry's text.
         */
        fun bind(log: LogEntity) {
            binding.apply {
                txtStatusLog.text = log.status
                txtTimestampLog.text = log.date
            }
        }
    }
}
