/*
 * Drives a bulk-pickup scan screen in which a camera scanner decodes one barcode at a time and
 * passes each text to the shared activity view model. Hub data comes from viewModel.hubDetails;
 * the Success branch stores it in hubWithOrderDetail, which the card clicks and
 * invalidateDoneButton then read. After each result, the scanner is re-armed through a delayed
 * runnable on the main looper. onPause cancels that runnable and pauses the camera, and onResume
 * re-arms and resumes it. Torch state is tracked only from the scanner's listener callbacks.
 */
package com.mellefen.ui.bulkpickup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.mellefen.databinding.FragmentBpBarcodeScanBinding
import com.mellefen.extension.hasFlash
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.SoundCallback
import com.mellefen.ui.home.NavigationCallback
import com.mellefen.utilities.SafeClickListener
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Scans order barcodes for a bulk pickup at a hub.
 * */
@AndroidEntryPoint
class OrderBarcodeScanFragment : Hilt_OrderBarcodeScanFragment(), DecoratedBarcodeView.TorchListener {

    val viewModel: BulkPickUpViewModel by activityViewModels()
    /**
     * Assigned only in the Success branch of the hubDetails observer, so a card click before the
     * first Success throws UninitializedPropertyAccessException.
     */
    private lateinit var hubWithOrderDetail: HubWithOrderDetail
    lateinit var binding: FragmentBpBarcodeScanBinding
    /**
     * Written only by onTorchOn and onTorchOff, so the flash toggle chooses on or off from the
     * state the scanner last reported.
     */
    private var torchOn: Boolean = false
    var audioCallback: SoundCallback? = null // for play audio
    private lateinit var navigationCallback: NavigationCallback

    /**
     * Cleared by invalidateDoneButton.
     */
    var itemUpdating = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // require throws IllegalArgumentException when the host activity lacks the interface, so
        // attaching to a wrong host fails immediately.
        require(context is SoundCallback) {
            "Parent Activity must be implement SoundCallback"
        }
        this.audioCallback = context

        require(context is NavigationCallback) {
            "Parent Activity must be implement NavigationCallback"
        }
        this.navigationCallback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBpBarcodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The completed card opens paging with the default argument, while the incomplete card
        // passes false; an empty list shows a toast instead of navigating.
        binding.cardCompleted.setOnSafeClickListener {
            if (hubWithOrderDetail.scannedOrders.isNotEmpty()) {
                navigationCallback.navigateTo(
                    OrderBarcodeScanFragmentDirections.actionFragmentBarcodeScanToOrderPaging()
                )
            } else {
                it.context.showToast("No Orders")
            }
        }
        binding.cardIncomplete.setOnSafeClickListener {
            if (hubWithOrderDetail.incompleteOrders.isNotEmpty()) {
                navigationCallback.navigateTo(
                    OrderBarcodeScanFragmentDirections.actionFragmentBarcodeScanToOrderPaging(false)
                )
            } else {
                it.context.showToast("No Orders")
            }
        }

        binding.btnBack.setOnSafeClickListener {
            // popBackStack returning false means nothing was popped, so the whole activity is
            // closed.
            if (!navigationCallback.popBackStack()) requireActivity().finish()
        }

        // The toggle never sets torchOn or the selected state itself; both change only when the
        // scanner calls back.
        val flashOnClickListener = SafeClickListener(500L) {
            if (!torchOn) {
                binding.zxingBarcodeScanner.setTorchOn()
            } else {
                binding.zxingBarcodeScanner.setTorchOff()
            }
        }
        binding.switchFlash.setOnClickListener(flashOnClickListener)
        binding.switchFlash.isSelected = false
        // Devices without a flash get no toggle at all.
        binding.switchFlash.visibility = if (binding.switchFlash.context.hasFlash) View.VISIBLE else View.GONE

        binding.btnDone.setOnSafeClickListener(::onClickDone)

