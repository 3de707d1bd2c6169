/*
 * Shows a bottom sheet listing contacts under a title, both read from navigation arguments, and
 * calls whichever contact the user taps. onCreateView inflates the binding. onViewCreated then
 * sets the title, wires a ContactAdapter whose callback calls the number and dismisses the sheet,
 * and submits the contacts.
 */
package com.mellefen.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mellefen.databinding.DialogCallBottomBinding
import com.mellefen.extension.makeCall
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CallBottomDialog : BottomSheetDialogFragment() {

    val args: CallBottomDialogArgs by navArgs()
    private lateinit var binding: DialogCallBottomBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCallBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.text = args.title
        val adapter = ContactAdapter { model ->
            requireActivity().makeCall(model.mobileNumber)
            dialog?.dismiss()
        }
        binding.rvContact.adapter = adapter
        // ListAdapter takes a List, so the argument array is copied into one.
        adapter.submitList(args.contacts.toList())
    }

    companion object {

        /**
         * Builds the dialog from a ready Bundle outside navigation; args still reads it from the
         * fragment arguments through navArgs.
         */
        fun newInstance(args: Bundle): CallBottomDialog {
            val dialog = CallBottomDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
