/*
 * Reads a barcode from the camera or from a typed field and hands it back to the previous
 * back-stack entry through its SavedStateHandle, then pops this screen. In single mode the first
 * non-empty decode plays a success sound and returns at once. In multiple mode each code is
 * checked against args.refNums, kept once in list, and the whole list is sent only when Done is
 * tapped. The camera decodes one code per arm, so the callback re-arms it through a delayed
 * runnable on the main looper, which onDestroy removes. Sounds are loaded in onCreate before any
 * decode can play them.
 */
package com.mellefen.ui.trips

import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentCodeScanBinding
import com.mellefen.extension.AudioExtension
import com.mellefen.extension.hasFlash
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.loadErrorSound
import com.mellefen.extension.loadSuccessSound
import com.mellefen.extension.playSound
import com.mellefen.extension.safePopBackStack
import com.mellefen.extension.showToast
import com.mellefen.ui.base.BaseFragment
import com.mellefen.utilities.SafeClickListener
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Implements TorchListener so the flash switch shows the torch state the scanner reports, not just
 * the last click.
 */
class CodeScanFragment : BaseFragment(), DecoratedBarcodeView.TorchListener {

    val args: CodeScanFragmentArgs by navArgs()

    private lateinit var binding: FragmentCodeScanBinding
    /**
     * Set only by onTorchOn and onTorchOff; the flash click reads it to choose between turning the
     * torch on or off.
     */
    private var torchOn = false

    /**
     * Filled in onCreate from soundPool and only ever played through that same pool.
     */
    private var successSoundId: Int = 0
    private var errorSoundId: Int = 0
    private lateinit var soundPool: SoundPool

    val fragmentCodeScanId: Int = R.id.fragment_code_scan

    /**
     * Accepted codes in multiple mode; entries are added only after they pass validateBarcode, so
     * each one also appears in refNums, and the field outlives view recreation.
     */
    var list: MutableList<String> = mutableListOf()

    /**
     * Fallback result keys, used when args.resultCode is null.
     */
    companion object {
        const val SCAN_RESULT = "scan_result"
        const val SCAN_MULTIPLE_RESULT = "scan_multiple_result"
        const val SCAN_PICK_RTO_RESULT = "scan_pick_rto_result"
        const val SCAN_DELIVERY_RESULT = "scan_delivery_result"
        const val SCAN_HUB_STATION_RESULT = "hub_station_result"
    }

