/*
 * Runs the checkout screen for the cart: the user picks a hub from a dropdown and a payment card,
 * then places an order that goes on to Razorpay or Paytm. Hub list and payable total come from the
 * activity-scoped MitraViewModel through LiveData observers set up in onViewCreated. onClickPay
 * requires both selectedHub and paymentType before calling createOrder with a closure that holds
 * the button and this fragment. Paytm outcomes return through the PaytmPaymentTransactionCallback
 * overrides. A delivered response goes to updatePaytmStatus, which ends in a success popup or a
 * retry dialog.
 */
package com.mellefen.ui.mitra.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.databinding.FragmentCheckoutBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.toPrice
import com.mellefen.model.EMessageType
import com.mellefen.model.mitra.CartDetail
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mitra.MitraHomeActivity
import com.mellefen.ui.mitra.MitraViewModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference

@AndroidEntryPoint
class CheckoutFragment : Hilt_CheckoutFragment(), PaytmPaymentTransactionCallback {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCheckoutBinding
    /**
     * Scoped to the host activity, so this fragment sees the same cart and product data as other
     * fragments in that activity.
     */
    private val viewModel by activityViewModels<MitraViewModel>()

    /**
     * Stays null until a dropdown item is picked, and onClickPay stops while it is null.
     */
    private var selectedHub: ProductServiceResponse.Hub? = null

    /**
     * Zero means no method chosen; the card handlers set it to PAYMENT_RAZOR_PAY or PAYMENT_PAYTM,
     * and onClickPay rejects any value of zero or less.
     */
    internal var paymentType = 0

