/*
 * Lists child order package numbers and shows a check icon for each checked package. getView
 * builds each row from the layout resource, reads the model through getItem, and fills the package
 * number and the icon's visibility.
 */
package com.mellefen.ui.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mellefen.R
import com.mellefen.model.trips.orders.ChildOrderModel

open class ChildPackageAdapter(
    context: Context,
    private val resource: Int = R.layout.layout_child_pkg_list_item,
    private val list: MutableList<ChildOrderModel>
) : ArrayAdapter<ChildOrderModel>(context, resource, android.R.id.text1, list) {
    private val layoutInflater: LayoutInflater

    init {
        // The inflater is fetched once here and reused for every row.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItem(position: Int): ChildOrderModel {
        // Reads the same list passed to the superclass, so a position outside its range throws
        // IndexOutOfBoundsException.
        return list[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = layoutInflater.inflate(resource, parent, false)
        val item = getItem(position)
        // The safe calls skip a view the layout lacks instead of throwing.
        view.findViewById<TextView>(android.R.id.text1)?.text = item.packageNumber
        view.findViewById<View>(R.id.img_checked)?.visibility = if(item.isChecked) View.VISIBLE else View.GONE
        return view
    }

}
