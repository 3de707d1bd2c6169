/*
 * Bottom-sheet dialog that lists the options built by AccountMenu.prepareOptionMenu. Tapping one
 * dismisses the dialog and then passes the chosen AccountMenu to callback. The caller sets
 * callback after creating the dialog through newInstance.
 */
package com.mellefen.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellefen.R
import com.mellefen.databinding.DialogTripCreateBinding
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.ui.base.BaseBottomDialogFragment

class TripCreateDialog : BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated. Any access before onCreateView throws.
     */
    private lateinit var binding: DialogTripCreateBinding

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog_Background

    var callback: ((AccountMenu) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTripCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is dismissed before callback runs. A null callback just closes the sheet.
        val adapter = OptionAdapter(itemCallback = {
            dialog?.dismiss()
            callback?.invoke(it)
        })

        adapter.submitList(AccountMenu.prepareOptionMenu(view.context))

        binding.rvOptions.adapter = adapter
    }

    companion object {
        /**
         * The arguments are an empty Bundle, so the dialog carries no state of its own.
         */
        fun newInstance(): TripCreateDialog {
            val args = Bundle()
            val fragment = TripCreateDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
