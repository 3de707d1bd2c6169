/*
 * Scans barcodes from the back camera with ML Kit and returns the first non-empty decoded value to
 * the hosting activity. That value goes back as RESULT_OK, and the activity then finishes.
 * onViewCreated sets the toolbar title from the launching intent's scan type. It then either
 * navigates to the permissions screen or calls bindCameraUseCases. That method sends every
 * analysis frame to processImageProxy on one background executor. Each frame is closed only when
 * its scan task completes, so frames are scanned one after another rather than overlapping.
 */
package com.mellefen.ui.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.mellefen.R
import com.mellefen.databinding.FragmentBarcodeBinding
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.camerax.CameraFragmentDirections
import com.mellefen.ui.camerax.PermissionsFragment
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeFragment : BaseFragment() {
    private var _fragmentCameraBinding: FragmentBarcodeBinding? = null

    /**
     * Non-null accessor over the backing field; reading it before onCreateView has set the field
     * throws NullPointerException.
     */
    private val binding get() = _fragmentCameraBinding!!

    /**
     * Created in onViewCreated and shut down in onDestroy. Because it has a single thread, the
     * analyzer handles frames strictly one at a time.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraController: LifecycleCameraController

    private var mainThreadHandler: Handler? = null

    private var barcodeScanner: BarcodeScanner? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentCameraBinding = FragmentBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraExecutor = Executors.newSingleThreadExecutor()
        mainThreadHandler = Handler(Looper.getMainLooper())

        // The extra is read with getInt, so a missing SCAN_TYPE yields 0 and a null intent or
        // extras yields null; both fall to "Scan". For example, 2 gives "Scan QR".
        binding.toolbar.title = when (requireActivity().intent?.extras?.getInt(MLBarcodeActivity.SCAN_TYPE)) {
            MLBarcodeActivity.SCAN_TYPE_BARCODE -> "Scan Barcode"
            MLBarcodeActivity.SCAN_TYPE_QR -> "Scan QR"
            else -> "Scan"
        }

        // Without camera permission the camera is not bound in this pass.
        if (!PermissionsFragment.hasCameraPermission(requireContext())) {
            Navigation
                .findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(CameraFragmentDirections.actionCameraToPermissions())
        } else {
            bindCameraUseCases()
        }
    }

    @OptIn(ExperimentalGetImage::class)
    private fun processImageProxy(
        barcodeScanner: BarcodeScanner,
        imageProxy: ImageProxy
    ) {

        Log.d(MLBarcodeActivity.TAG, "processImageProxy -> $imageProxy")

        val inputImage: InputImage
        // The underlying image can be null; such a frame is closed at once so the next one can be
        // delivered.
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            inputImage = InputImage.fromMediaImage(
                mediaImage,
                imageProxy.imageInfo.rotationDegrees
            )

            barcodeScanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    // Task completed successfully
                    Log.d(MLBarcodeActivity.TAG, "onSuccess - $barcodes")

                    // Only the first detected barcode counts. A null or empty raw value leaves the
                    // activity open, and scanning carries on with the next frames.
                    barcodes.firstOrNull()?.apply {
                        val value = rawValue
                        Log.d(MLBarcodeActivity.TAG, "onSuccess -> Barcode - $value and $valueType")
                        value?.let {
                            if (value.isNotEmpty()) {
                                val returnIntent = Intent().putExtra(MLBarcodeActivity.RESULT_SCAN_CODE, value)
                                // activity is null once the fragment is detached, in which case no
                                // result is set.
                                activity?.apply {
                                    setResult(Activity.RESULT_OK, returnIntent)
                                    finish()
                                }
                            }
                        }
                    }

                }
                .addOnFailureListener { e ->
                    // Task failed with an exception
                    Log.e(MLBarcodeActivity.TAG, e.message ?: "", e)
                }
                .addOnCompleteListener {
                    // Runs after both success and failure, so the frame is released whichever way
                    // the scan ends.
                    Log.d(MLBarcodeActivity.TAG, "onComplete")
                    mediaImage.close()
                    imageProxy.close()
                }
        } else {
            imageProxy.close()
        }
    }

    private fun bindCameraUseCases() {

        // These formats are enabled whatever scan type set the title, so a QR code can be returned
        // from a barcode scan and the reverse.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_PDF417
            )
            .build()

        val scanner = BarcodeScanning.getClient(options)
        barcodeScanner = scanner

        cameraController = LifecycleCameraController(requireContext())
        cameraController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // Image analysis is the only use case enabled, and its frames go to the analyzer on
        // cameraExecutor.
        cameraController.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
        cameraController.setImageAnalysisAnalyzer(cameraExecutor) { imageProxy ->
            //Code to process the ImageProxy here
            processImageProxy(scanner, imageProxy)
        }

        // The controller is attached to the view only after initialization finishes, and this
        // listener runs on the main thread.
        cameraController.initializationFuture.addListener({
            binding.cameraView.apply {
                controller = cameraController
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        // Ties camera start and stop to this fragment's lifecycle.
        cameraController.bindToLifecycle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analysis thread from taking new work; a frame already submitted may still
        // finish.
        cameraExecutor.shutdown()
        barcodeScanner?.close()
    }

    companion object {
        const val TAG = "BarcodeFragment"
    }
}
