/*
 * Lists security contact phone numbers in a RecyclerView, one row per number. Because the source
 * is a Set, no two equal entries appear, and rows follow the Set's iteration order. Binding looks
 * each item up by position in that order.
 */
package br.com.quanono.fcellplus.ui.services.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fcellplus.data.model.common.PhoneNumber
import br.com.quanono.fcellplus.databinding.ViewholderNumbersContactSecurityBinding

class NumbersContactSecurityAdapter(private val list: Set<PhoneNumber>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here, since RecyclerView adds it to the parent when laying out.
        val binding = ViewholderNumbersContactSecurityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NumberContactViewHolder(binding)
    }

    /**
     * elementAt walks the Set from its start, so position 3 steps past three elements first; a
     * LinkedHashSet keeps insertion order, while other Sets may not.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NumberContactViewHolder).bind(list.elementAt(position))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class NumberContactViewHolder(val binding: ViewholderNumbersContactSecurityBinding)
        : RecyclerView.ViewHolder(binding.root){

        /**
         * Only the number is shown, and it replaces any text left from a recycled row.
         */
        fun bind(phoneNumber: PhoneNumber){
            binding.apply {
                configCaptionSecurityContactNumber.text = phoneNumber.number
            }
        }
    }
}
