/*
 * Runs the payment step of a trip for the driver: it binds the trip's order, lets the driver
 * settle it by card, cash or UPI, and ends with a customer rating that is sent back with the
 * payment type. Trip details and payment-status results come from the activity-scoped
 * TripViewModel as ResultState values, and onBindData stores the trip that later click handlers
 * read. A cash swipe or a successful status check opens a paid popup, which closes itself after
 * three seconds and then opens the rating dialog. The UPI button asks the view model for a token
 * and then hands the order fields to the Cashfree POS service.
 */
package com.mellefen.ui.trips.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.databinding.FragmentPaymentBinding
import com.mellefen.databinding.PaymentDoneInfoBinding
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.showToast
import com.mellefen.extension.toPrice
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.UPITokenResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.StaticHelper
import com.cashfree.epos_sdk.CFPOSService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    private lateinit var binding: FragmentPaymentBinding
    /**
     * activityViewModels gives this fragment the same TripViewModel instance as its hosting
     * activity, so tripDetails and paymentStatus are read from that shared instance.
     */
    private val viewModel: TripViewModel by activityViewModels()
    /**
     * Kept as a field so the delayed coroutine in showPaymentDonePopup can reach the popup it
     * opened; it is set back to null once dismissed.
     */
    private var payDoneAlertDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Only Success values are bound; Loading and Error leave the layout as it is until details
        // arrive.
        viewModel.tripDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    onBindData(it.data)
                }
                else -> {}
            }
        }

        viewModel.paymentStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {
                    showLoading("Checking Payment Status...")
                }
                is ResultState.Success -> {
                    hideLoading()
                    // A true result counts as paid online and opens the popup with "Online"; false
                    // only shows a toast, so the driver can check again.
                    if (it.data) {
                        showPaymentDonePopup("Online")
                    } else {
                        requireActivity().showToast(getString(R.string.payment_pending_pls_try_again))
                    }
                }
                is ResultState.Error -> {
                    hideLoading()
                    // A status code of 0 closes the hosting activity instead of showing an error;
                    // any other code goes through handleApiErrorV2.
                    if (it.exception.statusCode == 0) {
                        baseActivity.finish()
                    } else {
                        handleApiErrorV2(it.exception)
                    }
                }
            }
        }
    }

    private fun onBindData(tripDetail: TripDetail) {
        // Stored so onClickUpi, navigateToPayment and showPaymentDonePopup can read the trip
        // later; they depend on this running first.
        this.tripDetail = tripDetail
        // Throws if the trip has no order model.
        val orderModel = tripDetail.orderModel!!

        // An order already marked "Paid" skips the payment UI and goes straight to rating with
        // mode "Online".
        if (orderModel.paymentStatus == "Paid") {
            showRatingAlert("Online")
            return
        }

        // A null total counts as 0.0, so no payment is needed; for example 0.0 takes the
        // no-payment branch, while 12.5 takes the payment branch.
        val totalAmount = orderModel.totalAmount ?: 0.0
        val isPaymentRequired = totalAmount > 0.0

        if (isPaymentRequired) {
            binding.btnUpi.setOnClickListener(this::onClickUpi)

            // The listener also fires when a button is unchecked, so only events with isChecked
            // true change the layout.
            binding.btnPaymentType.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (checkedId == R.id.btnCard && isChecked) {
                    binding.paymentTitle.text = getString(R.string.online_payment)
                    binding.paymentIcon.setImageDrawable(
                        requireContext().getCompatDrawable(R.drawable.ic_credit_card)
                    )

                    //Operation for Card
                    binding.btnUpi.visibility = View.GONE
                    binding.swipeBtn.visibility = View.GONE
                    binding.btnCheckStatus.visibility = View.VISIBLE
                    binding.swipeBtn.text = getString(R.string.check_payment_status)
                } else if (checkedId == R.id.btnCash && isChecked) {
                    binding.paymentTitle.text = getString(R.string.collect_cash)
                    binding.paymentIcon.setImageDrawable(
                        requireContext().getCompatDrawable(R.drawable.ic_cash)
                    )

                    //Operation for Cash
                    binding.btnUpi.visibility = View.VISIBLE
                    binding.swipeBtn.visibility = View.VISIBLE
                    binding.btnCheckStatus.visibility = View.GONE
                    binding.swipeBtn.text = getString(R.string.collected_cash)
                }
            }

            //Preselect the order's payment mode
            if (orderModel.paymentMode == "Online") {
                binding.btnPaymentType.check(R.id.btnCard)
            } else {
                binding.btnPaymentType.check(R.id.btnCash)
            }

        } else {
            // If Payment is not required, then just hide the payment UI
            binding.paymentTitle.text = getString(R.string.no_payment)
            binding.paymentIcon.setImageDrawable(
                requireContext().getCompatDrawable(R.drawable.ic_check)
            )

            binding.btnUpi.visibility = View.GONE
            // The toggle group is disabled as well as hidden, so its listener cannot be triggered
            // in this state.
            binding.btnPaymentType.isEnabled = false
            binding.btnPaymentType.visibility = View.GONE
            binding.paymentMode.visibility = View.GONE

            binding.swipeBtn.visibility = View.VISIBLE
            binding.swipeBtn.text = getString(R.string.label_continue)
        }

        binding.tvTotalAmt.text = totalAmount.toPrice(2)
        binding.btnCheckStatus.setOnClickListener {
            // Captures the order model bound here, so a later status check uses this trip's order.
            viewModel.checkPaymentStatus(orderModel, false, PaymentFragmentOnBindDataClosure3x1(this))
        }

        // Finishing the swipe needs a connection; with an amount due it records cash through the
        // paid popup, otherwise it goes straight to rating with an empty payment mode.
        binding.swipeBtn.setOnActiveListener {
            if (requireContext().isInternetConnected()) {
                if (isPaymentRequired) {
                    showPaymentDonePopup("Cash")
                } else {
                    showRatingAlert("")
                }
            } else {
                requireContext().showToast(getString(R.string.please_turn_on_the_internet_connection))
            }
        }
    }

    private fun onClickUpi(view: View) {
        view.hideSoftInput

        // Uses currentOrderModel rather than orderModel; the !! here and on number throw if either
        // is missing.
        val currentOrderModel = this.tripDetail.currentOrderModel!!

        viewModel.generatePaymentToken(currentOrderModel.number!!) {
            when (it) {
                is ResultState.Loading -> baseActivity.showProgressDialog(R.string.msg_processing)

                is ResultState.Success -> {
                    hideLoading()
                    navigateToPayment(it.data)
                }

                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                }
            }
        }
    }

    private fun navigateToPayment(response: UPITokenResponse) {
        val currentOrderModel = this.tripDetail.currentOrderModel!!
        // Every value is a String, so null order fields are turned into text before being handed
        // to the POS service.
        val params: MutableMap<String, String> = HashMap<String, String>()

        params["appId"] = getString(R.string.cashfree_id)
        params["orderId"] = currentOrderModel.number.toString()
        // A null amount is sent as "0.0".
        params["orderAmount"] = (currentOrderModel.totalAmount ?: 0.0f).toString()
        // A missing name, phone or email is sent as an empty string.
        params["customerName"] = currentOrderModel.shippingAddress?.name?.toString() ?: ""
        params["agentAlias"] = getString(R.string.agentAlias)

        params["customerPhone"] = currentOrderModel.customer?.phoneNumber?.toString() ?: ""
        params["customerEmail"] = currentOrderModel.customer?.email?.toString() ?: ""

        // The raw notify URL is kept on the view model, while the request gets the form returned
        // by getUrlWithOutPrefix.
        viewModel.upiUrl = response.notifyUrl
        params["notifyUrl"] = StaticHelper.getUrlWithOutPrefix(
            requireContext(),
            viewModel.dataSource.sessionManager,
            response.notifyUrl.toString(),
        )

        params["orderCurrency"] = getString(R.string.currency_code)

        // Passes the activity, the fields, the token and the stage string to CFPOSService; the
        // payment result is not handled in this method.
        CFPOSService.getCFPOSServiceInstance()
            .collectPayment(
                requireActivity(),
                params,
                response.token,
                getString(R.string.stage)
            )
    }

    /**
     * Opens a dialog that cannot be dismissed; submit only acts when online and when at least part
     * of a star is set, then sends rating and payment_type as multipart form fields.
     */
    private fun showRatingAlert(paymentMode: String) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_submit_trip, null)
        val ratingBar = dialogView.findViewById<RatingBar>(R.id.ratingBar)!!
        val btnSubmit = dialogView.findViewById<Button>(R.id.submit)!!
        val alertDailog = MaterialAlertDialogBuilder(requireContext())
            .setView(dialogView)
            .create()
        // A transparent window background lets the inflated layout's own background show.
        alertDailog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDailog.setCancelable(false)
        alertDailog.setCanceledOnTouchOutside(false)
        alertDailog.show()

        btnSubmit.setOnClickListener {
            if (requireContext().isInternetConnected()) {
                if (ratingBar.rating > 0) {
                    // The dialog is closed before the update starts, so the same rating cannot be
                    // submitted twice from it.
                    alertDailog.cancel()
                    val multipartBodyBuilder = MultipartBody.Builder()
                        .addFormDataPart("rating", "" + ratingBar.rating)
                        .addFormDataPart("payment_type", paymentMode)
                    viewModel.startEndTripUpdateStatus(
                        multipartBodyBuilder,
                        callback = PaymentFragmentShowRatingAlertClosure1x1(this)
                    )
                } else {
                    requireContext().showToast(getString(R.string.please_rate_your_customer))
                }
            }
        }
    }

    //Show the payment done popup, then the rating dialog after a short delay
    fun showPaymentDonePopup(paymentMode: String) {
        val paymentDoneInfoBinding = PaymentDoneInfoBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // Shows the raw text of the total, for example 250.0 appears as "250.0" inside the
        // label_price format.
        paymentDoneInfoBinding.totalAmount.text = getString(
            R.string.label_price,
            tripDetail.orderModel?.totalAmount.toString()
        )

        val alertDalog = MaterialAlertDialogBuilder(
            requireContext(),
            net.mellefen.driverapp.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
        )
            .setView(paymentDoneInfoBinding.root)
            .create()
        alertDalog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so the popup is closed only by the timed dismiss below.
        alertDalog.setCancelable(false)
        alertDalog.setCanceledOnTouchOutside(false)
        payDoneAlertDialog = alertDalog
        payDoneAlertDialog?.show()

        // lifecycleScope follows the fragment, so the wait and the rating dialog are cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            // Dismisses the popup only if it is still showing; the rating dialog opens after the
            // 3000 ms wait either way.
            payDoneAlertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    payDoneAlertDialog = null
                }
            }
            showRatingAlert(paymentMode)
        }
    }

}
