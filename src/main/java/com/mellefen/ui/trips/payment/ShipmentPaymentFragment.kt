/*
 * Runs the cash-on-delivery collection screen for one stop of a trip. Once the trip details
 * resolve the stop's order, it asks the view model for a stored payment-app transaction: if there
 * is one, that transaction goes straight to the server; otherwise it builds the payment-mode form
 * and checks the server's payment status. Cash and card collections are reported to the server
 * directly, while the Obronex mode goes through EzeAPI: initialize, then a UPI pay or
 * get-transaction call, each answered in onActivityResult by request code. selectedObronexAPI
 * carries the chosen next call across the initialize round trip, and a preference flag marks a
 * started payment until it is updated or cancelled.
 */
package com.mellefen.ui.trips.payment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentShipmentPaymentBinding
import com.mellefen.databinding.PaymentDoneInfoBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.isAppInstalled
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.openChromeBrowser
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showRetryAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.extension.toPriceWithSymbol
import com.mellefen.obronex.validateAuthorizedTransaction
import com.mellefen.model.EMessageType
import com.mellefen.model.payment.PaymentMode
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.workflow.ScreenModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.fendania.api.EzeAPI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class ShipmentPaymentFragment : Hilt_ShipmentPaymentFragment() {

    /**
     * tripDetail and orderModel are assigned together in the trip-details observer just before
     * checkTransactionStatus runs; the methods below read them, so none of those may run before
     * that observer's first matching success.
     */
    private lateinit var tripDetail: TripDetail
    private lateinit var orderModel: OrderModel
    internal lateinit var binding: FragmentShipmentPaymentBinding
    private lateinit var paymentModeAdapter: PaymentModeAdapter
    private val viewModel: TripViewModel by activityViewModels()
    private var driverPhoneNumber: String? = null
    val args: ShipmentPaymentFragmentArgs by navArgs()
    /**
     * Chooses which EzeAPI call follows a successful initialize. onActivityResult treats any value
     * other than REQUEST_TYPE_UPI as the get-transaction path.
     */
    private var selectedObronexAPI: Int = 0 // REQUEST_TYPE_UPI or REQUEST_TYPE_CHECK_STATUS
    /**
     * Kept so the delayed coroutine in showPaymentDonePopup can dismiss the dialog it showed.
     */
    private var payDoneAlertDialog: AlertDialog? = null
    /**
     * Read once in onViewCreated; updatePaymentMode uses it to decide whether to offer the
     * download link. An install made while this view exists is not picked up until the view is
     * created again.
     */
    private var obronexAppInstalled = false
    /**
     * Stays null unless the remote config value starts with "http".
     */
    private var obronexApkLink: String? = null

    companion object {
        const val TAG = "CollectPayment"
        /**
         * The REQUEST_TYPE values are only stored in selectedObronexAPI. The REQUEST_CODE values
         * tell EzeAPI results apart in onActivityResult.
         */
        const val REQUEST_TYPE_UPI = 10018
        const val REQUEST_TYPE_CHECK_STATUS = 10019
        const val REQUEST_CODE_INITIALIZE = 10001
        /**
         * Key under which showPaymentDonePopup records true with the view model once a payment has
         * been recorded.
         */
        const val SH_PAYMENT_RESULT = "sh_payment_result"

        const val REQUEST_CODE_PAY = 10016
        const val REQUEST_CODE_CHECK_STATUS = 10019

        // preparing Request
        fun prepareInitializeRequest(res: Resources): JSONObject {
            val request = JSONObject()
            request.put("demoAppKey", res.getString(R.string.obronex_app_key))
            request.put("prodAppKey", res.getString(R.string.obronex_app_key))
            request.put("merchantName", "Example Merchant")
            request.put("userName", res.getString(R.string.obronex_username))
            request.put("currencyCode", res.getString(R.string.currency_code))
            request.put("appMode", res.getString(R.string.obronex_app_mode))
            request.put("captureSignature", "true")
            request.put("prepareDevice", "false")
            return request
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShipmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked on every view creation, so the download option reflects the install state at
        // that moment.
        obronexAppInstalled = baseActivity.isAppInstalled()
        // Any exception from remote config yields null, and a value without the http prefix is
        // dropped. Either way updatePaymentMode then hides the download option.
        obronexApkLink = try {
            Firebase.remoteConfig.getString("obronex_apk_link")
                .takeIf { it.startsWith("http") }
        } catch (e: Exception) {
            null
        }
        /*** Close Screen as onBind is not triggered yet **/
        binding.root.visibility = View.GONE
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.btnDownloadApk.apply {
            makeUnderline()
            setOnSafeClickListener {
                // Without a link the tap does nothing.
                if (obronexApkLink.isNullOrEmpty()) return@setOnSafeClickListener
                baseActivity.openChromeBrowser(obronexApkLink)
            }
        }
        // A driver-details error finishes the whole activity, not just this fragment.
        viewModel.driverDetails.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Success -> driverPhoneNumber = state.data.phoneNumber!!
                is ResultState.Error -> baseActivity.finish()
                else -> {
                }
            }
        }
        // Because the view model is activity-scoped, each new Success emission re-runs
        // checkTransactionStatus for the current stop.
        viewModel.tripDetails.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    // If args.stopId matches no stop, or the stop has no order, the screen is left
                    // by a back press instead of being shown.
                    state.data.findStopById(args.stopId)?.orderModel?.let {
                        tripDetail = state.data
                        orderModel = it
                        checkTransactionStatus()
                    } ?: requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is ResultState.Error -> requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun checkTransactionStatus() {
        // getTxnJsonObject is called inside a lifecycleScope coroutine. A non-null JSON for this
        // order number skips the form entirely and goes to the server update; only a null result
        // builds the form.
        lifecycleScope.launch {
            val txnJsonObject = viewModel.getTxnJsonObject(orderModel.number!!)
            txnJsonObject?.let {
                // Already Available Transaction, Just Update to Server
                onUpdateObroNexTransaction(txnJsonObject)
            } ?: run { onBindData() }
        }
    }

    /**
     * Fills the form for the resolved order, wires both buttons, and ends with a server status
     * check. That check keeps the screen hidden until the order turns out to be unpaid.
     */
    private fun onBindData() {
        with(orderModel.number!!) {
            binding.toolbar.subtitle = this
        }
        // Each selection in the list updates the footer and the button text through
        // updatePaymentMode.
        paymentModeAdapter = PaymentModeAdapter({ selectedType ->
            updatePaymentMode(selectedType.mode)
        })
        binding.rvPaymentType.adapter = paymentModeAdapter
        // The enabled flags come from the workflow screen of the reached stop. If no screen is
        // found, both count as disabled.
        val reachedOrder: ScreenModel? = tripDetail.getReachedStopScreen(
            orderModel.orderWorkflowId
        )
        val isCashFreeEnabled: Boolean = reachedOrder?.cashFreePaymentEnabled ?: false
        val isCardPaymentEnabled: Boolean = reachedOrder?.cardPaymentEnabled ?: false
        paymentModeAdapter.submitList(
            PaymentMode.preparePaymentType(
                requireContext(),
                isCashFreeEnabled,
                isCardPaymentEnabled,
            )
        )
        binding.tvTotalAmt.text = orderModel.codPayment.toPriceWithSymbol(resources)

        // Applies the adapter's initial selection, so the footer and button text match it before
        // any tap.
        updatePaymentMode(paymentModeAdapter.selectedPaymentModeId)
        // The manual check-status button is only offered when cash-free payment is enabled for the
        // stop.
        binding.checkStatusGroup.visibility = if (isCashFreeEnabled) View.VISIBLE else View.GONE

        binding.btnSubmit.setOnSafeClickListener {
            swipeForPayment()
        }
        binding.btnCheckStatus.setOnSafeClickListener {
            checkShipmentPaymentStatus()
        }
        /*** First Check Pay Status **/
        checkShipmentPaymentStatus()
    }

    /**
     * Hides the screen, then asks the server whether this order is already paid. proceedCallback
     * runs only when the server reports it unpaid. A paid order shows the info dialog instead, and
     * an error shows a retry sheet with the same callback. When offline, the retry dialog calls
     * this method again with the same callback, and its other action only reveals the screen.
     */
    internal fun checkShipmentPaymentStatus(proceedCallback: (() -> Unit)? = null) {
        binding.root.visibility = View.GONE
        if (!baseActivity.isInternetConnected()) {
            baseActivity.showRetryAlertDialog(
                "No Network",
                getString(R.string.please_turn_on_the_internet_connection),
                { checkShipmentPaymentStatus(proceedCallback) },
                { binding.root.visibility = View.VISIBLE }
            )
            return
        }
        // Loading shows the progress dialog; Error and Success both hide it before acting.
        viewModel.checkPaymentStatus(orderModel) { state ->
            if (state is ResultState.Error) {
                hideLoading()
                binding.root.visibility = View.VISIBLE
                handleApiErrorV2(
                    state.exception,
                    EMessageType.RETRY_BOTTOM_SHEET_DIALOG,
                    retry = ShipmentPaymentFragmentCheckShipmentPaymentStatusClosure3x1(this, proceedCallback)
                )
            } else if (state is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.checking)
            } else if (state is ResultState.Success) {
                hideLoading()
                val psResponse = state.data
                // For example, status true with paymentMode "UPI" shows "Payment has been received
                // via upi successfully". A null mode leaves a blank in the message.
                if (psResponse.status) {
                    requireContext().showInfoBottomDialog(
                        title = "Payment Done",
                        message = "Payment has been received via ${psResponse.paymentMode?.lowercase() ?: ""} successfully",
                        positiveClick = ShipmentPaymentFragmentCheckShipmentPaymentStatusClosure3x2(this, psResponse)
                    )
                } else {
                    // The callback runs before the screen is revealed, so a callback that hides
                    // the screen again, such as initObronex, wins.
                    proceedCallback?.invoke()
                    binding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Collection goes through checkShipmentPaymentStatus first, so it only proceeds while the
     * server still reports the order unpaid.
     */
    private fun swipeForPayment() {
        checkShipmentPaymentStatus {
            val selectedMode = paymentModeAdapter.selectedPaymentModeId
            // Card and cash are reported as paid for the full COD amount with no device step.
            // Obronex sets the pending call to UPI and starts initialization. Any other mode id
            // does nothing.
            if (selectedMode in arrayOf("Debit/Credit Card", "Cash")) {
                onUpdatePaymentStatus(
                    PaymentStatusResponse(
                        status = true,
                        paymentMode = selectedMode,
                        amount = orderModel.codPayment
                    )
                )
            } else if (selectedMode == "Obronex") {
                selectedObronexAPI = REQUEST_TYPE_UPI
                initObronex()
            }
        }
    }

    /**
     * Results that arrive after the view or context is gone are ignored. An error finishes the
     * activity.
     */
    private fun onUpdatePaymentStatus(paymentStatusResponse: PaymentStatusResponse) {
        viewModel.updatePaymentStatus(orderModel, paymentStatusResponse) { state ->
            if (view != null && context != null) {
                if (state is ResultState.Error) {
                    baseActivity.finish()
                } else if (state is ResultState.Loading) {

                } else if (state is ResultState.Success) {
                    // A null mode is shown as "Online".
                    showPaymentDonePopup(paymentStatusResponse.paymentMode ?: "Online")
                }
            }
        }
    }

    @Deprecated("As /checkpaymentstatus API checking from obronex API. So no need to check from the app side")
    private fun onClickCheckPayStatus() {
        selectedObronexAPI = REQUEST_TYPE_CHECK_STATUS
        initObronex()
    }

    private fun initObronex() {
        // The screen stays hidden while the payment app handles the request. It is revealed again
        // by a cancel without response, an error dialog, or a failed update.
        binding.root.visibility = View.GONE
        val request = prepareInitializeRequest(resources)
        Log.d(TAG, "initObronex")
        EzeAPI.initialize(baseActivity, REQUEST_CODE_INITIALIZE, request)
    }

    /**
     * Sets the button text and link visibility for the chosen mode. The computed flag controls the
     * footer, so an unrecognised mode id hides the footer and with it the submit button.
     */
    private fun updatePaymentMode(selectedMode: String) {
        val visible: Boolean = when (selectedMode) {
            "Obronex" -> {
                // Example: app not installed and a valid link gives true, so the link group shows
                // and a toast prompts the install. If the app is installed, or there is no link,
                // the group is hidden.
                val shouldShowDownloadOption = obronexAppInstalled.not() && obronexApkLink.isNullOrEmpty().not()
                binding.grpPaymentLink.visibility = if (shouldShowDownloadOption) View.VISIBLE else View.GONE
                if (shouldShowDownloadOption) {
                    baseActivity.showToast("Download & Install Payment App.")
                }
                binding.btnSubmit.text = getString(R.string.collect_with_upi_online)
                true
            }

            "Debit/Credit Card" -> {
                binding.grpPaymentLink.visibility = View.GONE
                binding.btnSubmit.text = getString(R.string.collected_card)
                true
            }

            "Cash" -> {
                binding.grpPaymentLink.visibility = View.GONE
                binding.btnSubmit.text = getString(R.string.collected_cash)
                true
            }

            else -> false
        }
        binding.layoutFooter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Stores the mode on the in-memory order and records the shipment result before showing
     * anything. The local binding here is the popup's own and shadows the fragment's binding
     * field.
     */
    internal fun showPaymentDonePopup(paymentMode: String) {
        orderModel.paymentMode = paymentMode
        viewModel.setShipmentResult(SH_PAYMENT_RESULT, true)

        val context = requireContext()
        val binding = PaymentDoneInfoBinding.inflate(LayoutInflater.from(context))
        binding.totalAmount.text = orderModel.codPayment.toPriceWithSymbol(context.resources)
        val builder = MaterialAlertDialogBuilder(
            context,
            net.mellefen.driverapp.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
        )
        builder.setView(binding.root)
        val alertDialog = builder.create()
        // A transparent window background lets the popup layout draw its own shape.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The popup cannot be dismissed by back or by an outside tap; only the delayed coroutine
        // closes it.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        payDoneAlertDialog = alertDialog
        alertDialog.show()

        // Auto close after 3 seconds
        lifecycleScope.launch {
            delay(3000)

            // The field is cleared only if the dialog was still showing when the delay ended.
            payDoneAlertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    payDoneAlertDialog = null
                }
            }

            try {
                // Returns to the trip fragment already on the back stack. If that destination is
                // not there (popBackStack returns false), or navigation throws, the activity is
                // finished instead.
                if (findNavController().popBackStack(R.id.fragment_trip, false).not()) {
                    baseActivity.finish()
                }
            } catch (e: Exception) {
                baseActivity.finish()
            }
        }
    }


    /**
     * Sends the full payment-app response to the server for this order. It is reached from the
     * stored-transaction path and from both validation paths. Success clears the initiated flag
     * and shows the done popup as "Obronex". An error offers a retry with the same JSON, or a
     * cancel action built with baseActivity.
     */
    internal fun onUpdateObroNexTransaction(jsonObject: JSONObject) {
        binding.root.visibility = View.GONE
        viewModel.updateObroNexTransaction(orderModel, jsonObject) { state ->
            if (view != null && context != null) {
                if (state is ResultState.Success<*>) {
                    cancelObronexAlreadyInitializeFlag()
                    hideLoading()
                    showPaymentDonePopup("Obronex")
                } else if (state is ResultState.Error) {
                    hideLoading()
                    handleApiErrorV2(
                        state.exception,
                        EMessageType.RETRY_ALERT_DIALOG,
                        retry = ShipmentPaymentFragmentOnUpdateObroNexTransactionClosure1x1(this, jsonObject),
                        cancel = ShipmentPaymentFragmentOnUpdateObroNexTransactionClosure1x2(baseActivity),
                    )
                } else if (state is ResultState.Loading) {
                    baseActivity.showProgressDialog(R.string.msg_processing)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles the three EzeAPI request codes; any other code goes to the superclass.
        when (requestCode) {
            REQUEST_CODE_INITIALIZE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data?.hasExtra("response") == true) {
                        val result = data.getStringExtra("response") ?: "{}"
                        Log.d(
                            TAG,
                            "Initialize Response -> $result"
                        ) //Sample  {"status":"success"}   Sample {"status":"fail"}
                        val response = JSONObject(result)
                        // Example: {"status":"success"} moves on to the call picked by
                        // selectedObronexAPI, and {"status":"fail"} shows the error dialog. Any
                        // other status value does nothing here, and the screen stays hidden.
                        if (response.getString("status") == "success") {
                            /*** Go To Next Step; Call Api based on Selected Request Type **/
                            if (selectedObronexAPI == REQUEST_TYPE_UPI) {
                                callObronexPay()
                            } else { // REQUEST_TYPE_CHECK_STATUS
                                callObronexGetTransaction()
                            }
                        } else if (response.getString("status") == "fail") {
                            handleObronexError(response)
                        }
                    } else {
                        // RESULT_OK without a response extra is handled the same way as a cancel.
                        handleCanceledResult(data)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    handleCanceledResult(data)
                }
            }

            // A cancelled pay clears the initiated flag; result codes other than OK and CANCELED
            // are ignored.
            REQUEST_CODE_PAY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> validatePayResult(data)
                    Activity.RESULT_CANCELED -> {
                        cancelObronexAlreadyInitializeFlag()
                        handleCanceledResult(data)
                    }

                    else -> {}
                }
            }

            REQUEST_CODE_CHECK_STATUS -> {
                // The initiated flag is cleared before the result code is looked at, so every
                // check-status result clears it.
                cancelObronexAlreadyInitializeFlag()
                when (resultCode) {
                    Activity.RESULT_OK -> validateGetTransactionResult(data)
                    Activity.RESULT_CANCELED -> handleCanceledResult(data)
                    else -> {}
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /****
     * Start: Initiate the payment process (Pay Request)
     */
    private fun callObronexPay() {
        // Fetches the pay request JSON from the server for this order. The initiated flag is set
        // just before the UPI transaction is launched, and it is cleared later by a successful
        // server update or a cancelled pay result.
        viewModel.fetchObronexRequest(orderModel) { state ->
            if (view != null && context != null) {
                if (state is ResultState.Error) {
                    hideLoading()
                    handleApiErrorV2(state.exception, EMessageType.ALERT_DIALOG)
                } else if (state is ResultState.Loading) {
                    baseActivity.showProgressDialog(R.string.msg_processing)
                } else if (state is ResultState.Success) {
                    hideLoading()
                    val payRequest = state.data
                    Log.d(TAG, "Pay Request -> $payRequest")
                    viewModel.dataSource.tripPreferences.isEzePayAlreadyInitiated = true
                    EzeAPI.upiTransaction(baseActivity, REQUEST_CODE_PAY, payRequest)
                }
            }
        }
    }

    private fun validatePayResult(data: Intent?) {
        // The reference lets the Crashlytics key closure in the catch block see the parsed
        // response, or null if parsing itself failed.
        val responseRef = AtomicReference<JSONObject?>(null)
        try {
            // A null intent, malformed JSON, a missing "result" object, or an exception from
            // validateAuthorizedTransaction all land in the catch block and show the same
            // parse-failure message.
            val response = JSONObject(data!!.getStringExtra("response") ?: "{}")
            responseRef.set(response)
            Log.d(TAG, "Pay Response -> $response") //Sample  {"status":"success"}
            if (response.optString("status") == "success") {
                response.getJSONObject("result").optJSONObject("txn").validateAuthorizedTransaction()
                onUpdateObroNexTransaction(response)
            } else {
                handleObronexError(response)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.setCustomKeys(ShipmentPaymentFragmentValidatePayResultClosure(responseRef))
            showTransactionErrorMessage("Failed to Parse Response")
        }
    }
    /**** End: Initiate the payment process (Pay Request) */

    /**
     * Start (Get Transaction): To get transaction details
     */
    private fun callObronexGetTransaction() {
        // The request has the shape
        // {"options":{"references":{"additionalReferences":[orderNumber]}}}, so the lookup is
        // keyed by this order's number.
        val request = JSONObject()
        val options = JSONObject()
        val references = JSONObject()
        val additionalReferences = JSONArray()
        additionalReferences.put(orderModel.number.toString())
        references.put("additionalReferences", additionalReferences)
        options.put("references", references)
        request.put("options", options)
        Log.d(TAG, "Check Status Request -> $request")
        EzeAPI.getTransaction(baseActivity, REQUEST_CODE_CHECK_STATUS, request)
    }

    private fun validateGetTransactionResult(data: Intent?) {
        val responseRef = AtomicReference<JSONObject?>(null)
        try {
            val response = JSONObject(data!!.getStringExtra("response") ?: "{}")
            responseRef.set(response)
            Log.d(TAG, "Check Status Response -> $response")
            if (response.optString("status") == "success") {
                // Exactly one item is checked by validateAuthorizedTransaction. With several
                // items, it is enough that any one is AUTHORIZED and SETTLED with a non-empty
                // txnId. Zero items means the details are not available.
                val nItem = response.getJSONObject("result").getJSONArray("data")
                val itemCount = nItem.length()
                if (itemCount == 1) {
                    nItem.getJSONObject(0).optJSONObject("txn").validateAuthorizedTransaction()
                    onUpdateObroNexTransaction(response)
                } else if (itemCount > 0) {
                    var isSuccess = false
                    // Example: with three items where only the second qualifies, the loop stops at
                    // position 1 and the whole response, not that item, is sent on.
                    for (position in 0 until itemCount) {
                        val jsonObject = nItem.getJSONObject(position).optJSONObject("txn")
                        isSuccess = (
                            jsonObject != null &&
                                jsonObject.optString("txnId").isNotEmpty() &&
                                jsonObject.optString("status")
                                    .equals("AUTHORIZED", ignoreCase = true) &&
                                jsonObject.optString("settlementStatus")
                                    .equals("SETTLED", ignoreCase = true)
                            )
                        if (isSuccess) {
                            break
                        }
                    }
                    if (isSuccess) {
                        onUpdateObroNexTransaction(response)
                    } else {
                        showTransactionErrorMessage("Transaction details might be failed or expired. Please try again")
                    }
                } else {
                    showTransactionErrorMessage("Transaction details not available")
                }
            } else {
                handleObronexError(response)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.setCustomKeys(ShipmentPaymentFragmentValidateGetTransactionResultClosure(responseRef))
            // Shows the exception's own message, such as the one thrown by
            // validateAuthorizedTransaction.
            showTransactionErrorMessage((e.message ?: e.localizedMessage)!!)
        }
    }

    /**
     * Dismissing the alert reveals the hidden screen again so another mode or retry can be chosen.
     */
    private fun showTransactionErrorMessage(message: String) {
        baseActivity.showAlertDialog(message = message) {
            binding.root.visibility = View.VISIBLE
        }
    }

    private fun isAuthorizedTransactionData(jsonObject: JSONObject?) {
        jsonObject?.let {
            val txnId: String = it.optString("txnId")
            if (txnId.isEmpty()) {
                throw Exception("Transaction id not found. Call Support")
            }
            val status: String = it.optString("status")
            if (status.equals("AUTHORIZED", ignoreCase = true).not()) {
                if (status.isEmpty()) {
                    throw Exception("Invalid Transaction status. Call support")
                }
                if (status.equals("EXPIRED", ignoreCase = true)) {
                    throw Exception("Transaction Expired. Please try again")
                }
                if (status.equals("ABORTED", ignoreCase = true)) {
                    throw Exception("Transaction Aborted. Please try again")
                }
                throw Exception("Transaction Failed. Please try again")
            } else {
                Log.d(TAG, "Transaction Status: $status -> $jsonObject")
            }
        } ?: run {
            throw Exception("Transaction id not found. Call Support")
        }
    }

    /**
     * Turns a payment-app response into one alert message. A string "error" is shown as is, and an
     * object error becomes "message - code". A response without "error" is shown as raw JSON, and
     * any exception while reading it is shown as its toString.
     */
    private fun handleObronexError(response: JSONObject) {
        val errorCallback = { message: String ->
            baseActivity.showAlertDialog(
                message = message,
                positiveClick = ShipmentPaymentFragmentHandleObronexErrorErrorCallbackClosure1x1(this)
            )
        }
        try {
            if (response.has("error")) {
                val error = response.get("error")
                if (error is String) {
                    errorCallback(error)
                } else if (error is JSONObject) {
                    // Example: {"error":{"message":"Timeout","code":"E1"}} gives "Timeout - E1".
                    // If either key is missing, getString throws and the catch shows the exception
                    // text instead.
                    errorCallback(
                        "${error.getString("message")} - ${
                            error.getString(
                                "code"
                            )
                        }"
                    )
                } else errorCallback(error.toString())
            } else errorCallback(response.toString())
        } catch (exp: Exception) {
            errorCallback(exp.toString())
        }
    }

    private fun cancelObronexAlreadyInitializeFlag() {
        // The flag is written from a lifecycleScope coroutine rather than inline, so the write
        // happens after the current callback returns.
        lifecycleScope.launch {
            viewModel.dataSource.tripPreferences.isEzePayAlreadyInitiated = false
        }
    }

    private fun handleCanceledResult(data: Intent?) {
        // A cancel that carries a response is explained through handleObronexError. Without one,
        // the screen is just revealed so the user can try again.
        if (data?.hasExtra("response") == true) {
            val result = data.getStringExtra("response") ?: "{}"
            Log.e(TAG, "handleCancelState -> $result")
            handleObronexError(JSONObject(result))
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }
}
