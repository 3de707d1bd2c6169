/*
 * An abstract fragment that runs a CameraX LifecycleCameraController tied to its own lifecycle.
 * Once the controller has finished initializing, it picks a lens, attaches the controller to
 * previewView, and sets up the optional flash and switch buttons. There are two ways to capture.
 * takePhoto writes straight to the file supplied by the host's CameraCallback. takePreviewPhoto
 * turns the frame into a bitmap, center-crops it to getOutputSize, and keeps it for saveImage.
 * Capture callbacks run on a single-thread executor, and their results are posted back to the main
 * thread. Subclasses must assign previewView and any buttons before calling super.onViewCreated.
 */
package com.mellefen.ui.camerax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.extension.saveImage
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showPopupMenu
import com.mellefen.extension.showToast
import com.mellefen.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

abstract class BaseCameraControlFragment : BaseFragment() {

    protected lateinit var previewView: PreviewView

    protected var switchCameraButton: MaterialButton? = null
    protected var flashButton: MaterialButton? = null

    /**
     * Both flags start as true and are only corrected in the initialization listener, so
     * toggleCamera and onCameraLoaded see the real values only after that listener has run.
     */
    private var hasFrontCamera: Boolean = true
    private var hasBackCamera: Boolean = true
    /**
     * Overwritten by the host's preferred lens during initialization; it is only read when the
     * first camera is chosen.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Tracks the flash mode last chosen from the popup and is pushed to the controller together
     * with it; it starts as off.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    protected lateinit var cameraCallback: CameraCallback

    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraController: LifecycleCameraController
    /**
     * Set by onImagePreview(Bitmap) and cleared by retakePicture. When it is null, saveImage
     * reports success without writing anything.
     */
    private var previewBitmap: Bitmap? = null
    private lateinit var mainThreadHandler: Handler

