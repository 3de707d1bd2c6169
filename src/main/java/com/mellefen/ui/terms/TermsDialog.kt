/*
 * Shows a full-screen, non-cancellable dialog that loads the terms page named by a TOSResponse
 * argument into a WebView and returns the user's decision to the previous back-stack entry. Back
 * presses are swallowed until setup fails or the page shows the terms were already accepted. For
 * terms not yet accepted, the Accept button appears only after the page finishes loading.
 * Accepting also notifies the hosting activity when it implements TosCallback.
 */
package com.mellefen.ui.terms

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.DialogTermsBinding
import com.mellefen.extension.showToast
import com.mellefen.model.user.TOSResponse
import com.mellefen.ui.base.BaseDialogFragment

class TermsDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTermsBinding

    private lateinit var navController: NavController

    /**
     * Read by the key listener. It turns true only when the terms are already accepted, or just
     * before leaving because the argument is missing.
     */
    private var enableBackPress = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.window?.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                requestFeature(Window.FEATURE_NO_TITLE)
            }
            // Consumes every BACK key-up so the system cannot dismiss the dialog. When
            // enableBackPress is set, the press is forwarded to the activity's dispatcher instead.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (enableBackPress) {
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                    }
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the typed getParcelable on API 33 and later, and the deprecated untyped one with a
        // safe cast below that. Either way, a missing or wrongly typed argument yields null.
        val response = arguments?.let {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(TOS_RESPONSE, TOSResponse::class.java)
            else
                @Suppress("DEPRECATION") it.getParcelable(TOS_RESPONSE) as? TOSResponse
        } ?: kotlin.run {
            // With nothing to show, back is unlocked and the activity is asked to go back; return
            // skips all view wiring.
            enableBackPress = true
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

        navController = findNavController()

        binding.btnAccept.setOnClickListener {
            (baseActivity as? TosCallback)?.onTosAccepted()
            // The result is stored under TERMS_RESULT in the previous entry's SavedStateHandle
            // before popping, so the caller reads true on return.
            navController.previousBackStackEntry?.savedStateHandle?.set(TERMS_RESULT, true)
            navController.popBackStack()
        }
        binding.btnCancel.visibility = View.GONE
        binding.btnCancel.setOnClickListener {
            navController.previousBackStackEntry?.savedStateHandle?.set(TERMS_RESULT, false)
            navController.popBackStack()
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Log.i(TAG, "onPageFinished -> $url")
                binding.progressBar.visibility = View.GONE
                // The comparison ignores case, so "accepted" also unlocks back and keeps Accept
                // hidden. Any other value, including null, shows Accept.
                if (!response.driverTos.equals(TNC_ACCEPTED, true)) {
                    binding.btnAccept.visibility = View.VISIBLE
                } else {
                    enableBackPress = true
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.e(TAG, "onReceivedError -> ${error.description}")
                if (!request.isForMainFrame) return
                context?.showToast("${error.description}")
                // Called for any failed resource request, but only a main page failure shows a
                // toast and leaves.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Navigation away from the terms page is blocked
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return true
            }
        }
        binding.webView.isLongClickable = false
        try {
            // A null tosAbsoluteUrl throws at the !! and lands in the catch, which leaves the same
            // way a load error does.
            val url = response.tosAbsoluteUrl!!
            binding.webView.loadUrl(url)
        } catch (e: Exception) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "TermDialog"
        const val TOS_RESPONSE = "response"
        const val TERMS_RESULT = "TERMS_RESULT"
        const val TNC_ACCEPTED = "Accepted"
    }
}
