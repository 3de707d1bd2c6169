package com.mellefen.ui.camerax

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mellefen.extension.showToast
import com.mellefen.utilities.hasPermission
import kotlinx.coroutines.launch

/**
 * This [Fragment] requests permission and, once granted, navigates to the next fragment
 */
class PermissionsFragment : Fragment() {
    lateinit var cameraCallback: CameraCallback

    companion object {
        fun hasCameraPermission(context: Context) = context.hasPermission(Manifest.permission.CAMERA)
    }

    // Register the permission for result
    private lateinit var permissionForActivityResult: ActivityResultLauncher<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraCallback)
            cameraCallback = context
        else throw IllegalAccessError("Activity must be implemented CameraCallback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionForActivityResult = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            requireActivity().activityResultRegistry
        ) { isGranted ->
            if (isGranted) {
                context?.showToast("Permission request granted")
                navigateToCamera()
            } else context?.showToast("Permission request denied")
        }

        // Check for the camera permissions before accessing the camera, if granted, navigate to the fragment
        // where the camera will be shown
        if (hasCameraPermission(requireContext())) {
            navigateToCamera()
        } else permissionForActivityResult.launch(Manifest.permission.CAMERA)
    }

    private fun navigateToCamera() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 1 = take photo, 2 = document capture, anything else = camera
                when (cameraCallback.photoMode) {
                    1 -> cameraCallback.navigateTo(PermissionsFragmentDirections.actionPermissionsToTakePhoto())
                    2 -> cameraCallback.navigateTo(PermissionsFragmentDirections.actionPermissionsToDocCapture())
                    else -> cameraCallback.navigateTo(PermissionsFragmentDirections.actionPermissionsToCamera())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionForActivityResult.unregister()
    }
}
