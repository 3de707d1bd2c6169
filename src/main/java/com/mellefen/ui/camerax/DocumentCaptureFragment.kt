/*
 * Runs a camera screen for photographing a document. It extends BaseCameraControlFragment and
 * gives the base class its preview view, flash button and switch-camera button. It asks for
 * 800x450 output. The screen switches between a camera-mode group and a save-mode group as the
 * base class reports that the camera has loaded, that a preview image is ready, or that the user
 * wants to retake. Instruction strings come from the activity's intent extras, with a resource
 * array as fallback, and the FAQ menu item shows them.
 */
package com.mellefen.ui.camerax

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.CameraController
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.navigation.Navigation
import com.mellefen.databinding.FragmentDocumentCaptureBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInstructionBottomDialog
import java.io.File

class DocumentCaptureFragment : BaseCameraControlFragment() {

    companion object {
        const val TAG = "DocumentCaptureFragment"
    }

    private var _binding: FragmentDocumentCaptureBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Filled in onViewCreated and read by the FAQ dialog; it stays empty when the activity intent
     * has no extras.
     */
    private val docInstructions = mutableListOf<String>()

    /**
     * 800x450 is a 16:9 size, matching the wide card-shaped frame.
     */
    override fun getOutputSize() = CameraController.OutputSize(Size(800, 450))

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?,): View {
        _binding = FragmentDocumentCaptureBinding.inflate(inflater, container, false)

        // These are inherited fields; setting them here before returning the root hands this
        // layout's views to the base camera logic.
        previewView = binding.viewFinder
        flashButton = binding.btnFlash
        switchCameraButton = binding.btnSwitchCamera
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wait for the views to be properly laid out
        binding.cardDocumentContainer.doOnPreDraw { vCameraPreviewFrame ->
            Log.i(
                TAG, "vWidth-> ${vCameraPreviewFrame.width} " + "and vHeight -> ${vCameraPreviewFrame.height}"
            )
            // Sizes the frame to half the screen width, e.g. 1080 px wide gives a 540 px tall
            // frame; doOnPreDraw runs this once, just before the next draw.
            vCameraPreviewFrame.updateLayoutParams {
                // for setting height for card camera frame
                height = (resources.displayMetrics.widthPixels * (0.5f)).toInt()
            }
        }
        initMenuProvider()

        (requireActivity() as AppCompatActivity).apply {
            setUpToolbar(binding.toolbar)
            // Extras only set the title, subtitle and instructions when present; otherwise the
            // layout's own text stays and docInstructions remains empty.
            intent?.extras?.let {
                binding.toolbarTitle.text = it.getString("_title", "Capture Document")
                binding.textSubtitle.text = it.getString("_sub_title")
                val instructions = it.getStringArrayList("_instructions")
                docInstructions.clear()
                // A null or empty "_instructions" list falls back to the card_doc_instructions
                // string array.
                docInstructions.addAll(
                    if (instructions.isNullOrEmpty()) com.mellefen.R.array.card_doc_instructions.let { resources.getStringArray(it).toList() }
                    else instructions
                )
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Consumes only the FAQ item; every other item goes to the base class.
        if (menuItem.itemId == com.mellefen.R.id.item_faq) {
            requireContext().showInstructionBottomDialog(docInstructions)
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    /**
     * Runs on every resume, so revoking camera permission while away sends the user back to the
     * permission screen.
     */
    override fun onResume() {
        super.onResume()
        // Before setting up the camera, make sure we have the permission
        if (!PermissionsFragment.hasCameraPermission(requireContext())) {
            // If we don't have permission, navigate to the permission request screen
            Navigation.findNavController(
                requireActivity(),
                com.mellefen.R.id.nav_host_fragment
            ).navigate(DocumentCaptureFragmentDirections.actionCameraToPermissions())
        }
    }

    override fun onCameraLoaded() {
        super.onCameraLoaded()
        // Starts in camera mode: capture controls shown, save controls hidden but still holding
        // their layout space.
        binding.grpCameraMode.visibility = View.VISIBLE
        binding.grpSaveMode.visibility = View.INVISIBLE

        // Click handlers are attached only once the camera reports loaded, so capture, retake and
        // continue cannot fire before that.
        binding.btnCameraCapture.setOnSafeClickListener { takePreviewPhoto() }
        binding.btnRetake.setOnSafeClickListener { retakePicture() }
        binding.btnContinue.setOnSafeClickListener { saveImage() }
    }

    /**
     * Displays the captured file through bindImage using its path string, then swaps to save mode.
     */
    override fun onImagePreview(photoFile: File) {
        binding.imgPhoto.visibility = View.VISIBLE
        // display the image
        binding.imgPhoto.bindImage(photoFile.toString())

        binding.grpCameraMode.visibility = View.INVISIBLE
        binding.grpSaveMode.visibility = View.VISIBLE
    }

    override fun onImagePreview(bitmap: Bitmap) {
        super.onImagePreview(bitmap)
        binding.imgPhoto.visibility = View.VISIBLE
        binding.imgPhoto.setImageBitmap(bitmap)
        binding.grpCameraMode.visibility = View.INVISIBLE
        binding.grpSaveMode.visibility = View.VISIBLE
    }

    /**
     * Clears the shown bitmap and uses GONE rather than INVISIBLE, so the empty image takes no
     * space while the camera is back.
     */
    override fun retakePicture() {
        super.retakePicture()
        binding.imgPhoto.visibility = View.GONE
        binding.imgPhoto.setImageBitmap(null)
        binding.grpCameraMode.visibility = View.VISIBLE
        binding.grpSaveMode.visibility = View.INVISIBLE
    }
}
