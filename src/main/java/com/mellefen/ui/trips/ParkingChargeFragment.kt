/*
 * Collects a photo and an amount as proof of a trip charge and uploads them. A camera or gallery
 * click goes through a permission check, then a capture or pick, then a crop into a temporary file
 * in the trip's folder; the crop result is kept in chargeImageUri and shown as a preview. Submit
 * checks the image, the amount and, for tonnage charges, a weight. It then builds a PODModel and
 * uploads it through the activity-scoped TripViewModel. tripDetail comes only from a Success
 * emission of tripDetails, so the camera, crop and submit paths need that emission first.
 */
package com.mellefen.ui.trips

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentParkingChargesBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.getCropSettingForDocument
import com.mellefen.extension.getMyDirectory
import com.mellefen.extension.getOutputMediaFile
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.io.File
import java.io.IOException

@AndroidEntryPoint
class ParkingChargeFragment : Hilt_ParkingChargeFragment() {

    /**
     * chargeType sets the file name prefix, the POD type and whether the weight field is shown;
     * appBarTitle is used for the toolbar and the crop settings.
     */
    val navArgs: ParkingChargeFragmentArgs by navArgs()

    private val viewModel by activityViewModels<TripViewModel>()
    /**
     * Set only when tripDetails emits Success; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tripDetail: TripDetail
    private lateinit var binding: FragmentParkingChargesBinding
    /**
     * Stays null until a crop finishes, and submit refuses to proceed while it is null.
     */
    private var chargeImageUri: Uri? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParkingChargesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.toolbar.title = navArgs.appBarTitle

        binding.tilAmount.editText?.disableCopyPaste()

        viewModel.tripDetails.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) {
                tripDetail = it.data
            }
        }

        binding.tilData.visibility = View.GONE
        // Only tonnage charges ask for a weight; every other charge type keeps that field hidden.
        if (navArgs.chargeType==TONNAGE_CHARGES)
            binding.tilData.visibility = View.VISIBLE

        binding.layoutCamera.setOnSafeClickListener {
            validatePermission(it)
        }

        binding.layoutGallery.setOnSafeClickListener {
            validatePermission(it)
        }

        binding.btnSubmit.setOnClickListener {
            onClickSubmit(it)
        }
    }

    override fun onPermissionGranted(lastClickedView: View?) {
        // Any view other than the gallery layout, the camera layout included, opens the camera.
        // For trip 42 and toll charges the file name is "toll_charges_42".
        if (lastClickedView?.id != R.id.layout_gallery) {
            val fileName = navArgs.chargeType + "_" + tripDetail.tripModel.id
            // When no output file can be made, the method returns without opening the camera or
            // telling the user.
            val mediaFile = requireContext().getOutputMediaFile(fileName) ?: return
            openCamera(mediaFile)
        } else {
            openGallery()
        }
    }

    override fun onImagePathResult(uri: Uri) {
        try {
            val tripId = tripDetail.tripModel.id
            val directory = requireContext().getMyDirectory(tripId.toString())
            // createTempFile puts random digits between the prefix and ".jpg", so repeated
            // captures for one trip get distinct files.
            val file = File.createTempFile(navArgs.chargeType + "_" + tripId, ".jpg", directory)
            val settings = requireContext().getCropSettingForDocument(
                navArgs.appBarTitle, uri, Uri.fromFile(file))

            // If no crop settings come back, nothing happens and any earlier image stays selected.
            settings?.let {
                openCropPhoto(it)
            }

        } catch (ex: IOException) {
            // Catches I/O failures from creating the directory or the temp file.
            baseActivity.showToast(getString(R.string.directory_not_found))
        }
    }

    override fun onCropResult(uri: Uri) {
        chargeImageUri = uri
        binding.imgPhoto.bindImage(chargeImageUri.toString())
    }

    private fun onClickSubmit(view: View) {
        view.hideSoftInput
        if (chargeImageUri == null) {
            baseActivity.showToast(getString(R.string.err_capture_picture))
            return
        }

        // A trip with no extra-charge limit takes any amount.
        val threshold=tripDetail.tripModel.tripExtraChargeLimit ?: Double.MAX_VALUE
        val amountText = binding.tilAmount.editText?.text.toString()

        if (amountText.isEmpty()) {
            binding.tilAmount.error = getString(R.string.err_proof_amount)
            return
        }

        // Text that does not parse stays at 0.0, so the next check rejects it the same way as a
        // zero or negative amount.
        var amount = 0.0
        try {
            amount = amountText.toDouble()
        } catch (e: Exception) {
            // ignored
        }

        if (amount<=0) {
            binding.tilAmount.error = getString(R.string.err_proof_amount)
            return
        }

        if (amount>threshold) {
            // toInt truncates, so a limit of 150.75 is shown as 150.
            binding.tilAmount.error = getString(R.string.trip_extra_charge_limit, threshold.toInt())
            return
        }

        val data=JSONObject()
        // The amount is sent as the typed text rather than the parsed number, so "12.50" stays
        // "12.50".
        data.put("amount", amountText)

        if (navArgs.chargeType== TONNAGE_CHARGES) {
            //check weight data
            val weightText = binding.tilData.editText?.text.toString()

            if (weightText.isEmpty()) {
                binding.tilData.error = getString(R.string.err_proof_weight)
                return
            }

            // The weight must parse as a whole number.
            if ((weightText.toIntOrNull() ?: 0)<=0) {
                binding.tilData.error = getString(R.string.err_proof_weight)
                return
            }

            data.put("raw_data", weightText)
        }

        val tripId = tripDetail.tripModel.id
        // The session's stored location details are attached to the proof as a JSON string.
        val locationInfo =
            viewModel.dataSource.sessionManager.locationDetailsAsJson.toString()

        val podModel = PODModel(
            tripId = tripId, orderNumber = navArgs.chargeType, locDetails = locationInfo,
            imagePath = chargeImageUri.toString(), docType = "trip_proof",
            jsonData = data
        )

        // Loading shows a progress message, Error hides it and shows the API error in a bottom
        // sheet, and Success confirms the upload and leaves the screen.
        viewModel.uploadTripProof(tripDetail, podModel) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }

                is ResultState.Loading -> showLoading(getString(R.string.uploading))

                is ResultState.Success -> {
                    hideLoading()
                    requireContext().showToast(getString(R.string.label_uploaded_doc))
                    findNavController().popBackStack()
                }
            }
        }
    }

    companion object {
        /**
         * These values are passed as chargeType and reused as the POD type and the file name
         * prefix.
         */
        const val TOLL_CHARGES = "toll_charges"
        const val TONNAGE_CHARGES = "tonnage_charges"

        const val PARKING_PROOF = "parking_charges"
    }
}
