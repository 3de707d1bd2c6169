package com.mellefen.ui.signup.document

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.mellefen.extension.getUriForFile
import com.mellefen.extension.showToast
import com.mellefen.helper.contract.UCropResultContract
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import com.mellefen.ui.camerax.TakeCameraPicture
import com.mellefen.utilities.hasPermission
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.launch

abstract class BaseDocumentFragment : BaseFragment() {

    protected var isSourceFromCamera: Boolean = false

    private var useCameraX: Boolean = true

    private var tempFile: File? = null

    private var tempImageUri: Uri? = null

    private var lastClickedView: View? = null

    private var galleryResultLauncher: ActivityResultLauncher<String>? = null

    private var pickMediaResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    private lateinit var cameraAppResultLauncher: ActivityResultLauncher<Uri>

    private lateinit var inAppCameraResultLauncher: ActivityResultLauncher<Bundle>

    private lateinit var multiplePermissionResultLauncher: ActivityResultLauncher<Array<String>>

    private lateinit var uCropResultLauncher: ActivityResultLauncher<UCrop>

    private fun isPhotoPickerAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    abstract fun onPermissionGranted(lastClickedView: View?)

    abstract fun onImagePathResult(uri: Uri)

    abstract fun onCropResult(uri: Uri)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContract()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            useCameraX = Firebase.remoteConfig.getBoolean("use_camerax_lib")
        }
    }

    private fun initContract() {
        val activityResultRegistry = requireActivity().activityResultRegistry

        multiplePermissionResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                activityResultRegistry
            ) {
                if (it.isNotEmpty()) {
                    val isAllPermissionsGranted = it.all { permission -> permission.value }
                    if (isAllPermissionsGranted) {
                        validatePermission(lastClickedView)
                    } else {
                        requireContext().showToast("Permission Required capturing a picture")
                    }
                } else {
                    validatePermission(lastClickedView)
                }
            }

        /*
          Using different implementations for new & older devices, As pickMediaResultLauncher
          is not supported by older devices.
           */
        if (isPhotoPickerAvailable()) {
            pickMediaResultLauncher =
                registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                    Log.d("PhotoPicker", "PhotoPicker Selected URI: $uri")
                    uri?.let {
                        isSourceFromCamera = false
                        onImagePathResult(it)
                    }
                }
        } else {
            galleryResultLauncher =
                registerForActivityResult(
                    ActivityResultContracts.GetContent(),
                    activityResultRegistry
                ) {
                    Log.d("PhotoGallery", "Gallery Selected URI: $it")
                    it?.let {
                        isSourceFromCamera = false
                        onImagePathResult(it)
                    }
                }
        }

        uCropResultLauncher =
            registerForActivityResult(UCropResultContract(), activityResultRegistry) { state ->
                when (state) {
                    is ResultState.Error -> {
                        requireContext().showToast(state.exception.getErrorMessage())
                    }
                    is ResultState.Loading -> {}
                    is ResultState.Success -> {
                        onCropResult(state.data)
                    }
                }
            }

        inAppCameraResultLauncher =
            registerForActivityResult(TakeCameraPicture(), activityResultRegistry) { state ->
                when (state) {
                    is ResultState.Error -> {
                        if (state.exception.statusCode == 403) {
                            // In-app camera was denied; fall back to the device camera app.
                            tempFile?.let {
                                openCameraApp(it)
                            }
                        }
                    }
                    is ResultState.Loading -> {}
                    is ResultState.Success -> {
                        isSourceFromCamera = true
                        tempImageUri?.let(::onCropResult)
                    }
                }
            }

        cameraAppResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.TakePicture(),
                activityResultRegistry
            ) { isCaptured ->
                if (isCaptured) {
                    try {
                        tempImageUri?.let {
                            isSourceFromCamera = true
                            onImagePathResult(it)
                        }
                    } catch (e: Exception) {
                        // Do Nothing.
                    }
                }
            }
    }

    private fun getPendingMediaPermissions(): List<String> {
        val permissions = mutableListOf<String>()

        if (!requireContext().hasPermission(Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA)
        }

        val readStoragePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        if (!requireContext().hasPermission(readStoragePermission)) {
            permissions.add(readStoragePermission)
        }

        return permissions
    }

    protected fun validatePermission(sourceView: View?) {
        if (context == null) return
        lastClickedView = sourceView
        val permissions = getPendingMediaPermissions()

        if (permissions.isEmpty()) {
            onPermissionGranted(sourceView)
        } else {
            multiplePermissionResultLauncher.launch(permissions.toTypedArray())
        }
    }

    private fun openCameraApp(outputFile: File) {
        tempFile = outputFile
        val uri = baseActivity.getUriForFile(outputFile)
        cameraAppResultLauncher.launch(uri)
        tempImageUri = uri
    }

    private fun openInAppCamera(outputFile: File, bundle: Bundle) {
        tempFile = outputFile
        val uri = outputFile.toUri()
        bundle.putParcelable(MediaStore.EXTRA_OUTPUT, uri)
        tempImageUri = uri
        inAppCameraResultLauncher.launch(bundle)
    }

    protected fun openCamera(outputFile: File) {
        if (useCameraX) {
            val bundle =
                Bundle().apply {
                    putInt("LENS_FACING", 1)
                    putInt("photo_capture_mode", 0)
                }
            openInAppCamera(outputFile, bundle)
        } else {
            openCameraApp(outputFile)
        }

        Log.d(
            "FileUtil",
            """TempFile -> $tempFile
                | Temp Uri -> $tempImageUri
            """.trimMargin()
        )
    }

    protected fun openPhotoCamera(
        outputFile: File,
        bundle: Bundle = Bundle()
    ) {
        if (useCameraX) {
            bundle.apply {
                putInt("LENS_FACING", 0)
                putInt("photo_capture_mode", 1)
            }
            openInAppCamera(outputFile, bundle)
        } else {
            openCameraApp(outputFile)
        }
    }

    protected fun openDocumentCamera(
        outputFile: File,
        bundle: Bundle = Bundle()
    ) {
        if (useCameraX) {
            bundle.apply {
                putInt("LENS_FACING", 1)
                putInt("photo_capture_mode", 2)
            }
            openInAppCamera(outputFile, bundle)
        } else {
            openCameraApp(outputFile)
        }
    }

    protected fun openGallery() {
        if (isPhotoPickerAvailable()) {
            pickMediaResultLauncher!!.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            galleryResultLauncher!!.launch("image/*")
        }
    }

    protected fun openCropPhoto(uCrop: UCrop) {
        uCropResultLauncher.launch(uCrop)
    }

    override fun onDestroy() {
        super.onDestroy()
        multiplePermissionResultLauncher.unregister()
        galleryResultLauncher?.unregister()
        pickMediaResultLauncher?.unregister()
        cameraAppResultLauncher.unregister()
        inAppCameraResultLauncher.unregister()
        uCropResultLauncher.unregister()
    }
}