    companion object {
        const val TAG = "BaseCameraControl"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CameraCallback; otherwise attaching fails right away
        // with IllegalAccessError.
        cameraCallback = context as? CameraCallback
            ?: throw IllegalAccessError("Activity must be implemented CameraCallback")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run more than once for the same fragment instance, for example after a
        // back-stack return, so any executor from an earlier view is shut down before it is
        // replaced.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        cameraExecutor = Executors.newSingleThreadExecutor()
        mainThreadHandler = Handler(Looper.getMainLooper())

        val frontCameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        val backCameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        cameraController = LifecycleCameraController(requireContext())
        // The controller is bound to the fragment itself, not to viewLifecycleOwner, so the camera
        // follows the fragment's lifecycle.
        cameraController.bindToLifecycle(this)
        // The listener runs on the main executor, so it can touch previewView and the buttons
        // directly.
        cameraController.initializationFuture.addListener({
            cameraController.let { controller ->
                hasFrontCamera = controller.hasCamera(frontCameraSelector)
                hasBackCamera = controller.hasCamera(backCameraSelector)
                lensFacing = cameraCallback.getDefaultLensFacing()
                // Lens choice goes in this order: the host's preferred lens if the device has it,
                // then the back camera, then the front camera. For example, a request for the
                // front camera on a device with only a back camera ends up on the back camera.
                if (lensFacing == CameraSelector.LENS_FACING_FRONT && hasFrontCamera) {
                    controller.setCameraSelector(frontCameraSelector)
                } else if (lensFacing == CameraSelector.LENS_FACING_BACK && hasBackCamera) {
                    controller.setCameraSelector(backCameraSelector)
                } else {
                    if (hasBackCamera) {
                        controller.setCameraSelector(backCameraSelector)
                    } else if (hasFrontCamera) {
                        controller.setCameraSelector(frontCameraSelector)
                    } else {
                        // Even after this error, the code below still attaches the controller and
                        // calls onCameraLoaded.
                        cameraCallback.onCameraError("Camera not available")
                    }
                }
                // previewView is lateinit, so it must be assigned before this listener fires, or
                // an UninitializedPropertyAccessException is thrown.
                previewView.controller = controller
                onCameraLoaded()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
        // The buttons are read only once, here, so a button assigned after super.onViewCreated
        // gets no click listener.
        flashButton?.setOnSafeClickListener { v ->
            openFlashMode(v) { resId ->
                flashButton?.setIconResource(resId)
            }
        }
        switchCameraButton?.setOnSafeClickListener {
            toggleCamera()
        }
    }

    private fun toggleCamera() {
        // This compares against the two default selectors, which are the only ones this class
        // sets. If the other lens is missing, the tap does nothing.
        if (cameraController.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA && hasFrontCamera) {
            cameraController.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        } else if (cameraController.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA && hasBackCamera) {
            cameraController.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }
    }

    /**
     * takePreviewPhoto requires the returned OutputSize to have a non-null resolution.
     */
    protected abstract fun getOutputSize(): CameraController.OutputSize

    open fun onCameraLoaded() {
        // The initialization listener may complete after the view has been destroyed, so the UI
        // update is skipped when there is no view.
        if (view == null) return
        // The switch button is shown only when both lenses exist. The flash button depends only on
        // the back camera.
        switchCameraButton?.isVisible = hasFrontCamera && hasBackCamera
        flashButton?.isVisible = hasBackCamera
    }

    open fun onImagePreview(bitmap: Bitmap) {
        previewBitmap = bitmap
    }

    open fun onImagePreview(photoFile: File) {

    }

    protected fun takePhoto() {
        // The host decides the output file. saveImage asks for the file again later and writes
        // there.
        val photoFile = cameraCallback.getPhotoFile()

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(photoFile).build()

        // Both callbacks run on cameraExecutor, so onError reaches CameraCallback.onError on that
        // background thread.
        cameraController.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exc)
                    cameraCallback.onError(exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Log.i(TAG, "onImageSaved")
                    val inputUri = Uri.fromFile(photoFile)
                    val outputUri = output.savedUri
                    val msg = ("Photo capture succeeded: \n" +
                        "                        | Input Uri -> $inputUri\n" +
                        "                        | Saved Uri -> $outputUri").trimMargin()
                    Log.d("PhotoTakeFragment", msg)
                    // The result is posted to the main thread so that overriding subclasses can
                    // update views.
                    mainThreadHandler.post {
                        onImagePreview(photoFile)
                    }
                }
            })
    }

