/*
 * Shows key-value pairs as rows of a RecyclerView, one row per entry in a list that callers
 * replace directly.
 */
package com.mellefen.ui.trips.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.LayoutAttrRowItemBinding
import com.mellefen.model.KeyValue

class HandOverAdapter : RecyclerView.Adapter<HandOverAdapter.ResultVH>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller has to trigger a refresh
     * afterwards.
     */
    var list: List<KeyValue> = listOf()

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultVH {
        val binding = LayoutAttrRowItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ResultVH(binding)
    }

    override fun onBindViewHolder(holder: ResultVH, position: Int) {
        val keyValue = list[position]
        holder.binding.textKey.text = keyValue.key
        holder.binding.textValue.text = keyValue.value
    }

    class ResultVH(val binding: LayoutAttrRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The divider is hidden once per holder when it is created, and because holders are
         * reused, no row in this adapter shows it.
         */
        init {
            binding.viewDivider.visibility = View.GONE
        }
    }
}
