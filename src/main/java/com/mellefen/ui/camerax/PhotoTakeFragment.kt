/*
 * Drives a camera screen that shows a live preview, then a still preview with retake and continue
 * buttons, and lists photo instructions from a menu item. It hands its preview, flash and
 * switch-camera views to inherited fields so the base class can run the camera. Callbacks from the
 * base class switch two view groups: camera mode while shooting, save mode while a captured image
 * is shown. Title, subtitle and instructions come from the host activity's intent extras.
 */
package com.mellefen.ui.camerax

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.CameraController
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import com.mellefen.R
import com.mellefen.databinding.FragmentPhotoTakeBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInstructionBottomDialog
import java.io.File

class PhotoTakeFragment : BaseCameraControlFragment() {

    companion object {
        const val TAG = "PhotoTakeFragment"
    }

    override fun getOutputSize(): CameraController.OutputSize {
        return CameraController.OutputSize(Size(400, 400))
    }

    private var _binding: FragmentPhotoTakeBinding? = null
    /**
     * Throws if read before onCreateView has set the backing binding.
     */
    private val binding: FragmentPhotoTakeBinding get() = _binding!!

    /**
     * Stays empty when the activity intent has no extras, so the menu dialog would show nothing.
     */
    private val docInstructions = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoTakeBinding.inflate(inflater, container, false)
        val viewFinder = binding.viewFinder
        // These assignments fill fields inherited from the base class, not declared here.
        previewView = viewFinder

        val fabFlash = binding.btnFlash
        flashButton = fabFlash

        val btnSwitchCamera = binding.btnSwitchCamera
        switchCameraButton = btnSwitchCamera

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuProvider()
        val activity = requireActivity() as AppCompatActivity
        activity.setUpToolbar(binding.toolbar)

        activity.intent?.extras?.let { bundle ->
            binding.toolbarTitle.text = bundle.getString("_title", getString(R.string.label_take_photo))
            binding.textSubtitle.text = bundle.getString("_sub_title")
            val instructions = bundle.getStringArrayList("_instructions")
            docInstructions.clear()
            // A null or empty "_instructions" list, for example from an intent with no such key,
            // is replaced by the bundled photo_doc_instructions array.
            val ins = instructions.takeIf { !it.isNullOrEmpty() } ?: resources.getStringArray(R.array.photo_doc_instructions).toList()
            docInstructions.addAll(ins)
        }

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.item_faq) {
            requireContext().showInstructionBottomDialog(docInstructions)
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()

        // Before setting up the camera, make sure we have the permission
        if (!PermissionsFragment.hasCameraPermission(requireContext())) {
            // Runs on every resume while permission is missing, so returning without a grant
            // navigates again.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigate(PhotoTakeFragmentDirections.actionCameraToPermissions())
        }
    }

    override fun onCameraLoaded() {
        super.onCameraLoaded()

        // Listener for button used to capture photo
        binding.grpCameraMode.isVisible = true
        // isInvisible keeps the save buttons' layout space while hiding them.
        binding.grpSaveMode.isInvisible = true
        // Click handlers are attached only once the camera has loaded.
        binding.btnCameraCapture.setOnSafeClickListener {
            takePreviewPhoto()
        }

        binding.btnRetake.setOnSafeClickListener {
            retakePicture()
        }

        binding.btnContinue.setOnSafeClickListener {
            saveImage()
        }
    }

    override fun onImagePreview(photoFile: File) {
        binding.imgPhoto.run {
            this.isVisible = true
            // The file is passed to bindImage as its path string.
            this.bindImage(photoFile.toString())
        }

        binding.grpCameraMode.isInvisible = true
        binding.grpSaveMode.isVisible = true
    }

    override fun onImagePreview(bitmap: Bitmap) {
        super.onImagePreview(bitmap)
        binding.imgPhoto.run {
            this.isVisible = true
            this.setImageBitmap(bitmap)
        }

        binding.grpCameraMode.isInvisible = true
        // Shows the same save-mode layout as the file preview.
        binding.grpSaveMode.isVisible = true
    }

    override fun retakePicture() {
        super.retakePicture()
        binding.imgPhoto.run {
            // isGone drops the preview from layout, and clearing the bitmap releases the shown
            // image before camera mode returns.
            this.isGone = true
            this.setImageBitmap(null)
        }
        binding.grpCameraMode.isVisible = true
        binding.grpSaveMode.isInvisible = true
    }
}
