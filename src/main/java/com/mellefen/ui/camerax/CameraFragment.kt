/*
 * Runs the capture flow inside the fragment's view lifecycle. onViewCreated starts a single-thread
 * executor, registers the key receiver, builds the control overlay and then posts camera setup to
 * the preview view. setUpCamera picks a lens once the provider is ready, and bindCameraUseCases
 * binds preview, capture and analysis to the view lifecycle; the switch button rebinds with the
 * other lens. onDestroyView releases the receiver and the executor, and every failure is reported
 * to the host through CameraCallback.
 */
package com.mellefen.ui.camerax

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import com.mellefen.R
import com.mellefen.databinding.CameraUiContainerBinding
import com.mellefen.databinding.FragmentCameraBinding
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The default capture screen of CameraActivity (photo mode PHOTO_MODE_DEFAULT): a full-screen
 * preview with the camera controls of camera_ui_container laid over it. A capture writes the photo
 * to the callback's file and reports it through CameraCallback; the volume-down key, which
 * CameraActivity broadcasts as KEY_EVENT_ACTION, captures as well.
 */
class CameraFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws, which is why the posted setup checks _binding first.
     */
    private var _binding: FragmentCameraBinding? = null
    private val binding: FragmentCameraBinding get() = _binding!!
    /**
     * Inflated into binding.root by updateCameraUi and nulled in onDestroyView. Callers use safe
     * calls, so a late broadcast or click then does nothing.
     */
    private var cameraUiContainerBinding: CameraUiContainerBinding? = null

    /**
     * Assigned in onAttach from the host, which must implement CameraCallback.
     */
    private lateinit var cameraCallback: CameraCallback
    /**
     * A new executor is created for each view in onViewCreated and shut down in onDestroyView. It
     * runs the analyzer and the capture callbacks off the main thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var broadcastManager: LocalBroadcastManager

    /**
     * Starts as the back lens, may be replaced by the callback's default, and is corrected in
     * setUpCamera to a lens the device actually has.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Both stay null until the first bindCameraUseCases call, and takePhoto does nothing while
     * imageCapture is null.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Cached from the provider future so that rebinds from the switch button need no new lookup.
     * Null means setup has not finished yet.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /** Volume down button receiver used to trigger the shutter */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other key code is ignored, including a missing extra, which defaults to
            // KEYCODE_UNKNOWN.
            when (intent.getIntExtra(KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> cameraUiContainerBinding?.cameraCaptureButton?.performClick()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An attach context that is not a CameraCallback makes attach fail with
        // IllegalAccessError.
        cameraCallback = context as? CameraCallback
            ?: throw IllegalAccessError("Activity must be implemented CameraCallback")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        broadcastManager = LocalBroadcastManager.getInstance(view.context)
        // The receiver is unregistered in onDestroyView, so the shutter key works only while the
        // view exists.
        broadcastManager.registerReceiver(volumeDownReceiver, IntentFilter(KEY_EVENT_ACTION))

        val requestedLens = cameraCallback.getDefaultLensFacing()
        // -1 means the callback does not request a specific lens
        if (requestedLens != -1) lensFacing = requestedLens

        updateCameraUi()
        // Deferred so that the preview view is attached before bindCameraUseCases reads its
        // display rotation. The view may be destroyed before this runs, hence the null check.
        binding.viewFinder.post {
            if (_binding == null) return@post
            setUpCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Before setting up the camera, make sure we have the permission
        if (!PermissionsFragment.hasCameraPermission(requireContext())) {
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(CameraFragmentDirections.actionCameraToPermissions())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        broadcastManager.unregisterReceiver(volumeDownReceiver)
        // shutdown lets tasks already queued finish but accepts no new ones.
        cameraExecutor.shutdown()
        cameraUiContainerBinding = null
        _binding = null
    }

    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // Runs on the main executor after the future completes, so get() does not block; it
            // throws if provider initialisation failed.
            val provider = cameraProviderFuture.get()
            cameraProvider = provider
            val hasBack = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            val hasFront = provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            // Front is kept only when it was requested and exists; otherwise back is preferred,
            // then front. For example, a front request on a device with only a back camera gives
            // LENS_FACING_BACK.
            lensFacing = when {
                lensFacing == CameraSelector.LENS_FACING_FRONT && hasFront -> CameraSelector.LENS_FACING_FRONT
                hasBack -> CameraSelector.LENS_FACING_BACK
                hasFront -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    // With no camera at all, the error is reported and nothing is bound.
                    cameraCallback.onCameraError("Camera not available")
                    return@addListener
                }
            }
            // Switching needs both lenses, so the button is enabled only when both exist.
            cameraUiContainerBinding?.cameraSwitchButton?.isEnabled = hasBack && hasFront
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        // The provider is null only if setup has not completed, for example when the switch is
        // clicked before the provider future finishes.
        val provider = cameraProvider ?: run {
            cameraCallback.onCameraError("Camera initialization failed.")
            return
        }
        // All three use cases target the display's current rotation.
        val rotation = binding.viewFinder.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val preview = Preview.Builder().setTargetRotation(rotation).build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .build()
        imageAnalyzer = ImageAnalysis.Builder()
            .setTargetRotation(rotation)
            .build()
            .also { it.setAnalyzer(cameraExecutor, LuminosityAnalyzer(CameraFragmentBindCameraUseCasesClosure1x1)) }

        // Unbinding first lets a lens switch call this method again without binding the use cases
        // twice.
        provider.unbindAll()
        try {
            // Binding to viewLifecycleOwner ties the camera to the view's lifetime. The surface
            // provider is set only after the bind succeeds.
            provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture, imageAnalyzer)
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            // A bind failure, such as the chosen lens being unavailable, is logged and reported
            // instead of crashing.
            Log.e(TAG, "Use case binding failed", exc)
            cameraCallback.onCameraError("Camera binding failed")
        }
    }

    private fun updateCameraUi() {
        // Removes any previous overlay so that repeated calls do not stack copies over the
        // preview.
        cameraUiContainerBinding?.root?.let { binding.root.removeView(it) }
        cameraUiContainerBinding = CameraUiContainerBinding.inflate(layoutInflater, binding.root, true)

        cameraUiContainerBinding?.cameraCaptureButton?.setOnClickListener { takePhoto() }
        // Toggles between front and back and rebinds. setUpCamera keeps this button disabled
        // unless the device has both lenses.
        cameraUiContainerBinding?.cameraSwitchButton?.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK
            else CameraSelector.LENS_FACING_FRONT
            bindCameraUseCases()
        }
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        val photoFile = cameraCallback.getPhotoFile()
        val metadata = ImageCapture.Metadata().apply {
            // Mirror the image when the front camera is used
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
        // Both callbacks arrive on cameraExecutor, not on the main thread.
        imageCapture.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                // onError reaches the callback on the camera thread, while onImageSaved is posted
                // to the main thread.
                cameraCallback.onError(exc)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                Log.d(TAG, "Photo capture succeeded: ${output.savedUri ?: photoFile}")
                // requireContext throws if the fragment has detached by the time the file is
                // saved.
                ContextCompat.getMainExecutor(requireContext()).execute { cameraCallback.onImageSaved() }
            }
        })
    }

    /** Reports the average luminosity (the Y plane's mean) of each analysed frame to the listener. */
    private class LuminosityAnalyzer(private val listener: (Double) -> Unit) : ImageAnalysis.Analyzer {
        /**
         * Zero at first, so the first frame is always analysed.
         */
        private var lastAnalyzedTimestamp = 0L

        private fun ByteBuffer.toByteArray(): ByteArray {
            // Rewinding copies the whole plane even if the buffer was read before.
            rewind()
            val data = ByteArray(remaining())
            get(data)
            return data
        }

        override fun analyze(image: ImageProxy) {
            val now = System.currentTimeMillis()
            // About one frame a second is enough for the luminosity log
            if (now - lastAnalyzedTimestamp >= 1000L) {
                // Masking with 0xFF turns signed bytes into the range 0..255; for example, byte -1
                // becomes 255.
                val pixels = image.planes[0].buffer.toByteArray().map { it.toInt() and 0xFF }
                // An empty plane is skipped, because average() of an empty list gives NaN.
                if (pixels.isNotEmpty()) listener(pixels.average())
                // The timestamp moves only when a frame is analysed, so skipped frames do not push
                // back the next analysis.
                lastAnalyzedTimestamp = now
            }
            // Every frame is closed whether or not it was analysed, because ImageAnalysis delivers
            // no further frames while one is still open.
            image.close()
        }
    }

    companion object {
        private const val TAG = "CameraxFragment"
    }
}
