/*
 * Collects a handwritten signature in a full-screen dialog and saves it as an image at a URI that
 * the caller passes in. The Clear and Done buttons become visible only after the signature pad
 * reports a finished signature. Done saves the bitmap inside a coroutine tied to the fragment
 * lifecycle. It then puts the URI into the previous back-stack entry's SavedStateHandle, under the
 * caller's request code or SIGN_RESULT, and pops this dialog. Any exception in that sequence shows
 * a toast and leaves the dialog open for another try.
 */
package com.mellefen.ui.trips.signature

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogSignatureDeliveryV2Binding
import com.mellefen.extension.saveImage
import com.mellefen.extension.showToast
import com.mellefen.ui.base.BaseDialogFragment
import kotlinx.coroutines.launch
import se.warting.signaturecore.utils.SignedListener

class SignatureDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "SignatureDialog"
        /**
         * Result key used when the caller passes no requestCode, so the caller must watch its
         * SavedStateHandle under this same key.
         */
        const val SIGN_RESULT = "sign_result"
    }

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSignatureDeliveryV2Binding
    private val navArgs by navArgs<SignatureDialogFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).apply {
            setCanceledOnTouchOutside(false)
            // Taken together with the previous line, neither a back press nor an outside tap
            // closes the dialog. Only the toolbar navigation or a successful save closes it.
            this@SignatureDialogFragment.isCancelable = false
            window?.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                // requestFeature must run before content is added to the window, and here it runs
                // while the dialog is created, before any view is attached.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSignatureDeliveryV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            dialog?.dismiss()
        }

        binding.toolbar.subtitle = navArgs.subTitle

        binding.signatureView.setOnSignedListener(object : SignedListener {
            override fun onClear() {
                Log.d(TAG, "onClear")
                // INVISIBLE, unlike GONE, keeps the group's space in the layout, so clearing the
                // pad does not shift the other views.
                binding.grpButton.visibility = View.INVISIBLE
            }

            override fun onSigned() {
                Log.d(TAG, "onSigned")
                binding.grpButton.visibility = View.VISIBLE
            }

            override fun onSigning() {
                Log.d(TAG, "onStartSigning")
            }

            override fun onStartSigning() {
                Log.d(TAG, "onStartSigning")
            }
        })

        binding.clearButton.setOnClickListener {
            binding.signatureView.clear()
        }

        binding.doneButton.setOnClickListener {
            lifecycleScope.launch {
                try {
                    val bitmap = binding.signatureView.signatureBitmap
                    // A missing signUri throws NullPointerException here. The catch below turns it
                    // into a toast, so nothing is saved or returned.
                    val signUri = navArgs.signUri!!
                    signUri.saveImage(bitmap)
                    findNavController().apply {
                        // The result is set before popBackStack so the previous destination can
                        // read it when it resumes. With no previous entry, the safe calls skip
                        // delivery and the dialog still pops.
                        previousBackStackEntry?.savedStateHandle?.set(
                            navArgs.requestCode ?: SIGN_RESULT, signUri
                        )
                        popBackStack()
                    }
                } catch (ex: Exception) {
                    // This fallback text is shown when the exception carries no message.
                    requireContext().showToast(ex.message ?: "Save Signature Error")
                }
            }
        }
    }

}
