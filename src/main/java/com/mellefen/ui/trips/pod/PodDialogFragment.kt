/*
 * Shows a bottom-anchored dialog where the user captures proof-of-delivery images for the current
 * trip stop and returns their list to the previous screen. Trip data comes from the
 * activity-scoped TripViewModel, and only a Success result sets tripDetail and runs bindDetails,
 * which wires the buttons and lists matching files already in the trip's directory. Adding an
 * image runs a permission check, then the in-app camera, then a crop, through
 * MediaActivityResultLauncher calling back into this fragment. Each crop result is appended to the
 * adapter, and submit hands the adapter's list back through the navigation back stack.
 */
package com.mellefen.ui.trips.pod

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.DialogPodCaptureBinding
import com.mellefen.extension.createFile
import com.mellefen.extension.getCropSettingForDocument
import com.mellefen.extension.getMyDirectory
import com.mellefen.extension.getOutputMediaFile
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.PODImageAdapter
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.IMediaResultCallback
import com.mellefen.utilities.MediaActivityResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlin.io.walkTopDown

@AndroidEntryPoint
class PodDialogFragment : Hilt_PodDialogFragment(), IMediaResultCallback {
    private lateinit var binding: DialogPodCaptureBinding
    private lateinit var tripDetail: TripDetail
    private lateinit var podImageAdapter: PODImageAdapter
    private lateinit var mediaActivityResultLauncher: MediaActivityResultLauncher

    companion object {
        const val POD_RESULT = "pod_result"
    }

    private val viewModel: TripViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is passed in and receives the permission, camera and crop results through
        // the IMediaResultCallback overrides below.
        mediaActivityResultLauncher =
            MediaActivityResultLauncher(
                requireContext(), requireActivity().activityResultRegistry, this, this
            )
        lifecycle.addObserver(mediaActivityResultLauncher)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext(), R.style.BottomDialogFragment)
        // With both cancel paths off, the dialog closes only through submit or the Error branch.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.window?.also { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            window.attributes = window.attributes.also { it.gravity = Gravity.BOTTOM }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPodCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are either plain absolute paths from the directory scan or URI strings from the
        // crop. Uri.parse(...).path covers both, falling back to the raw string when it is null.
        // Delete failures are only printed.
        podImageAdapter = PODImageAdapter({ item ->
            try {
                File(Uri.parse(item).path ?: item).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // Each Success rebinds and re-reads the directory, and any other non-error state is
        // ignored.
        viewModel.tripDetails.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    tripDetail = it.data
                    bindDetails()
                }
                is ResultState.Error -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                else -> {}
            }
        }
    }

    private fun bindDetails() {
        val podFileFormat = tripDetail.getPodFileFormat()

        binding.rvPod.adapter = podImageAdapter
        binding.btnAddPod.setOnSafeClickListener {
            mediaActivityResultLauncher.validatePermission(it)
        }
        binding.btnUpload.setOnSafeClickListener {
            onClickSubmit()
        }
        binding.labelSubTitle.text = tripDetail.currentStopDetail?.orderModel?.referenceNumber
        // Only files whose names start with the POD format prefix are listed, as absolute paths.
        // For example, with prefix P, the files P_1.jpg and P_2.jpg give two items.
        podImageAdapter.addItems(
            requireContext().getMyDirectory(
                tripDetail.tripModel.id.toString()
            )
                .walkTopDown().filter { it.name.startsWith(podFileFormat) }.map { it.absolutePath }
                .toList()
        )
    }

    private fun onClickSubmit() {
        if (podImageAdapter.itemCount > 0) {
            val navController = findNavController()
            // Nothing is stored if there is no previous entry, but the pop still happens.
            navController.previousBackStackEntry?.savedStateHandle?.set(POD_RESULT, podImageAdapter.list)
            navController.popBackStack()
        } else {
            requireContext().showToast("Capture at-least an image")
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is set here, once the window exists, so the dialog spans the screen. Its
        // height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPermissionGranted(lastClickedView: View?) {
        // New captures are refused once the adapter holds four items.
        if (podImageAdapter.itemCount < 4) {
            // The name uses the next position. With two items, it is <format>_3. A null file ends
            // the flow silently.
            val outputImageFile = requireContext().getOutputMediaFile(
                "${tripDetail.getPodFileFormat()}_${(podImageAdapter.itemCount + 1)}"
            ) ?: return
            mediaActivityResultLauncher.openInAppCamera(
                outputImageFile, Bundle().apply {
                    putInt("LENS_FACING", 1)
                    putInt("photo_capture_mode", 0)
                }
            )
        } else {
            context?.showToast("Maximum 4 POD")
        }
    }

    override fun onImagePathResult(uri: Uri) {
        try {
            // The crop output name comes from nextPodIndex, so it does not overwrite a file
            // already on disk.
            val imageFile = requireContext().createFile(
                "${tripDetail.tripModel.id.toString()}",
                "${tripDetail.getPodFileFormat()}_${nextPodIndex()}",
                ".jpg"
            )
            val settings = requireContext().getCropSettingForDocument(
                "POD",
                uri,
                Uri.fromFile(imageFile)
            )
            // If no crop settings are returned, no crop starts and nothing is added.
            settings?.let {
                mediaActivityResultLauncher.openCropPhoto(it)
            }
        } catch (e: IOException) {
            context?.showToast(getString(R.string.directory_not_found))
        }
    }

    override fun onCropResult(uri: Uri) {
        podImageAdapter.addItem(
            uri.toString(),
        )
    }

    /**
     * Names are compared without extensions against every entry in the trip directory. For
     * example, with one item and <format>_2.jpg and <format>_3.jpg on disk, the index starts at 2
     * and steps past both to return 4.
     */
    private fun nextPodIndex(): Int {
        val names = requireContext().getMyDirectory(tripDetail.tripModel.id.toString())
            .walkTopDown().map { it.nameWithoutExtension }.toSet()
        var index = podImageAdapter.itemCount + 1
        while ("${tripDetail.getPodFileFormat()}_$index" in names) index++
        return index
    }

    override fun onPermissionDenied(): Boolean {
        return false
    }
}