    // Re-arms a single decode after a delay
    private val resultHandler = Handler(Looper.getMainLooper())
    /**
     * Touches binding, so it must only run while the view exists.
     */
    private val postRunnable = Runnable {
        binding.zxingBarcodeScanner.decodeSingle(callback)
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // A decode can arrive after the view is gone; returning here also leaves decoding
            // un-armed.
            if (view == null || activity == null) return
            val scannedCode = result.text
            Log.d("ScanPackage", "Scanned Barcode -> $scannedCode")
            when {
                // An empty decode plays no sound and listens again after 2000 ms.
                scannedCode.isNullOrEmpty() -> {
                    resultHandler.postDelayed(postRunnable, 2000)
                }
                // Re-arms whether the code was accepted or not, so a label held in front of the
                // camera is read again every 2 s and then hits the "Already scanned" path.
                args.scanMultiple -> {
                    // add current scan to list
                    addScanCount(scannedCode)
                    resultHandler.postDelayed(postRunnable, 2000)
                }
                else -> {
                    // Single mode does not re-arm, because the screen is leaving; if there is no
                    // previous entry the result is dropped but the pop still happens.
                    soundPool.playSound(successSoundId)
                    findNavController().run {
                        previousBackStackEntry?.savedStateHandle?.set(
                            args.resultCode ?: SCAN_RESULT,
                            scannedCode
                        )
                        safePopBackStack(fragmentCodeScanId)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPool = AudioExtension.getSoundPool()
        requireContext().run {
            successSoundId = loadSuccessSound(soundPool)
            errorSoundId = loadErrorSound(soundPool)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the subtitle from list when the view is rebuilt, e.g. 3 kept codes show the
        // count 3 straight away.
        invalidateCount()

        binding.appToolbar.run {
            title = getString(args.screenTitle)
            setNavigationOnClickListener { findNavController().popBackStack() }
            setOnMenuItemClickListener(::onToolbarItemSelected)
        }

        binding.tilBarcode.run {
            // The end icon acts as the add button and stays hidden until the watcher below sees
            // usable text.
            isEndIconVisible = false
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Shown only in multiple mode with non-blank text; "   " trims to length 0 and
                    // keeps it hidden.
                    binding.tilBarcode.isEndIconVisible =
                        args.scanMultiple && s != null && TextUtils.getTrimmedLength(s) > 0
                }
            })
            setEndIconOnClickListener {
                // trimEnd drops only trailing whitespace, so " A1" still fails to match "A1" in
                // refNums.
                val currentScanned = binding.tilBarcode.editText?.text.toString().trimEnd()
                if (currentScanned.isEmpty()) {
                    binding.tilBarcode.editText?.requestFocus()
                    requireContext().showToast("Type barcode / scan by camera")
                } else {
                    addScanCount(currentScanned)
                }
            }
        }

        // Only asks the scanner to switch; the icon changes when the scanner calls back onTorchOn
        // or onTorchOff.
        val flashSwitchClick = SafeClickListener(500) {
            if(!torchOn) binding.zxingBarcodeScanner.setTorchOn() else binding.zxingBarcodeScanner.setTorchOff()
        }

        binding.switchFlash.run {
            setOnClickListener(flashSwitchClick)
            visibility = if (baseActivity.hasFlash) View.VISIBLE else View.GONE
            isSelected = false
        }

        /* CAPTURE CODE WITHOUT BUTTON-CLICK */
        binding.zxingBarcodeScanner.run {
            // Arms the first decode as soon as the view exists; later decodes are armed by the
            // callback.
            decodeSingle(callback)
            setTorchListener(this@CodeScanFragment)
            isFocusable = true
        }
    }

    override fun onStop() {
        super.onStop()
        binding.tilBarcode.hideSoftInput
    }

    /**
     * Checks for a duplicate before validating, with a case-sensitive match. Example with refNums
     * [A1, B2] and list [A1]: A1 gives "Already scanned", C3 gives "Invalid Barcode" and stays in
     * the field for editing, B2 is added and the subtitle shows 2.
     */
    private fun addScanCount(inputBarcode: String) {
        if (list.any { it.equals(inputBarcode, false) }) {
            soundPool.playSound(errorSoundId)
            context?.showToast("Already scanned")
            return
        }
        if (validateBarcode(inputBarcode)) {
            soundPool.playSound(successSoundId)
            list.add(inputBarcode)
            binding.tilBarcode.editText?.text = null
        } else {
            soundPool.playSound(errorSoundId)
            context?.showToast("Invalid Barcode")
        }
        invalidateCount()
    }

    private fun validateBarcode(inputBarcode: String): Boolean {
        // A null refNums makes every code invalid, so multiple mode accepts nothing without it.
        return args.refNums?.any { it.equals(inputBarcode, false) } ?: false
    }

    private fun invalidateCount() {
        // addScanCount can run from the camera callback, so the view may already be gone.
        if (view == null || activity == null) return
        val count = list.size
        binding.appToolbar.subtitle =
            if (count > 0) getString(R.string.label_scanned_count, count) else null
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
     * Returns true only for item_done to mark that click as handled.
     */
    private fun onToolbarItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.item_done -> {
            onClickDone()
            true
        }
        else -> false
    }

    private fun onClickDone() {
        // Pending text is only added on this tap, so sending the list takes a second tap on Done.
        if (args.scanMultiple) {
            val currentBarcode  = binding.tilBarcode.editText?.text.toString().trimEnd()
            //if editText has scanned code, add that also to be sent
            if (currentBarcode.isNotEmpty()) {
                addScanCount(currentBarcode)
                binding.tilBarcode.editText?.text = null
            } else if (list.isNotEmpty()) { // send list to previous destination
                findNavController().run {
                    previousBackStackEntry?.savedStateHandle?.set(
                        args.resultCode ?: SCAN_MULTIPLE_RESULT,
                        list.toMutableList() //Send a copy of the list
                    )
                    safePopBackStack(fragmentCodeScanId)
                }
            } else { // if nothing is scanned
                // Nothing kept: closes without writing any result.
                findNavController().safePopBackStack(fragmentCodeScanId)
            }
        } else {
            // send single scanned barcode
            val currentBarcode = binding.tilBarcode.editText?.text.toString().trimEnd()
            if (currentBarcode.isEmpty()) {
                binding.tilBarcode.requestFocus()
                requireContext().showToast("Type Barcode/QR or scan by camera")
            } else {
                findNavController().run {
                    previousBackStackEntry?.savedStateHandle?.set(
                        args.resultCode ?: SCAN_RESULT,
                        currentBarcode
                    )
                    safePopBackStack(fragmentCodeScanId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera preview runs only while the fragment is resumed.
        binding.zxingBarcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeScanner.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler.hasCallbacks needs API 29; older versions clear everything posted to this
        // handler, which here is only postRunnable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (resultHandler.hasCallbacks(postRunnable)) resultHandler.removeCallbacks(
                postRunnable
            )
        } else {
            resultHandler.removeCallbacksAndMessages(null)
        }
    }
}
