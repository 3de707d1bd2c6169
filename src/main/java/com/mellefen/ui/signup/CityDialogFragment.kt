/*
 * Presents a full-screen search dialog for picking a city that cannot be dismissed by a touch
 * outside it or by the back button. The caller supplies cities with addCities and an optional hint
 * with setInputHint before the view is created. onViewCreated copies the cities into a CityAdapter
 * and sends every text change in the search field to the adapter's filter. Choosing a row passes
 * the entry to callback and then dismisses, and onDismiss then runs onDismissCallback.
 */
package com.mellefen.ui.signup

import android.app.Dialog
import android.content.DialogInterface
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellefen.R
import com.mellefen.databinding.LayoutSearchListBinding
import com.mellefen.model.IdName
import com.mellefen.ui.base.BaseDialogFragment

class CityDialogFragment : BaseDialogFragment() {
    /**
     * Read only when a row is tapped, so it can be set at any time before then.
     */
    var callback: ((IdName) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var hintText: String? = null
    private lateinit var binding: LayoutSearchListBinding
    private val cities = mutableListOf<IdName>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Replaces the held list; it is read only in onViewCreated, so calls made after the view
     * exists do not reach the adapter.
     */
    fun addCities(cities: List<IdName>) {
        this.cities.clear()
        this.cities.addAll(cities)
    }

    fun setInputHint(value: String) {
        hintText = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).apply {
            setCanceledOnTouchOutside(false)
            // The fragment's cancelable flag also stops the back button from closing the dialog;
            // only the toolbar navigation or a choice dismisses it.
            this@CityDialogFragment.isCancelable = false
            window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                // A window feature must be requested before the dialog's content is set, which
                // happens after onCreateDialog returns.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolbar.title = getString(R.string.hint_city)
        binding.appToolbar.setNavigationOnClickListener { dialog?.dismiss() }
        val adapter = CityAdapter(
            view.context,
            {
                callback?.invoke(it)
                dialog?.dismiss()
            }
        )
        // A copy is passed, so the adapter and its filter keep a list separate from cities.
        adapter.addItems(cities.toMutableList())
        // Without a non-empty hint, the layout's own hint stays in place.
        if (!hintText.isNullOrEmpty()) {
            binding.tvSearch.hint = hintText
        }
        binding.rvCity.run {
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            this.adapter = adapter
        }
        binding.tilSearch.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The filter is first created here, after addItems, so it searches the full city
                // list.
                adapter.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Focus moves to the search field each time the dialog resumes, so typing goes straight to
        // the filter.
        binding.tilSearch.editText!!.requestFocus()
    }

    companion object {
        /**
         * Attaches an empty arguments bundle; cities, hint and callback are set through the
         * members afterwards.
         */
        fun newInstance() =
            CityDialogFragment().apply {
                val args = Bundle()
                arguments = args
            }
    }
}
