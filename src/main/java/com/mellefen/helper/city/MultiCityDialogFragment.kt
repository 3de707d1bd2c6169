/*
 * A full-screen dialog for picking several cities. The caller hands over cities with addCities and
 * sets callback before the view is created, since onViewCreated copies the cities into a new
 * MultiCityAdapter. Typing in the search field filters the adapter on each change. Done returns
 * the checked cities through callback and dismisses, or shows a toast when none are checked. Back
 * and outside touches don't close the dialog, but the toolbar's navigation button dismisses it
 * without calling back.
 */
package com.mellefen.helper.city

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.DividerItemDecoration
import com.mellefen.R
import com.mellefen.databinding.LayoutSearchListBinding
import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.ui.base.BaseDialogFragment

class MultiCityDialogFragment : BaseDialogFragment() {

    private lateinit var binding: LayoutSearchListBinding

    /**
     * Read only once, in onViewCreated. Later addCities calls don't reach a list that is already
     * shown.
     */
    private val cities: MutableList<IdName> = mutableListOf()

    private lateinit var multiCityAdapter: MultiCityAdapter

    /**
     * Called only from Done, and only with a non-empty list.
     */
    var callback: ((checkedList: List<IdName>) -> Unit)? = null

    companion object {

        fun newInstance(): MultiCityDialogFragment {
            val bundle = Bundle()
            return MultiCityDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Replaces any earlier cities rather than appending.
     */
    fun addCities(cities: List<IdName>) {
        this.cities.clear()
        this.cities.addAll(cities)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen)
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this blocks every dismissal except Done and the toolbar
        // button.
        isCancelable = false
        dialog.window?.apply {
            // Opens the soft keyboard along with the dialog, for the search field.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // requestFeature has to run before the window's content is set, so it is done here at
            // creation.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LayoutSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.apply {

            visibility = View.VISIBLE

            setOnClickListener {

                // Reads the adapter's full list, so cities checked and then hidden by the search
                // still count.
                val checkedList = multiCityAdapter.checkedList

                if (checkedList.isEmpty())
                    baseActivity.showToast("Select at-least one city")
                else {
                    callback?.invoke(checkedList)
                    dialog?.dismiss()
                }
            }
        }

        with(binding.appToolbar) {
            title = getString(R.string.hint_city)
            setNavigationOnClickListener { dialog?.dismiss() }
        }

        multiCityAdapter = MultiCityAdapter()
        // A copy, so the adapter never holds the fragment's own list.
        multiCityAdapter.addItems(cities.toMutableList())

        binding.rvCity.apply {

            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = multiCityAdapter
        }

        binding.tilSearch.editText!!.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                // Runs the adapter's filter again on every text change. An empty text is passed
                // along like any other.
                multiCityAdapter.filter.filter(text)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so the search field is the keyboard's target.
        binding.tilSearch.editText!!.requestFocus()
    }
}
