/*
 * Shows a full-screen list of the order references passed as navigation arguments, and pops up an
 * entry's child orders when it is tapped. onCreateView sets the binding that onViewCreated then
 * fills with the toolbar subtitle, the close action and the list adapter. Each tap loads child
 * orders in a coroutine on the fragment's lifecycle scope.
 */
package com.mellefen.ui.trips.scan

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogPackageListBinding
import com.mellefen.extension.showChildOrders
import com.mellefen.ui.base.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PackageListDialog : BaseDialogFragment() {

    private val args: PackageListDialogArgs by navArgs()

    /**
     * Holds the last launched child-order load. It is also cancelled with the lifecycle scope when
     * the fragment is destroyed.
     */
    private var childOrderJob: Job? = null

    private lateinit var binding: DialogPackageListBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).apply {
            setCanceledOnTouchOutside(false)
            // Neither outside touches nor the back press close the dialog, so the toolbar
            // navigation button is the visible way out.
            this@PackageListDialog.isCancelable = false
        }

        dialog.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Must run before the window receives its content view.
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPackageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar

        toolbar.subtitle = getString(R.string.label_scanned_count, args.orderReferences.size)

        toolbar.setNavigationOnClickListener { dialog?.dismiss() }

        // Only one child-order popup at a time: a new click cancels the previous one
        val adapter = PackageListAdapter { orderReference, _, _ ->
            childOrderJob?.cancel()
            childOrderJob = lifecycleScope.launch {
                val childOrders = orderReference.getChildOrders()
                view.context.showChildOrders(childOrders)
            }
        }

        // An empty array gives an empty list.
        adapter.submitList(args.orderReferences.toMutableList())

        binding.rvPackages.adapter = adapter
    }
}
