/*
 * Shows one loan product for the partner held in the activity-wide MitraViewModel, checks whether
 * the user may apply, and runs the application. Control starts in onViewCreated, whose observer
 * passes a successful partner to bindUI. bindUI fills the product views, starts checkEligibility,
 * and wires the apply button to onClickApplyInsurance. A successful application either opens an
 * embedded web page, whose JavaScriptAction bridge reports the result back, or goes straight to
 * showSuccessPopup, which later opens MitraHomeActivity and finishes this one. Back presses pass
 * through canNavigateBack, so web history and the web container close before the fragment leaves.
 */
package com.mellefen.ui.mitra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.FragmentLoanDetailBinding
import com.mellefen.databinding.LayoutAttrRowItemBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.databinding.PaymentDoneInfoBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.makeStrike
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.extension.toPrice
import com.mellefen.model.EMessageType
import com.mellefen.model.mitra.Attribute
import com.mellefen.model.mitra.Product
import com.mellefen.model.mitra.ProductServiceResponse.ProductClass.Partner
import com.mellefen.mvvm.ResultState
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoanDetailFragment : Hilt_LoanDetailFragment() {

    lateinit var binding: FragmentLoanDetailBinding
    /**
     * Set only in bindUI, so reading it before the partner LiveData first succeeds throws for an
     * uninitialised lateinit.
     */
    lateinit var partner: Partner

    /**
     * Kept in a field so the delayed coroutine in showSuccessPopup can dismiss the same dialog and
     * then clear it.
     */
    private var payDoneAlertDialog: AlertDialog? = null
    private val viewModel by activityViewModels<MitraViewModel>()

    /**
     * Created enabled, so it takes every back press while registered; it leaves only when
     * canNavigateBack returns true, and it finishes the activity when the navigation back stack
     * has nothing to pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (canNavigateBack()) {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoanDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // Loading is ignored, an error leaves the screen, and each success rebinds the whole UI,
        // so a repeated emission also repeats the eligibility request and the tracking event.
        viewModel.selectedPartnerLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {
                }

                is ResultState.Success -> bindUI(it.data)
                is ResultState.Error -> findNavController().popBackStack()
            }
        }
    }

    private fun bindUI(selectedPartner: Partner) {
        partner = selectedPartner

        binding.toolbar.title = selectedPartner.caption
        binding.webToolbar.title = selectedPartner.caption

        // A partner without a product fails here with a NullPointerException before any view is
        // filled.
        val product = selectedPartner.product!!
        onBindData(product)

        checkEligibility(
            selectedPartner.eligibilityUrl,
            selectedPartner.clientId
        )

        // Sends an event with the partner caption stored under the key Name.
        val map1 = mutableMapOf("Name" to selectedPartner.caption)
        CleverTapHelper.pushEvent(baseActivity.application, "Mitra Loan Detail Viewed", map1)
        binding.btnApply.setOnSafeClickListener {
            onClickApplyInsurance()
        }

    }

    private fun onClickApplyInsurance() {
        // A missing clientId is sent as 0. The callback gets Loading, then Success or Error. On
        // Success a non-empty webviewUrl opens the web view; a null or "" URL goes straight to the
        // success popup.
        viewModel.applyInsurance(partner.applyUrl, partner.clientId ?: 0) {
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    val webviewUrl = partner.webviewUrl
                    if (!webviewUrl.isNullOrEmpty()) showWebView(webviewUrl)
                    else showSuccessPopup()

                }

                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(
                        it.exception, EMessageType.ALERT_DIALOG
                    )
                }

                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_processing))
                }
            }

        }
    }

    private fun showWebView(webViewUrl: String) {
        binding.webViewContainer.isVisible = true
        binding.webProgressBar.isVisible = true
        // Failure from the page is turned into a back press, which canNavigateBack uses to step
        // back through web history or hide the container.
        val action = JavaScriptAction({ isSuccess, error ->
            Log.d("Loan Detail", "$isSuccess -> $error")

            // The bridge is called off the main thread, so UI work is posted to the lifecycle scope
            lifecycleScope.launch {
                if (isSuccess) showSuccessPopup()
                else requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }, {
            Log.d("Loan Detail", "onBack")

            lifecycleScope.launch {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                // Hides the progress bar that showWebView turned on and shows the loaded page's
                // title as the subtitle.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.webProgressBar.isVisible = false
                    binding.webToolbar.subtitle = view?.title
                }
            }
            with(settings) {
                loadsImagesAutomatically = true
                // JavaScript must be on for the page to reach the bridge objects added below.
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
            }
            canGoBack()
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            loadUrl(webViewUrl)
            // The same object is exposed under three names, so the page can call any of onSuccess,
            // onFailure or onBack through any of them, e.g. success.onSuccess().
            addJavascriptInterface(action, "success")
            addJavascriptInterface(action, "fail")
            addJavascriptInterface(action, "back")
        }
    }

    fun checkEligibility(
        eligibilityUrl: String?,
        clientId: Int?
    ) {

        // When offline, no request is made: the user sees a toast and a back press leaves the
        // screen at once.
        if (baseActivity.isInternetConnected()) {
            viewModel.checkEligible(
                eligibilityUrl,
                clientId
            ) {
                when (it) {
                    is ResultState.Success -> {
                        val data = it.data
                        binding.textProdHint.apply {
                            isVisible = true
                            text = data.message
                        }
                        // Only "SUCCESS" shows the apply button. "APPLIED" hides it but keeps the
                        // hint in its usual colour. Any other status hides it and colours the hint
                        // with the error colour.
                        when (data.status) {
                            "SUCCESS" -> {
                                binding.btnApply.isVisible = true
                            }

                            "APPLIED" -> {
                                binding.btnApply.isVisible = false
                            }

                            else -> {
                                binding.btnApply.isVisible = false
                                binding.textProdHint.setTextColor(
                                    MaterialColors.getColor(
                                        binding.root, com.razorpay.R.attr.colorError
                                    )
                                )
                            }
                        }
                    }

                    is ResultState.Error -> {
                        // A 403 goes to the shared error handler. Any other error gets a dialog
                        // offering retry or leaving.
                        if (it.exception.statusCode == 403) handleApiErrorV2(it.exception)
                        else {
                            val context = baseActivity
                            val errorMessage = it.exception.errorMessage
                            var alertDialog: AlertDialog? = null
                            // This local binding shadows the fragment's binding, which is why the
                            // loading toggle below uses this.binding.
                            val binding = LayoutCustomDialogBinding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            )
                            binding.textTitle.setText(R.string.title_error)
                            binding.textBody.text = errorMessage

                            binding.btnPositive.apply {
                                context.getString(R.string.retry).also { text = it }
                                setOnSafeClickListener {
                                    alertDialog?.dismiss()
                                    // Retry runs the whole check again with the same arguments,
                                    // including the connectivity test.
                                    checkEligibility(eligibilityUrl, clientId)
                                }
                            }
                            binding.btnNegative.apply {
                                setOnSafeClickListener {
                                    alertDialog?.dismiss()
                                    baseActivity.onBackPressedDispatcher.onBackPressed()
                                }
                            }
                            val dialog =
                                MaterialAlertDialogBuilder(context).setView(binding.root).create()
                            // The dialog can't be dismissed without a choice, so the user must
                            // retry or go back.
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            alertDialog = dialog
                            alertDialog.show()
                        }
                    }

                    else -> {}
                }
                // Runs for every state, so the loading overlay is visible only while the state is
                // Loading and hides on both Success and Error.
                this.binding.layoutLoading.isVisible = it is ResultState.Loading
            }
        } else {
            baseActivity.showToast(getString(R.string.please_turn_on_the_internet_connection))
            baseActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onBindData(data: Product) {
        binding.textTitle.text = data.title
        binding.textDesc.text = data.description

        binding.imgProduct.bindThumbnailImage(data.image)

        binding.textMrpPrice.apply {
            // The struck-out MRP shows only when it differs from the sale price, e.g. 500 against
            // 450; its text is set either way.
            isVisible = data.mrpPrice != data.price
            makeStrike()
            text = context.getString(
                R.string.label_price, data.mrpPrice.toPrice()
            )
        }
        binding.textPrice.text =
            getString(
                R.string.label_price, data.price.toPrice()
            )

        // A null or empty attribute list skips bindDisplay, so any rows already in layoutAttr stay
        // as they are.
        data.attributes?.ifEmpty { null }?.let { bindDisplay(it) }

        // The web toolbar's back arrow goes through the same dispatcher path as the system back
        // button.
        binding.webToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun bindDisplay(list: List<Attribute>) {
        // Clearing first keeps rows from piling up when the partner LiveData emits again.
        binding.layoutAttr.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        list.forEach { attr ->
            LayoutAttrRowItemBinding.inflate(inflater, binding.layoutAttr, false).apply {
                textKey.text = attr.key
                textValue.text = attr.value
                binding.layoutAttr.addView(root)
            }
        }

    }

    // Returns true only when neither the web page history nor the web view container consumed the back press
    fun canNavigateBack(): Boolean {
        // goBack is posted to the lifecycle scope, not called directly, and false keeps the
        // fragment on screen while the page steps back.
        return if (binding.webView.canGoBack()) {
            lifecycleScope.launch {
                binding.webView.run {
                    clearCache(true)
                    goBack()
                }
            }
            false
        } else if (binding.webViewContainer.isVisible) {
            // The first back press with no page history closes the web view and wipes its cache
            // and history, so a later opening starts fresh.
            binding.webViewContainer.isVisible = false
            binding.webView.clearCache(true)
            binding.webView.clearHistory()
            false
        } else {
            true
        }
    }

    /**
     * Can be reached both from the apply result and from the web bridge. The dialog can't be
     * cancelled, so the timed coroutine below ends the flow.
     */
    fun showSuccessPopup() {
        val binding = PaymentDoneInfoBinding.inflate(LayoutInflater.from(requireContext()))
        binding.totalAmount.isVisible = false
        binding.paymentReceived.text =
            "${getString(R.string.msg_applied_success)}\nBack to Mellefen Partner App"

        val dialog =
            MaterialAlertDialogBuilder(
                requireContext(),
                net.mellefen.driverapp.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
            ).setView(binding.root).create().apply {
                // The transparent window background leaves only the inflated layout visible.
                window?.run {
                    setBackgroundDrawableResource(android.R.color.transparent)
                }
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

        payDoneAlertDialog = dialog
        payDoneAlertDialog?.show()

        // After 3000 ms the dialog is dismissed if still showing. After 500 ms more, about 3.5 s
        // in total, MitraHomeActivity starts and the current activity finishes. Because the
        // coroutine runs in the fragment's lifecycle scope, it stops if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            delay(3000)
            payDoneAlertDialog?.apply {
                if (isShowing) {
                    dismiss()
                    payDoneAlertDialog = null
                }
            }
            delay(500)
            val intent = Intent(
                requireContext(),
                MitraHomeActivity::class.java
            )
            val activity = baseActivity
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Carries the page's calls to Kotlin. onSuccess passes true and onFailure passes false, both
     * with a null exception, and onBack calls goBackCallback. These methods run off the main
     * thread, so the callbacks must hand any UI work to the main thread.
     */
    class JavaScriptAction(
        val callback: (Boolean, ApiServiceException?) -> Unit, val goBackCallback: () -> Unit
    ) {

        @JavascriptInterface
        fun onSuccess() {
            callback.invoke(true, null)
        }

        @JavascriptInterface
        fun onFailure() {
            callback.invoke(false, null)
        }

        @JavascriptInterface
        fun onBack() {
            goBackCallback.invoke()
        }

    }
}
