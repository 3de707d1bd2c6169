/*
 * Scans package barcodes one at a time with the journeyapps DecoratedBarcodeView, looks up each
 * code through the activity-scoped view model, and shows the last scanned order. Decoding is
 * single-shot, so every outcome re-arms it through resultHandler and postRunnable. An empty read
 * re-arms it directly, and a lookup re-arms it once it fails or succeeds. The torch state shown on
 * the switch follows the scanner's torch callbacks. The host activity must implement
 * SoundCallback, which plays the success and error sounds.
 */
package com.mellefen.ui.scan

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.mellefen.R
import com.mellefen.databinding.FragmentPackageScanningBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hasFlash
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.showChildOrders
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.SoundCallback
import com.mellefen.utilities.SafeClickListener
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Clicking the flash switch only asks the scanner to change the torch; torchOn and the switch's
 * selected state change only when onTorchOn or onTorchOff reports back.
 */
@AndroidEntryPoint
class PackageScanningFragment : Hilt_PackageScanningFragment(),
    DecoratedBarcodeView.TorchListener, MenuProvider {
    private lateinit var binding: FragmentPackageScanningBinding
    /**
     * Assigned in onAttach, so any use before attach throws because the property is lateinit.
     */
    private lateinit var audioCallback: SoundCallback

    /**
     * Scoped to the activity, so it outlives this fragment's view, and onResume can restore the
     * last scanned order from it.
     */
    private val viewModel: PackageScanViewModel by activityViewModels()

    private var torchOn = false
    /**
     * Uses the main looper, so re-armed decodes run on the UI thread; onDestroy drops pending
     * posts.
     */
    private val resultHandler = Handler(Looper.getMainLooper())

    /**
     * decodeSingle delivers only one result, so no further barcode is read unless this runnable is
     * posted again.
     */
    private val postRunnable = Runnable {
        binding.zxingBarcodeScanner.decodeSingle(callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SoundCallback)
            audioCallback = context
        else
            throw IllegalArgumentException("Parent Activity must be implement SoundCallback")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPackageScanningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The done item shows only while the fragment is resumed and is removed with the view
        // lifecycle.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        val safeClickListener = SafeClickListener(500L) {
            if (!torchOn) {
                binding.zxingBarcodeScanner.setTorchOn()
            } else {
                binding.zxingBarcodeScanner.setTorchOff()
            }
        }
        // init flash
        binding.switchFlash.setOnClickListener(safeClickListener)
        binding.switchFlash.visibility = if (baseActivity.hasFlash) View.VISIBLE else View.GONE
        binding.switchFlash.isSelected = false
        // Starts the first single decode; every later decode comes from postRunnable.
        binding.zxingBarcodeScanner.decodeSingle(callback)
        binding.zxingBarcodeScanner.setTorchListener(this)
        binding.zxingBarcodeScanner.isFocusable = true
    }

    private val callback: BarcodeCallback = BarcodeCallback {
        val barcode = it.text
        Log.d("ScanPackage", "Scanned Barcode -> $barcode")
        // A null or empty read skips the lookup and retries after 100 ms.
        if (barcode.isNullOrEmpty()) {
            resultHandler.postDelayed(postRunnable, 100)
        } else {
            addToSelection(barcode)
        }
    }

    @Synchronized
    private fun addToSelection(barcode: String) {
        viewModel.findOrderDetails(barcode) {
            // The lookup can finish after the view or activity is gone, and touching binding then
            // would fail.
            if (view == null || activity == null) return@findOrderDetails
            when (it) {
                is ResultState.Error -> {
                    // Error retries after 100 ms and success after 50 ms; Loading does not re-arm,
                    // so no new code is read while a lookup is pending.
                    resultHandler.postDelayed(postRunnable, 100)
                    audioCallback.playErrorSound()
                    binding.cardSearching.visibility = View.GONE
                    hideLoading()
                    handleApiErrorV2(it.exception)
                }
                is ResultState.Loading -> {
                    binding.cardSearching.visibility = View.VISIBLE
                }
                is ResultState.Success -> {
                    resultHandler.postDelayed(postRunnable, 50)
                    updateOrderDetail(it.data)
                    audioCallback.playSuccessSound()
                    binding.cardSearching.visibility = View.GONE
                }
            }
        }
    }

    private fun updateOrderDetail(orderReference: OrderDetailResponse) {
        // A null package list counts as zero, which hides the view-all link below.
        val packageSize = orderReference.packages?.size ?: 0
        // update last scanned order
        if (orderReference.isScanCompleted()) {
            binding.layoutLastScan.textDeliveryHub.setTextColor(binding.root.context.getCompatColor(R.color.success_color))
            binding.layoutLastScan.textDeliveryHub.text = "Scanned successfully"
        } else if (packageSize > 0) {
            // calculate remaining packages
            val count =
                String.format(
                    Locale.ENGLISH,
                    "%d out of %d packages left.",
                    packageSize - orderReference.scannedPackages!!.size,
                    packageSize
                )
            binding.layoutLastScan.textDeliveryHub.text = count
            binding.layoutLastScan.textDeliveryHub.setTextColor(binding.root.context.getCompatColor(R.color.error_dark_bg_color))
        }
        binding.layoutLastScan.textNumber.text = orderReference.getOrderTag()
        binding.layoutLastScan.textViewAll.makeUnderline()
        binding.layoutLastScan.textViewAll.visibility = if (packageSize > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Clearing the listener keeps an earlier order's child list from opening for an order
        // without packages.
        if (packageSize > 0) {
            binding.layoutLastScan.textViewAll.setOnClickListener {
                it.context.showChildOrders(orderReference.getChildOrders())
            }
        } else binding.layoutLastScan.textViewAll.setOnClickListener(null)
        binding.layoutLastScan.root.visibility = View.VISIBLE
    }

    override fun onTorchOn() {
        torchOn = true
        binding.switchFlash.isSelected = true
    }

    override fun onTorchOff() {
        torchOn = false
        binding.switchFlash.isSelected = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes the camera after onPause paused it, then redraws the last order the view model
        // holds.
        binding.zxingBarcodeScanner.resume()
        viewModel.lastScannedOrder?.let {
            updateOrderDetail(it)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeScanner.pause()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return if (menuItem.itemId == R.id.item_done) {
            // The done item leaves the screen through the normal back navigation.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            true
        } else false
    }

    override fun onDestroy() {
        super.onDestroy()
        // hasCallbacks exists only from API 29; older versions clear every post on the handler,
        // and the shown code posts only postRunnable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (resultHandler.hasCallbacks(postRunnable))
                resultHandler.removeCallbacks(postRunnable)
        } else resultHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TAG = "PackageScanning"
    }
}