    protected fun takePreviewPhoto() {
        cameraController.takePicture(cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    try {
                        // When no bitmap is produced, the user sees a toast and the method returns
                        // early; the finally block still closes the image.
                        val inputBitmap = BaseCameraFragment.getInputBitmap(image)
                        if (inputBitmap == null) {
                            mainThreadHandler.post {
                                context?.showToast("Image not found")
                            }
                            return
                        }
                        // If resolution is null, the !! throws, and the catch block shows the
                        // exception message as a toast.
                        val outputSize = getOutputSize().resolution!!
                        Log.i(TAG, """onCaptureSuccess -> InputImage ${inputBitmap.width}w x ${inputBitmap.height}h""".trimMargin())
                        // The frame is scaled to cover the whole target and the overflow is
                        // trimmed evenly from both sides (see scaleCenterBitmap).
                        val outputBitmap = scaleCenterBitmap(
                            inputBitmap,
                            outputSize.width,
                            outputSize.height
                        )
                        Log.i(TAG, """onCaptureSuccess -> OutputImage ${outputBitmap.width}w x ${outputBitmap.height}h""".trimMargin())
                        mainThreadHandler.post {
                            onImagePreview(outputBitmap)
                        }
                    } catch (e: Exception) {
                        mainThreadHandler.post {
                            context?.showToast(e.message ?: "Image Error")
                        }
                    } finally {
                        // Runs on every path, including the early return, so the ImageProxy is
                        // always released back to CameraX.
                        image.close()
                    }
                }

                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed", exc)
                    // Called on cameraExecutor, not on the main thread.
                    cameraCallback.onError(exc)
                }
            })
    }

    /**
     * Dropping the bitmap makes a later saveImage skip writing and report success straight away.
     */
    open fun retakePicture() {
        previewBitmap = null
    }

    open fun saveImage() {
        previewBitmap?.let { bitmap ->
            lifecycleScope.launch {
                try {
                    showLoading("Saving...")
                    cameraCallback.getPhotoFile().toString().saveImage(bitmap)
                    cameraCallback.onImageSaved()
                } catch (e: Exception) {
                    cameraCallback.onCameraError(e.message ?: "Saving Error")
                } finally {
                    hideLoading()
                }
            }
        } ?: cameraCallback.onImageSaved()
    }

    /**
     * Each menu item updates both the field and the controller, then reports the matching icon.
     * Unknown item ids change nothing, but the lambda still returns true.
     */
    private fun openFlashMode(view: View, callback: (Int) -> Unit) {
        view.showPopupMenu(menuRes = R.menu.menu_flash_options) {
            when (it.itemId) {
                R.id.menu_flash_auto -> {
                    flashMode = ImageCapture.FLASH_MODE_AUTO
                    cameraController.imageCaptureFlashMode = flashMode
                    callback(R.drawable.ic_baseline_flash_auto_24)
                }
                R.id.menu_flash_off -> {
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    cameraController.imageCaptureFlashMode = flashMode
                    callback(R.drawable.ic_baseline_flash_off_24)
                }
                R.id.menu_flash_on -> {
                    flashMode = ImageCapture.FLASH_MODE_ON
                    cameraController.imageCaptureFlashMode = flashMode
                    callback(R.drawable.ic_baseline_flash_on_24)
                }
            }
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown lets tasks that were already submitted finish but accepts no new captures.
        cameraExecutor.shutdown()
    }

    /**
     * Subclasses override this to handle items from the menu added by initMenuProvider; by default
     * nothing is consumed.
     */
    protected open fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    /**
     * This uses viewLifecycleOwner, so it must be called while a view exists. The menu appears
     * only while the view is at least RESUMED and is removed when the view is destroyed.
     */
    protected fun initMenuProvider(@MenuRes menuRes: Int = R.menu.menu_faq) {
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(menuRes, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return this@BaseCameraControlFragment.onMenuItemSelected(menuItem)
            }
        }
        requireActivity().addMenuProvider(
            provider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * This is a center crop. The larger of the two scale factors makes the image cover the target.
     * For example, 4000x3000 into 1080x1080 gives scaleX 0.27 and scaleY 0.36, so the image is
     * scaled by 0.36 to 1440x1080, drawn at left -180, and 180 px is cut from each side.
     */
    private fun scaleCenterBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleX = newWidth.toFloat() / width
        val scaleY = newHeight.toFloat() / height
        val scale = maxOf(scaleX, scaleY)
        val scaledWidth = width * scale
        val scaledHeight = height * scale
        val left = (newWidth - scaledWidth) / 2
        val top = (newHeight - scaledHeight) / 2

        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        // When the source has no config, the unscaled source is returned.
        val dest = bm.config?.let { Bitmap.createBitmap(newWidth, newHeight, it) } ?: return bm
        Canvas(dest).drawBitmap(bm, null, targetRect, null)
        return dest
    }

    /**
     * The longer side is shrunk to maxLength and the aspect ratio kept. For example, 2000w x 3000h
     * with maxLength 1000 gives an aspect of 0.667 and a width of 666, because toInt truncates.
     * The source is returned unchanged when it already fits or when scaling throws.
     */
    private fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
        return try {
            if (source.height >= source.width) {
                if (source.height <= maxLength) return source
                val aspectRatio = source.width.toDouble() / source.height.toDouble()
                val targetWidth = (maxLength * aspectRatio).toInt()
                Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
            } else {
                if (source.width <= maxLength) return source
                val aspectRatio = source.height.toDouble() / source.width.toDouble()
                val targetHeight = (maxLength * aspectRatio).toInt()
                Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
            }
        } catch (ex: Exception) {
            source
        }
    }

    /**
     * Uses the same steps and the same fallbacks as resizeBitmap.
     */
    private fun resizePhotoBitmap(source: Bitmap, maxLength: Int): Bitmap {
        return try {
            if (source.height >= source.width) {
                if (source.height <= maxLength) return source
                val aspectRatio = source.width.toDouble() / source.height.toDouble()
                val targetWidth = (maxLength * aspectRatio).toInt()
                Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
            } else {
                if (source.width <= maxLength) return source
                val aspectRatio = source.height.toDouble() / source.width.toDouble()
                val targetHeight = (maxLength * aspectRatio).toInt()
                Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
            }
        } catch (ex: Exception) {
            source
        }
    }

    /**
     * This cuts a fixed 400x400 region starting where the centered square along the longer axis
     * begins. For example, 1000x600 starts at x = 500 - 300 = 200, y = 0. If the region goes past
     * the source bounds, createBitmap throws and the source is returned as it is.
     */
    private fun cropBitmap(srcBmp: Bitmap): Bitmap {
        return try {
            if (srcBmp.width >= srcBmp.height) {
                return Bitmap.createBitmap(
                    srcBmp,
                    srcBmp.width / 2 - srcBmp.height / 2,
                    0,
                    400,
                    400
                )
            } else {
                return Bitmap.createBitmap(
                    srcBmp,
                    0,
                    srcBmp.height / 2 - srcBmp.width / 2,
                    400,
                    400
                )
            }
        } catch (ex: java.lang.Exception) {
            srcBmp
        }
    }

    /**
     * Builds a matrix that maps the image's crop-rect corners onto the preview's corners, shifted
     * by the frame's rotation.
     */
    fun getCorrectionMatrix(imageProxy: ImageProxy, previewView: PreviewView): Matrix {
        val cropRect = imageProxy.cropRect
        val rotation = imageProxy.imageInfo.rotationDegrees
        Log.i(TAG, "getCorrectionMatrix -> $rotation")
        val matrix = Matrix()

        // A square where the image will be cropped into and be displayed
        val imageSquare = floatArrayOf(
            cropRect.left.toFloat(), cropRect.top.toFloat(),
            cropRect.right.toFloat(), cropRect.top.toFloat(),
            cropRect.right.toFloat(), cropRect.bottom.toFloat(),
            cropRect.left.toFloat(), cropRect.bottom.toFloat()
        )

        val viewFinderSquare = floatArrayOf(
            0f, 0f,
            previewView.width.toFloat(), 0f,
            previewView.width.toFloat(),
            previewView.height.toFloat(),
            0f, previewView.height.toFloat()
        )

        // The rotation is expected to be a multiple of 90. For example, 270 degrees gives 3
        // quarter turns and an index offset of 6.
        val numRotations = rotation / 90

        // Rotate the corners of the rectangle by [rotation] degrees
        val rotatedIndexOffset = numRotations * 2
        val previousViewFinderSquare = viewFinderSquare.copyOf()
        // Each corner takes the coordinates of the corner numRotations places later, with the
        // index wrapping modulo 8. At 90 degrees, for example, the image's top-left is mapped to
        // the view's top-right at (width, 0).
        for (i in 0 until 8) {
            viewFinderSquare[i] =
                previousViewFinderSquare[(i + rotatedIndexOffset) % 8]
        }

        // With four point pairs, setPolyToPoly builds a full perspective mapping; its boolean
        // success result is not checked.
        matrix.setPolyToPoly(imageSquare, 0, viewFinderSquare, 0, 4)
        return matrix
    }
}
