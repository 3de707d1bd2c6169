/*
 * Wraps the Android activity-result APIs so one object can request camera and image-read
 * permissions, pick an image, take a photo with either an in-app camera screen or the system
 * camera app, and crop with UCrop, reporting each outcome to an IMediaResultCallback. It must be
 * added as a lifecycle observer, because onCreate registers every launcher against the owner. The
 * lateinit launchers are usable only after that. Callers typically run validatePermission first,
 * then openGallery, openInAppCamera or openCropPhoto. The temp file, its Uri and the camera/picker
 * flag are shared between the launch methods and the result callbacks.
 */
package com.mellefen.utilities

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mellefen.extension.getUriForFile
import com.mellefen.extension.showToast
import com.mellefen.helper.contract.UCropResultContract
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.camerax.TakeCameraPicture
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class MediaActivityResultLauncher(
    private val context: Context,
    private val registry: ActivityResultRegistry,
    private val resultCaller: ActivityResultCaller,
    private val mediaResultCallback: IMediaResultCallback
) : DefaultLifecycleObserver {

    /**
     * Counter behind the registry keys, so each registration in this instance gets a distinct key.
     */
    private val mNextLocalRequestCode = AtomicInteger()
    /**
     * Permissions still missing, rebuilt by updatePendingPermission at creation and after each
     * fully granted permission result.
     */
    private val pendingPermissions = mutableListOf<String>()
    private lateinit var mediaPermissionResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Only one of galleryResultLauncher and pickMediaResultLauncher is registered in onCreate,
     * chosen by the same SDK check openGallery uses.
     */
    private var galleryResultLauncher: ActivityResultLauncher<String>? = null
    private lateinit var cameraAppResultLauncher: ActivityResultLauncher<Uri>
    private lateinit var inAppCameraResultLauncher: ActivityResultLauncher<Bundle>
    private var pickMediaResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private lateinit var uCropResultLauncher: ActivityResultLauncher<UCrop>
    /**
     * Set by openCamera and openInAppCamera so the in-app camera's error branch can retry the same
     * file with the system camera app.
     */
    private var tempFile: File? = null
    private var tempImageUri: Uri? = null
    private var isSourceFromCamera = false
    /**
     * Remembered so the permission result can repeat validatePermission for the view that started
     * the request.
     */
    private var lastClickedView: View? = null

    /**
     * Keys run "fragment_rq#0", "fragment_rq#1" and so on. One onCreate registers five launchers,
     * using #0 to #4.
     */
    private fun getRandomRegisterKey(): String {
        val requestCode: String = "fragment_rq#" + mNextLocalRequestCode.getAndIncrement()
        Log.d("MediaResultLauncher", "requestCode -> $requestCode")
        return requestCode
    }

    private fun isPhotoPickerAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Camera is always checked. For storage, API 33 and above checks READ_MEDIA_IMAGES and older
     * levels check READ_EXTERNAL_STORAGE.
     */
    private fun updatePendingPermission() {
        pendingPermissions.clear()
        if (!context.hasPermission(Manifest.permission.CAMERA))
            pendingPermissions.add(Manifest.permission.CAMERA)

        val permission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        if (!context.hasPermission(permission))
            pendingPermissions.add(permission)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        updatePendingPermission()
        // Registering with the owner ties each launcher to its lifecycle, so this must happen here
        // in onCreate rather than later.
        mediaPermissionResultLauncher = registry.register(
            getRandomRegisterKey(),
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionMap ->
            if (permissionMap.isNotEmpty())
                for (entry in permissionMap) {
                    // The first denied entry reports the denial and ends the callback without
                    // refreshing the pending list. The toast appears only when onPermissionDenied
                    // returns false.
                    if (!entry.value) {
                        if (!mediaResultCallback.onPermissionDenied())
                            context.showToast("Permission Required capturing a picture")
                        return@register
                    }
                }
            // Once every permission is granted, or the map is empty, the list is rebuilt and
            // validation reruns. It calls onPermissionGranted if nothing is missing, or requests
            // again if something is.
            updatePendingPermission()
            validatePermission(lastClickedView)
        }
        if (isPhotoPickerAvailable()) {
            pickMediaResultLauncher = registry.register(
                getRandomRegisterKey(),
                owner,
                ActivityResultContracts.PickVisualMedia()
            ) { uri: Uri? ->
                Log.d("PhotoPicker", "PhotoPicker Selected URI: $uri")
                // A cancelled pick delivers null and produces no callback.
                uri?.let {
                    isSourceFromCamera = false
                    mediaResultCallback.onImagePathResult(uri)
                }
            }
        } else {
            galleryResultLauncher = registry.register(
                getRandomRegisterKey(),
                owner,
                ActivityResultContracts.GetContent()
            ) { uri: Uri? ->
                Log.d("PhotoGallery", "Gallery Selected URI: $uri")
                uri?.let {
                    isSourceFromCamera = false
                    mediaResultCallback.onImagePathResult(uri)
                }
            }
        }

        uCropResultLauncher = registry.register(
            getRandomRegisterKey(),
            owner,
            UCropResultContract()
        ) { resultState ->
            when (resultState) {
                is ResultState.Loading -> {}
                is ResultState.Error ->
                    context.showToast(resultState.exception.errorMessage)

                is ResultState.Success ->
                    mediaResultCallback.onCropResult(resultState.data)
            }
        }

        // The in-app camera takes a Bundle. The photo Uri is not in the result; it is read from
        // tempImageUri, which was set before launch.
        inAppCameraResultLauncher = registry.register(
            getRandomRegisterKey(),
            owner,
            TakeCameraPicture()
        ) { resultState ->
            when (resultState) {
                is ResultState.Loading -> {}
                is ResultState.Error -> {
                    // Fall back to the system camera app
                    if (resultState.exception.statusCode == 403)
                        // Status code 403 retries the same temp file through openCamera with its
                        // default false flag, which uses the system camera app. Other errors are
                        // ignored.
                        tempFile?.let { openCamera(it) }
                }

                is ResultState.Success -> {
                    tempImageUri?.let {
                        isSourceFromCamera = true
                        mediaResultCallback.onImagePathResult(it)
                    }
                }
            }
        }
        cameraAppResultLauncher = registry.register(
            getRandomRegisterKey(),
            owner,
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            if (success) {
                // TakePicture reports only success. The image is expected at tempImageUri, which
                // openCamera stored.
                tempImageUri?.let {
                    isSourceFromCamera = true
                    mediaResultCallback.onImagePathResult(it)
                }
            }
        }
    }


    private fun getPendingMediaPermissions(): List<String> {
        val setOfPermissions = mutableListOf<String>()
        if (!context.hasPermission(Manifest.permission.CAMERA))
            setOfPermissions.add(Manifest.permission.CAMERA)

        val permission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        if (!context.hasPermission(permission))
            setOfPermissions.add(permission)
        return setOfPermissions
    }

    /**
     * If this runs before onCreate, mediaPermissionResultLauncher is uninitialized and the call
     * throws.
     */
    fun validatePermission(view: View? = null) {
        lastClickedView = view
        if (pendingPermissions.isEmpty())
            mediaResultCallback.onPermissionGranted(view)
        else
            mediaPermissionResultLauncher.launch(pendingPermissions.toTypedArray())
    }

    private fun openCamera(file: File, isCameraXEnabled: Boolean = false) {
        tempFile = file
        // The CameraX branch passes a plain file Uri inside the bundle. The other branch converts
        // the file through getUriForFile for the external camera app.
        if (isCameraXEnabled) {
            tempImageUri = file.toUri()
            val bundle = Bundle()
            bundle.putParcelable(MediaStore.EXTRA_OUTPUT, tempImageUri!!)
            bundle.putInt("LENS_FACING", 0)
            bundle.putInt("photo_capture_mode", 0)
            inAppCameraResultLauncher.launch(bundle)
        } else {
            val uriForFile = context.getUriForFile(file)
            cameraAppResultLauncher.launch(uriForFile)
            tempImageUri = uriForFile
        }
        Log.d(
            "FileUtil",
            """TempFile -> $tempFile
                | Temp Uri -> $tempImageUri
            """.trimMargin()
        )
    }

    /**
     * Writes EXTRA_OUTPUT into the caller's bundle, so the caller's own keys travel with it to the
     * in-app camera.
     */
    fun openInAppCamera(file: File, bundle: Bundle) {
        tempFile = file
        val uri = file.toUri()
        bundle.putParcelable(MediaStore.EXTRA_OUTPUT, uri)
        tempImageUri = uri
        inAppCameraResultLauncher.launch(bundle)
    }

    /**
     * The !! relies on onCreate having registered the launcher that matches this same SDK check.
     */
    fun openGallery() {
        if (isPhotoPickerAvailable())
            pickMediaResultLauncher!!.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        else
            galleryResultLauncher!!.launch("image/*")
    }

    fun openCropPhoto(uCrop: UCrop) {
        uCropResultLauncher.launch(uCrop)
    }
}
