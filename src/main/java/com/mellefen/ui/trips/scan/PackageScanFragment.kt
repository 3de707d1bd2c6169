/*
 * Lets a user scan barcodes by camera or type them, matches each against the order references
 * passed in the navigation args, and collects matched orders in scannedOrders. Camera decoding
 * runs one result at a time: decodeSingle hands a result to the callback, which validates it and
 * then posts postRunnable to re-arm the scanner after a delay. validateScannedCode either advances
 * an order already collected or adds a new one from args, plays a sound, shows a toast, and then
 * refreshes the last-scanned card and updateCount. updateCount keeps the back-press confirmation,
 * toolbar subtitle, counters and menu in step with scannedOrders. When the Done item is chosen,
 * the awb numbers are written into the previous back stack entry's saved state and the screen is
 * popped.
 */
package com.mellefen.ui.trips.scan

import android.media.SoundPool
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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentPackageScanBinding
import com.mellefen.databinding.LastScannedOrderCardBinding
import com.mellefen.extension.AudioExtension
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.hasFlash
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.loadErrorSound
import com.mellefen.extension.loadSuccessSound
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.playSound
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.safePopBackStack
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmDialog
import com.mellefen.extension.showToast
import com.mellefen.model.trips.orders.OrderReference
import com.mellefen.ui.base.BaseFragment
import com.mellefen.utilities.SafeClickListener
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class PackageScanFragment : BaseFragment(), DecoratedBarcodeView.TorchListener {

    val fragmentScanPackageId = R.id.fragment_package_scan
    val args by navArgs<PackageScanFragmentArgs>()
    /**
     * Uses the main looper so postRunnable runs on the UI thread; pending posts are cleared in
     * onDestroy.
     */
    private val resultHandler = Handler(Looper.getMainLooper())
    private var childOrderJob: Job? = null
    /**
     * Changes only when the scanner reports through onTorchOn/onTorchOff, not on click; the flash
     * click handler reads it to choose on or off.
     */
    private var torchOn = false

    /**
     * Each order appears once, because validateScannedCode searches this list before it searches
     * args and adds only when nothing here matched.
     */
    var scannedOrders: MutableList<OrderReference> = mutableListOf()

    internal lateinit var binding: FragmentPackageScanBinding
    /**
     * Bound from the inflated ViewStub in onViewCreated, so updateLastScannedOrder must not run
     * before that.
     */
    private lateinit var lastScanOrderStubBinding: LastScannedOrderCardBinding

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A result can arrive after the view is gone; returning here also skips the re-arm, so
            // decoding stops.
            if (view == null || activity == null) return
            val scannedBarcode = result.text

            Log.d(TAG, "Scanned Barcode -> $scannedBarcode")

            if (!scannedBarcode.isNullOrEmpty()) {
                validateScannedCode(scannedBarcode)
            }

            // Re-arms whether or not the text was empty, leaving a 2000 ms gap before the next
            // decode.
            resultHandler.postDelayed(postRunnable, 2000L)
        }
    }

    // Re-arms the scanner for the next single decode
    private val postRunnable: Runnable = Runnable {
        // decodeSingle delivers only one result, so every result needs this post to keep scanning.
        binding.zxingBarcodeScanner.decodeSingle(callback)
    }

    private lateinit var soundPool: SoundPool
    private var successSoundId = 0
    private var errorSoundId = 0

    /**
     * scannedOrders is declared above and still empty here, so the callback starts disabled;
     * updateCount turns it on once an order is scanned.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(scannedOrders.isNotEmpty()) {
            override fun handleOnBackPressed() {
                try {
                    requireContext().showConfirmDialog(
                        R.string.confirm,
                        "Are you sure you want to cancel scanning?",
                        PackageScanFragmentBackPressedCallbackHandleOnBackPressedClosure1x1(this@PackageScanFragment)
                    )
                } catch (e: Exception) {
                    // If the dialog cannot be shown, the error is only logged and the back press
                    // does nothing further.
                    e.printStackTrace()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loaded once per fragment instance in onCreate, so the sounds survive view recreation.
        soundPool = AudioExtension.getSoundPool()
        successSoundId = requireContext().loadSuccessSound(soundPool)
        errorSoundId = requireContext().loadErrorSound(soundPool)

        // Registered with the fragment as lifecycle owner, and it intercepts back only while
        // enabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPackageScanBinding.inflate(inflater, container, false).let {
        binding = it
        binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the toolbar block below, so args.stopType becomes the subtitle at first and
        // stays until the next updateCount replaces it with the count or null.
        updateCount()

        with(binding.appToolbar) {
            (requireActivity() as AppCompatActivity).setUpToolbar(this)
            title = getString(args.screenTitle)
            subtitle = args.stopType
        }

        with(binding.chipSearch) {
            setOnClickListener {
                // Only trailing whitespace is removed, so "AB12  " becomes "AB12" but leading
                // spaces stay.
                val scannedBarcode = binding.tilBarcode.editText?.text.toString().trimEnd()
                if (scannedBarcode.isEmpty()) {
                    binding.tilBarcode.editText?.requestFocus()
                    requireContext().showToast("Type barcode / scan by camera")
                } else {
                    validateScannedCode(scannedBarcode)
                }
            }
        }

        with(binding) {
            val onClickListener = SafeClickListener(500L) {
                if (!torchOn) {
                    zxingBarcodeScanner.setTorchOn()
                } else {
                    zxingBarcodeScanner.setTorchOff()
                }
            }

            switchFlash.setOnClickListener(onClickListener)
            switchFlash.visibility = if (baseActivity.hasFlash) View.VISIBLE else View.GONE
            switchFlash.isSelected = false
            // First arm of the single-decode loop; later ones come from postRunnable.
            zxingBarcodeScanner.decodeSingle(callback)
            zxingBarcodeScanner.setTorchListener(this@PackageScanFragment)
            zxingBarcodeScanner.isFocusable = true
        }

        // The card stays hidden until validateScannedCode finds a matching order and makes it
        // visible.
        val lastOrderViewStub = binding.layoutLastScan.inflate()
        lastScanOrderStubBinding = LastScannedOrderCardBinding.bind(lastOrderViewStub)
        binding.layoutLastScan.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // The closure runs each time the view reaches STARTED and is cancelled when it drops
            // below.
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                PackageScanFragmentOnViewCreatedClosure5x1(this@PackageScanFragment)
            )
        }

        initMenuProvider()
    }

    private fun initMenuProvider() {
        val menuHost = requireActivity()
        // Tied to viewLifecycleOwner at RESUMED, so the items show only while resumed and go away
        // with the view.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_package_scan, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                    super.onPrepareMenu(menu)

                    val packages = menu.findItem(R.id.item_packages)
                    // updateCount calls invalidateMenu, so this check runs again after every scan
                    // attempt.
                    packages?.isVisible = scannedOrders.isNotEmpty()
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.item_done -> {
                            onClickDone()

                            true
                        }
                        R.id.item_packages -> {
                            // Passes a snapshot array of the orders collected so far.
                            findNavController().safeNavigate(
                                PackageScanFragmentDirections
                                    .actionFragmentPackageScanToList(scannedOrders.toTypedArray())
                            )
                            true
                        }
                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onStop() {
        super.onStop()

        binding.tilBarcode.hideSoftInput
    }

    /**
     * Orders already collected are tried first; args are searched only when none of them matches.
     * Afterwards the card is refreshed for any matched order, and the counts are updated on every
     * attempt, failed ones included.
     */
    private fun validateScannedCode(inputBarcode: String) {
        var orderReference: OrderReference? = null

        // Fresh flags for each call, read after isBarcodeMatches runs with the callback built from
        // them; if nothing sets them they stay false and the error branch is taken.
        val matchesFirstPackage = AtomicReference<Boolean?>(false)
        val packageAdded = AtomicReference<Boolean?>(false)
        val callback = PackageScanFragmentValidateScannedCodePackageScanCallbackClosure(
            matchesFirstPackage,
            packageAdded
        )

        // The first collected order whose isOrderMatches accepts the input takes this branch, even
        // if another entry in args would also match.
        scannedOrders.firstOrNull {
            it.isOrderMatches(inputBarcode)
        }?.also {
            orderReference = it

            if (it.isScanCompleted) {
                soundPool.playSound(errorSoundId)
                context?.showToast("$inputBarcode - Package already scanned")
            } else {
                it.isBarcodeMatches(inputBarcode, callback)
                // Both flags true gives success, a match that was not added is reported as a
                // duplicate, and no match gives an error with the remaining count, e.g. 5 packages
                // with 2 scanned shows "3 packages are left to scan".
                if (matchesFirstPackage.get() == true) {
                    if (packageAdded.get() == true) {
                        soundPool.playSound(successSoundId)
                        context?.showToast("$inputBarcode - Package is added")
                    } else {
                        soundPool.playSound(errorSoundId)
                        context?.showToast("$inputBarcode - Package already scanned")
                    }
                } else {
                    soundPool.playSound(errorSoundId)
                    val totalPackages = it.packages?.size ?: 0
                    if (totalPackages > 0) {
                        context?.showToast("${totalPackages - it.scannedPackages.size} packages are left to scan")
                    } else {
                        context?.showToast("$inputBarcode - Package scanned")
                    }
                }
            }
        }
            ?: run {
                // isBarcodeMatches is called on each args entry in order, with the same callback,
                // until one returns true.
                orderReference =
                    args.orderReferences.firstOrNull { it.isBarcodeMatches(inputBarcode, callback) }
                        ?.also {
                            // Adds the same object that sits in the args array, so later changes
                            // to it are seen through both.
                            scannedOrders.add(it)
                            soundPool.playSound(successSoundId)

                            val totalPackages = it.packages?.size ?: 0
                            if (totalPackages > 0) {
                                context?.showToast("${totalPackages - it.scannedPackages.size} packages are left to scan")
                            } else {
                                context?.showToast("$inputBarcode - Package scanned")
                            }
                        }
                        ?: run {
                            soundPool.playSound(errorSoundId)
                            context?.showToast("$inputBarcode - Package not found")
                            // A null result leaves orderReference null, so the card is not
                            // refreshed when nothing is found.
                            null
                        }
            }

        orderReference?.let {
            updateLastScannedOrder(it)
            binding.layoutLastScan.visibility = View.VISIBLE
        }
        updateCount()
    }

    /**
     * Fills the last-scanned card; the View-all link appears only for orders that have packages.
     */
    fun updateLastScannedOrder(orderReference: OrderReference) {
        lastScanOrderStubBinding.textNumber.text = orderReference.orderTag
        lastScanOrderStubBinding.textViewAll
            .apply {
                makeUnderline()
                visibility =
                    if ((orderReference.packages?.size ?: 0) > 0) View.VISIBLE
                    else View.GONE
                setOnClickListener {
                    // Cancels the previous launch so only the one from the latest tap runs; it
                    // uses the fragment's lifecycleScope, not the view's.
                    childOrderJob?.cancel()
                    childOrderJob = lifecycleScope.launch(
                        block = PackageScanFragmentUpdateLastScannedOrderClosure1x1x1(it, orderReference)
                    )
                }
            }

        val packageCount = orderReference.packages?.size ?: 0
        // Completion is checked first, so a completed order never shows a remaining count; 4
        // packages with 1 scanned gives "3 out of 4 packages left."
        when {
            orderReference.isScanCompleted -> {
                lastScanOrderStubBinding.textDeliveryHub.apply {
                    setTextColor(binding.root.context.getCompatColor(R.color.success_color))
                    text = "Scanned successfully"
                }
            }
            packageCount > 0 -> {
                lastScanOrderStubBinding.textDeliveryHub.apply {
                    text =
                        String.format(
                            Locale.ENGLISH,
                            "%d out of %d packages left.",
                            packageCount - orderReference.scannedPackages.size,
                            packageCount
                        )
                    setTextColor(
                        binding.root.context
                            .getCompatColor(R.color.error_text_color)
                    )
                }
            }
            else -> {
                lastScanOrderStubBinding.textDeliveryHub.apply {
                    setTextColor(
                        binding.root.context
                            .getCompatColor(R.color.error_text_color)
                    )
                    text = getString(R.string.scan_reference_number_number)
                }
            }
        }
    }

    private fun updateCount() {
        // Returns early when no view or activity is attached, so binding is never touched then.
        if (view == null || activity == null) return
        val count = scannedOrders.size
        backPressedCallback.isEnabled = count > 0
        binding.appToolbar.subtitle =
            if (count > 0 && args.orderReferences.size > 1) getString(R.string.label_scanned_count, count)
            else null

        binding.textCompleteOrder.text = scannedOrders.count { it.isScanCompleted }.toString()
        binding.textIncompleteOrder.text = scannedOrders.count { !it.isScanCompleted }.toString()

        // Makes onPrepareMenu run again so the packages item follows the list.
        requireActivity().invalidateMenu()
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
     * With nothing scanned it pops without a result; with any incomplete order it only shows a
     * toast; otherwise it returns the result and pops.
     */
    private fun onClickDone() {
        if (scannedOrders.isEmpty()) {
            requireContext().showToast("No packages were scanned")
            findNavController().safePopBackStack(fragmentScanPackageId)
        } else {
            val requiringCompleteScanning = scannedOrders.any { !it.isScanCompleted }
            if (requiringCompleteScanning) {
                requireContext().showToast("Few packages are not scanned completely.")
            } else {
                val navController = findNavController()
                // The result is set only if a previous entry exists, keyed by args.resultCode or
                // SCAN_RESULT, and holds awb numbers in scan order.
                navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(
                        args.resultCode ?: SCAN_RESULT,
                        scannedOrders.map { it.awbNumber }.toMutableList()
                    )

                // Pops after setting the result, so the previous screen can read it when it comes
                // back.
                navController.safePopBackStack(fragmentScanPackageId)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Camera preview and decoding follow resume and pause.
        binding.zxingBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()

        binding.zxingBarcodeScanner.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // hasCallbacks needs API 29, so older versions clear every pending message on this
        // handler, and in this class those are only postRunnable posts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            resultHandler.removeCallbacksAndMessages(null)
        } else {
            if (resultHandler.hasCallbacks(postRunnable)) {
                resultHandler.removeCallbacks(postRunnable)
            }
        }
    }

    companion object {
        const val TAG = "PackageScanFragment"
        /**
         * Default result key, used when args.resultCode is null.
         */
        const val SCAN_RESULT = "scan_result"
    }
}