    companion object {
        const val PAYMENT_RAZOR_PAY = 1
        const val PAYMENT_PAYTM = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        // Only Success rebinds the hub dropdown; Loading and Error are ignored here, and a Success
        // with null data throws on the non-null assertion.
        viewModel.productServices.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                onBindHub(it.data!!)
            }
        }

        binding.cardRazor.setOnClickListener(::onClickRazor)

        binding.cardPaytm.setOnClickListener(::onClickPaytm)

        binding.btnContinue.setOnClickListener(::onClickPay)


        // Loading does nothing, so the payable text keeps its previous value until Success
        // arrives.
        viewModel.cartDetail.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {}
                is ResultState.Success -> onBindData(it.data)
                is ResultState.Error -> handleApiErrorV2(it.exception)
            }
        }

    }

    /**
     * Marks Razorpay as chosen and resets the Paytm card; onClickPaytm mirrors this so that only
     * one card shows the green stroke and raised elevation.
     */
    private fun onClickRazor(view: View) {
        with(binding) {
            // The extension property is read only for its side effect; its value is unused.
            view.hideSoftInput
            paymentType = PAYMENT_RAZOR_PAY

            checkRazor.isChecked = true
            cardRazor.strokeColor = view.context.getCompatColor(R.color.full_green)
            cardRazor.cardElevation = 5f

            checkPaytm.isChecked = false
            cardPaytm.strokeColor = view.context.getCompatColor(R.color.list_divider)
            cardPaytm.cardElevation = 0F
        }
    }

    private fun onClickPaytm(view: View) {
        with(binding) {
            view.hideSoftInput
            paymentType = PAYMENT_PAYTM
            checkPaytm.isChecked = true
            cardPaytm.strokeColor = view.context.getCompatColor(R.color.full_green)
            cardPaytm.cardElevation = 5f

            checkRazor.isChecked = false
            cardRazor.strokeColor = view.context.getCompatColor(R.color.list_divider)
            cardRazor.cardElevation = 0F
        }
    }

    /**
     * Builds a new adapter on every successful productServices emission, and a null hubList
     * becomes an empty dropdown rather than an error.
     */
    private fun onBindHub(data: ProductServiceResponse) {
        val adapter =
            CheckoutFragmentOnBindHubHubArrayAdapterClosure(data.hubList.orEmpty().toMutableList(), requireContext())
        val acHub = (binding.tilHub.editText as MaterialAutoCompleteTextView)
        acHub.setAdapter(adapter)
        acHub.setOnItemClickListener { parent, _, position, _ ->
            binding.tilHub.hideSoftInput
            // The safe cast leaves selectedHub null if the item is not a Hub, which later blocks
            // onClickPay.
            selectedHub = parent.getItemAtPosition(position) as? ProductServiceResponse.Hub
            // Passing false skips filtering, so writing the chosen name does not reopen the
            // suggestion list.
            acHub.setText(selectedHub?.name, false)
        }
    }

    private fun onBindData(cartDetail: CartDetail) {
        // The total is formatted by toPrice and then inserted into the label_price template.
        binding.textPayable.text =
            getString(R.string.label_price, cartDetail.totalPayable.toPrice())
    }

    private fun onClickPay(view: View) {
        // Disabled first so repeated taps cannot start two orders; each validation failure below
        // turns it back on, and on the order path the button is handed to the closure still
        // disabled.
        view.isEnabled = false
        view.hideSoftInput

        binding.tilHub.error = null

        if (selectedHub == null) {
            view.isEnabled = true
            binding.root.showSnackBar("Select Hub", anchorView = binding.layoutFooter)
            return
        }
        if (paymentType <= 0) {
            view.isEnabled = true
            binding.root.showSnackBar(
                "Select Payment Method",
                anchorView = binding.layoutFooter
            )
            return
        }

        // The non-null assertion holds because the null case returned above.
        viewModel.createOrder(selectedHub!!, CheckoutFragmentOnClickPayClosure(view, this))
    }

    /**
     * The request reports Loading and then Success or Error; only Success opens Razorpay Checkout,
     * on the host activity, with the returned payload.
     */
    internal fun doRazorPay(orderNumber: String) {
        viewModel.generateRazorRequest(orderNumber) {
            when (it) {
                is ResultState.Error -> {
                    handleApiErrorV2(it.exception, EMessageType.SNACK_BAR)
                    hideLoading()
                }
                is ResultState.Loading -> showLoading(getString(R.string.msg_processing))
                is ResultState.Success -> {
                    hideLoading()

                    val checkOut = Checkout()
                    checkOut.setImage(R.mipmap.ic_launcher)
                    checkOut.open(baseActivity, it.data)
                }
            }
        }
    }


    /**
     * Turns the created order into the Paytm parameter map, and on Success starts the transaction
     * through doPaytm.
     */
    internal fun generateCheckSum(response: OrderCreateResponse) {
        viewModel.generateCheckSum(response) {
            when (it) {
                is ResultState.Success -> {
                    hideLoading()
                    doPaytm(it.data)
                }
                is ResultState.Error -> {
                    hideLoading()
                    requireContext().showAlertDialog(message = it.exception.errorMessage)
                }
                is ResultState.Loading -> showLoading(getString(R.string.msg_processing))
            }
        }
    }

    /**
     * Registers this fragment as the transaction callback, so every Paytm outcome arrives in the
     * overrides below.
     */
    private fun doPaytm(paramMap: HashMap<String, String>) {
        val order = PaytmOrder(paramMap)
        val transactionManager =
            TransactionManager(order, this@CheckoutFragment)
        // With app invoke off, the transaction does not hand off to the Paytm app.
        transactionManager.setAppInvokeEnabled(false)
        // request code of the Paytm transaction
        transactionManager.startTransaction(requireActivity(), 16)
    }

    override fun onTransactionResponse(inResponse: Bundle?) {
        // The raw Paytm bundle is forwarded unchanged, and the same bundle is kept for a retry.
        viewModel.updatePaytmStatus(inResponse) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()

                    val context = baseActivity
                    // The click closures are built before the dialog exists, so they share this
                    // holder, which is filled once the dialog is created.
                    val dialog = AtomicReference<AlertDialog?>()
                    // This local binding shadows the fragment's binding within this branch.
                    val binding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(context))
                    binding.let {
                        it.textTitle.setText(R.string.title_error)
                        it.textBody.text = "Order not created successfully"
                        it.btnPositive.text = context.getString(R.string.retry)
                        // Retry receives inResponse so the status update can be sent again with
                        // the same data.
                        it.btnPositive.setOnSafeClickListener(
                            CheckoutFragmentOnTransactionResponseInvokeInlinedShowRetryDialogClosure1x1(
                                dialog,
                                this@CheckoutFragment,
                                inResponse
                            )
                        )
                        it.btnNegative.setOnSafeClickListener(
                            CheckoutFragmentOnTransactionResponseInvokeInlinedShowRetryDialogClosure1x2(
                                dialog,
                                this@CheckoutFragment
                            )
                        )
                    }

                    val alertDialog = MaterialAlertDialogBuilder(context)
                        .setView(binding.root)
                        .create()
                    // Back presses and outside taps cannot close the dialog, so the user must pick
                    // one of its two buttons.
                    alertDialog.setCancelable(false)
                    alertDialog.setCanceledOnTouchOutside(false)
                    dialog.set(alertDialog)
                    dialog.get()!!.show()

                }
                is ResultState.Loading -> showLoading(getString(R.string.msg_processing))
                is ResultState.Success -> {
                    hideLoading()
                    (baseActivity as MitraHomeActivity).showSuccessPopup()
                }
            }
        }
    }

    override fun networkNotAvailable() {
        baseActivity.showAlertDialog(message = getString(R.string.please_turn_on_the_internet_connection))
    }

    override fun onErrorProceed(errorMessage: String?) {
        // Falls back to the auth-failed text when the SDK gives no message.
        baseActivity.showAlertDialog(message = errorMessage ?: getString(R.string.payment_auth_failed))
    }

    /**
     * The SDK message is ignored and a fixed string is shown.
     */
    override fun clientAuthenticationFailed(inErrorMessage: String?) {
        baseActivity.showAlertDialog(message = getString(R.string.payment_auth_failed))
    }

    override fun someUIErrorOccurred(inErrorMessage: String?) {
        // A null message is printed as the text "null" by the string template.
        baseActivity.showAlertDialog(message = "UI Error $inErrorMessage")
    }

    override fun onErrorLoadingWebPage(
        iniErrorCode: Int,
        inErrorMessage: String?,
        inFailingUrl: String?
    ) {
        baseActivity.showAlertDialog(message = "Something went wrong. Try again")
    }

    override fun onBackPressedCancelTransaction() {
        baseActivity.showAlertDialog(message = getString(R.string.pay_canceled))
    }

    /**
     * Cancellation shows the generic failure text, and its response bundle is not sent for a
     * status update.
     */
    override fun onTransactionCancel(inErrorMessage: String?, inResponse: Bundle?) {
        baseActivity.showAlertDialog(message = getString(R.string.pay_failed))
    }
}