        initObserver()
        // decodeSingle delivers one result and then stops decoding, which is why the callback has
        // to re-arm the scanner.
        binding.zxingBarcodeScanner.apply {
            // fetch bar code
            decodeSingle(callback)
            setTorchListener(this@OrderBarcodeScanFragment)
            isFocusable = true
        }

        // The fetch starts before observe; LiveData hands the observer the latest value once it is
        // registered.
        viewModel.fetchHubDetails()
        viewModel.hubDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    // Without hub data the screen cannot work, so an error shows the message and
                    // closes the activity.
                    requireContext().showToast(it.exception.errorMessage)
                    hideLoading()
                    requireActivity().finish()
                }
                is ResultState.Loading -> showLoading()
                is ResultState.Success -> {
                    hideLoading()
                    this.hubWithOrderDetail = it.data
                    lifecycleScope.launch(
                        block = OrderBarcodeScanFragmentOnViewCreatedClosure7x1(this@OrderBarcodeScanFragment)
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {

        viewModel.tripDetails.observe(
            viewLifecycleOwner,
            OrderBarcodeScanFragmentSamAndroidxLifecycleObserverClosure0(OrderBarcodeScanFragmentInitObserverClosure)
        )
        viewModel.totalPackages.observe(viewLifecycleOwner) {
            binding.textTotalOrderLine.text = it.toString()
        }
        viewModel.previousOrderCount.observe(viewLifecycleOwner) {
            binding.textPrevOrder.text = it.toString()
        }
    }

    /**
     * To Scan Barcode
     * This runnable restarts the scan two seconds after each result
     * */
    private val resultHandler = Handler(Looper.getMainLooper())
    private val postRunnable = Runnable {
        binding.zxingBarcodeScanner.decodeSingle(callback)
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {
            // The !! throws NullPointerException if the scanner returns a result with null text.
            val barCode = result.text!!
            if (barCode.isNotEmpty()) {
                // Only non-empty text reaches the view model; the closure is passed along with it.
                viewModel.addToSelection(
                    barCode,
                    OrderBarcodeScanFragmentCallbackBarcodeResultClosure1x1(this@OrderBarcodeScanFragment)
                )

            }
            // Re-arming happens even for empty text. Because each decodeSingle yields one result,
            // a camera held on one code produces at most one result every 2000 ms.
            resultHandler.postDelayed(postRunnable, 2000)

        }
    }


    override fun onTorchOn() {
        torchOn = true
        binding.switchFlash.isSelected = true
    }

    override fun onTorchOff() {
        torchOn = false
        binding.switchFlash.isSelected = false
    }

    /**
     * Recomputes the Done state and the counters from the current hub data, then asks the view
     * model for a fresh scan summary.
     */
    internal fun invalidateDoneButton() {
        itemUpdating = false
        val completedInvoice = hubWithOrderDetail.scannedOrders.size
        val incompleteInvoice = hubWithOrderDetail.incompleteOrders.size
        // Done needs at least one scanned order and no incomplete ones: 3 scanned and 1 incomplete
        // gives disabled, while 3 and 0 gives enabled.
        binding.btnDone.isEnabled = completedInvoice > 0 && incompleteInvoice == 0
        binding.textCompleteOrder.text = completedInvoice.toString()
        binding.textIncompleteOrder.text = incompleteInvoice.toString()
        viewModel.fetchScanSummary()
    }


    internal fun onClickDone(view: View) {
        // The property is read only for its getter's effect.
        view.hideSoftInput
        navigationCallback.navigateTo(
            OrderBarcodeScanFragmentDirections.actionFragmentBarcodeScanToSummary()
        )
    }

    override fun onResume() {
        super.onResume()
        // onPause may have cancelled a pending re-arm, so decoding is requested again before the
        // camera resumes.
        binding.zxingBarcodeScanner.decodeSingle(callback)
        binding.zxingBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending runnable keeps it from calling decodeSingle while the camera is
        // paused.
        resultHandler.removeCallbacks(postRunnable)
        binding.zxingBarcodeScanner.pause()
    }

}
