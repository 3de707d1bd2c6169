/*
 * Gates entry to the barcode screen on the camera permission. On creation it checks the permission
 * and either navigates right away or asks the user through a launcher. The launcher's callback
 * navigates when the request is granted and only shows a toast when it is denied. The launcher is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.mellefen.ui.barcode

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.mellefen.R
import com.mellefen.extension.showToast
import com.mellefen.utilities.hasPermission
import kotlinx.coroutines.launch

class PermissionsFragment : Fragment() {

    companion object {
        fun hasCameraPermission(context: Context): Boolean =
            context.hasPermission(Manifest.permission.CAMERA)
    }

    private lateinit var cameraPermissionResultLauncher:
            ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen before the fragment is started, so it comes ahead of the
        // launch below.
        cameraPermissionResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) {
                    context?.showToast("Permission request granted")
                    navigateToCamera()
                } else {
                    context?.showToast("Permission request denied")
                }
            }

        if (!hasCameraPermission(requireContext())) {
            cameraPermissionResultLauncher.launch(
                Manifest.permission.CAMERA
            )
        } else {
            navigateToCamera()
        }
    }

    private fun navigateToCamera() {
        // Navigate only once the fragment has reached the resumed state.
        lifecycleScope.launch {
            // The block runs each time the lifecycle enters RESUMED and is cancelled when it
            // leaves that state; lifecycleScope ends the whole coroutine when the fragment is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The controller is looked up from the activity's nav host view, not from this
                // fragment.
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                )
                    .navigate(
                        PermissionsFragmentDirections.actionPermissionsToBarcode()
                    )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraPermissionResultLauncher.unregister()
    }

}
