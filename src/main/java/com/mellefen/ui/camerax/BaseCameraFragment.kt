/*
 * Shows a CameraX preview and takes still photos for subclasses, which supply the PreviewView, an
 * optional flash button, the output size and what to do with each captured image. Once the preview
 * is laid out, the camera provider is fetched, front and back availability is recorded, and a
 * Preview plus an ImageCapture are bound to the fragment lifecycle. Lens switches and flash menu
 * choices change shared fields, then either rebind or update the live ImageCapture. Captures run
 * on a single background thread, and a main-thread handler hands results to the subclass hooks.
 */
package com.mellefen.ui.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.extension.saveImage
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showPopupMenu
import com.mellefen.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.launch

/**
 * Subclasses must set previewView before this onViewCreated runs, because it is posted to there,
 * and the host activity must implement CameraCallback.
 */
abstract class BaseCameraFragment: BaseFragment() {

    /**
     * Holds -1 until the preview is laid out; the display listener compares against it so only the
     * preview's display updates capture rotation.
     */
    private var displayId: Int = -1
    /**
     * Lens for the next bind; the callback's default can override it and toggleCamera flips it.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    /**
     * Set from the provider before the first bind; the switch button is visible only when both
     * flags are true.
     */
    private var hasBackCamera = true
    private var hasFrontCamera = true
    /**
     * Kept outside ImageCapture so a rebind after a lens switch keeps the chosen flash mode.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_OFF

    protected lateinit var cameraCallback: CameraCallback

    /**
     * Set by takePreviewPhoto, written out by saveImage and cleared by retakePicture.
     */
    private var previewBitmap: Bitmap? = null
    protected lateinit var previewView: PreviewView
    /**
     * Capture callbacks arrive on cameraExecutor's thread; this handler moves onImagePreview onto
     * the main thread.
     */
    private lateinit var mainThreadHandler: Handler
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Lazy, so the context is only needed after the fragment is attached.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    internal var flashButton: MaterialButton? = null
    private var switchCameraButton: MaterialButton? = null


    /**
     * Gets an in-memory capture from takePreviewPhoto, on the main thread.
     */
    abstract fun onImagePreview(bitmap: Bitmap)
    /**
     * Gets the file written by takePhoto, on the main thread.
     */
    abstract fun onImagePreview(photoFile: File)
    /**
     * Its resolution becomes the only size the resolution filter returns, so it must not be null
     * when binding.
     */
    protected abstract val outputSize: CameraController.OutputSize

