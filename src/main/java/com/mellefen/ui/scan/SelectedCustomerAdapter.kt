/*
 * Lists the selected clients by name, each with a count looked up by client id, and draws a
 * divider under every row except the last. The list and the counts are fixed when the adapter is
 * built.
 */
package com.mellefen.ui.scan

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mellefen.databinding.ClientPkgCountListItemBinding
import com.mellefen.model.trips.ClientModel

/**
 * The sparse array maps a client id to the count shown beside that client's name.
 */
class SelectedCustomerAdapter(private val list: List<ClientModel>, private val sparseArray: SparseIntArray) :
    RecyclerView.Adapter<SelectedCustomerAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ClientPkgCountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        with(holder.binding) {
            textTitle.text = model.clientName
            // A client id missing from the array shows 0 because of the default passed to the
            // lookup.
            textCount.text = "${sparseArray[model.clientId, 0]}"
            // With 3 clients, only position 2 hides its divider, so no line appears under the
            // final row.
            viewDiv.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    class ViewHolder(val binding: ClientPkgCountListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