    /**
     * Attaching fails unless the host implements CameraCallback, so cameraCallback is set before
     * onViewCreated reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraCallback)
            cameraCallback = context
        else
            throw IllegalAccessError("Activity must be implemented CameraCallback")
    }

    abstract fun onMenuItemSelected(menuItem: MenuItem): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh executor is created for each view, because onDestroyView shuts the previous one
        // down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        mainThreadHandler = Handler(Looper.getMainLooper())
        displayManager.registerDisplayListener(displayListener, null)
        val callbackCameraFacing = cameraCallback.getDefaultLensFacing()
        // -1 means the callback does not request a specific lens
        if (callbackCameraFacing != -1)
            lensFacing = callbackCameraFacing

        // Posting waits until the preview is attached and has a display; the view check skips
        // setup if the view was destroyed first.
        previewView.post {
            if (this@BaseCameraFragment.view == null) return@post
            displayId = previewView.display.displayId
            setupCamera()
        }

        // openFlashMode passes the drawable id of the chosen flash option to the given object.
        flashButton?.setOnSafeClickListener {
            it.openFlashMode(BaseCameraFragmentOnViewCreatedClosure2x1(this))
        }

        // A lens fixed by the callback, for example LENS_FACING_FRONT, leaves switching disabled.
        switchCameraButton?.isEnabled = callbackCameraFacing == -1
        switchCameraButton?.setOnSafeClickListener {
            toggleCamera()
        }
    }

    private fun setupCamera() {
        // The listener runs on the main executor, so the provider fields are written on the main
        // thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val cameraSelectorFront = CameraSelector.DEFAULT_FRONT_CAMERA
            val cameraSelectorBack = CameraSelector.DEFAULT_BACK_CAMERA

            hasFrontCamera = cameraProvider!!.hasCamera(cameraSelectorFront)
            hasBackCamera = cameraProvider!!.hasCamera(cameraSelectorBack)

            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    @SuppressLint("RestrictedApi", "UnsafeOptInUsageError")
    private fun bindCameraUseCases() {

        // The supported sizes are only logged; the filter always returns the single
        // outputSize.resolution, so preview and capture ask for the same size.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionFilter { supportedSizes, rotationDegrees ->
                Log.i("CameraFragment", "rotationDegrees - $rotationDegrees")
                supportedSizes.forEach {
                    Log.i("CameraFragment", "supportedSizes - $it")
                }
                listOf(outputSize.resolution!!)
            }
            .build()

        // Rotation is read once at bind time; later changes reach only imageCapture, through
        // displayListener.
        val rotation = previewView.display.rotation

        Log.i("CameraInfo", "rotation -> $rotation")

        // With no provider, the error is reported and run returns from bindCameraUseCases.
        val cameraProvider = cameraProvider
            ?: cameraCallback.onCameraError("Camera initialization failed.")
            .run { return }

        // A lensFacing of -1 falls back to the back lens.
        val selector = CameraSelector.Builder()
            .requireLensFacing(if (lensFacing == -1) CameraSelector.LENS_FACING_BACK else lensFacing)
            .build()

        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .build()


        // Rebuilt on every bind and carries the saved flashMode, so a lens switch keeps the flash
        // setting.
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(flashMode)
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .build()

        // Unbinding first clears the previous use cases, so a rebind after toggleCamera starts
        // from an empty provider.
        try {
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                this,
                selector,
                preview,
                imageCapture
            )
            preview.setSurfaceProvider(previewView.surfaceProvider)
            onCameraLoaded()

        } catch (exc: Exception) {
            // Failures in unbinding, binding or surface setup all report this fixed message.
            cameraCallback.onCameraError("Camera binding failed")
        }
    }


    /**
     * Front becomes back, and any other value becomes front; the camera then rebinds at once.
     */
    private fun toggleCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT)
            CameraSelector.LENS_FACING_BACK
        else CameraSelector.LENS_FACING_FRONT
        bindCameraUseCases()
    }

    /**
     * Runs after each successful bind. Flash visibility follows the bound camera, so it can change
     * after a lens switch.
     */
    open fun onCameraLoaded() {
        if (view == null) return
        switchCameraButton?.visibility = if (hasFrontCamera && hasBackCamera) View.VISIBLE else View.GONE
        flashButton?.visibility = if (camera?.cameraInfo?.hasFlashUnit() == true) View.VISIBLE else View.GONE
    }

    protected fun takePhoto() {
        // Does nothing until a bind has created imageCapture.
        val imageCapture = imageCapture ?: return
        // The same file serves as the capture output and is later passed to onImagePreview.
        val photoFile = cameraCallback.getPhotoFile()

        // Setup image capture metadata
        val metadata = ImageCapture.Metadata().apply {
            // No mirroring is requested, even when the front lens is bound.
            isReversedHorizontal = false
        }

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()

        // Setup image capture listener which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                // Runs on cameraExecutor, so the callback gets the error off the main thread.
                override fun onError(exc: ImageCaptureException) {
                    Log.e("PhotoTakeFragment", "Photo capture failed", exc)
                    cameraCallback.onError(exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = """Photo capture succeeded: 
                        | Input Uri -> ${Uri.fromFile(photoFile)}
                        | Saved Uri -> ${output.savedUri}""".trimMargin()
                    Log.d(
                        "PhotoTakeFragment", msg
                    )
                    // Posted so the subclass handles the file on the main thread.
                    mainThreadHandler.post { onImagePreview(photoFile) }
                }
            })
    }

    protected fun takePreviewPhoto() {
        val imageCapture = imageCapture ?: return

        // Captures into memory without writing a file.
        imageCapture.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {

                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    Log.i("BaseCameraControl", "onCaptureSuccess")

                    // If conversion gives null, no preview is shown and no error is reported.
                    getInputBitmap(image)?.let {
                        previewBitmap = it
                        mainThreadHandler.post { onImagePreview(it) }
                    }

                    // Closed after every successful capture so the ImageProxy's buffer is
                    // released.
                    image.close()
                }

                override fun onError(exc: ImageCaptureException) {
                    Log.e("PhotoTakeFragment", "Photo capture failed", exc)
                    cameraCallback.onError(exc)
                }
            }
        )
    }

    /**
     * With the bitmap dropped, a later saveImage only reports completion.
     */
    open fun retakePicture() {
        previewBitmap = null
    }

    /**
     * With a bitmap, it is written to the callback's photo file inside lifecycleScope while
     * loading shows, and finally hides loading on success or failure. Without one, completion is
     * reported at once, as after takePhoto, which writes its own file.
     */
    open fun saveImage() {
        if (previewBitmap != null) {
            lifecycleScope.launch {
                try {
                    showLoading("Saving...")
                    cameraCallback.getPhotoFile().toString().saveImage(previewBitmap!!)
                    cameraCallback.onImageSaved()
                } catch (e: Exception) {
                    cameraCallback.onCameraError(e.message ?: "Saving Error")
                } finally {
                    hideLoading()
                }
            }
        } else {
            cameraCallback.onImageSaved()
        }
    }

    /**
     * Each choice updates the saved mode and the live ImageCapture, so it applies now and after a
     * rebind, then passes the matching icon id to callback.
     */
    private fun View.openFlashMode(callback: (Int) -> Unit) {
        showPopupMenu(menuRes = R.menu.menu_flash_options) {
            when (it.itemId) {
                R.id.menu_flash_auto -> {
                    flashMode = ImageCapture.FLASH_MODE_AUTO
                    imageCapture?.flashMode = flashMode
                    callback.invoke(R.drawable.ic_baseline_flash_auto_24)
                }

                R.id.menu_flash_off -> {
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    imageCapture?.flashMode = flashMode
                    callback.invoke(R.drawable.ic_baseline_flash_off_24)
                }

                R.id.menu_flash_on -> {
                    flashMode = ImageCapture.FLASH_MODE_ON
                    imageCapture?.flashMode = flashMode
                    callback.invoke(R.drawable.ic_baseline_flash_on_24)
                }

                else -> {}
            }
            // Returns true for every item, including unknown ones.
            return@showPopupMenu true
        }
    }


    /**
     * The provider follows the view lifecycle and is active only while RESUMED.
     */
    protected fun initMenuProvider(@MenuRes menuId: Int = R.menu.menu_faq) {
        requireActivity()
            .addMenuProvider(
                BaseCameraFragmentInitMenuProviderProviderClosure(
                    menuId,
                    this
                ),
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
    }

    /**
     * Pairs with onViewCreated: removes the display listener and stops the capture thread for this
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister the display listener
        displayManager.unregisterDisplayListener(displayListener)
        cameraExecutor.shutdown()
    }
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
        }

        override fun onDisplayRemoved(displayId: Int) {
        }

        // Only the display recorded for the preview is handled; its new rotation goes to
        // imageCapture for later shots.
        override fun onDisplayChanged(displayId: Int) {
            view?.let { view ->
                if (displayId == this@BaseCameraFragment.displayId) {
                    Log.d("CameraFragment", "Rotation changed: ${view.display.rotation}")
                    this@BaseCameraFragment.imageCapture?.targetRotation = view.display.rotation
                }
            }
        }
    }

    companion object {
        // Returns null when the frame has no image or cannot be converted
        @Throws(Exception::class)
        fun getInputBitmap(imageProxy: ImageProxy): Bitmap? {
            return try {
                imageProxy.image?.let {
                    InputImage.fromMediaImage(it, imageProxy.imageInfo.rotationDegrees).bitmapInternal!!
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
