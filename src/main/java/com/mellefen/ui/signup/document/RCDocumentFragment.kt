/*
 * Collects one verification document, taken from the navigation arguments, and uploads it through
 * DocFragViewModel. The document's isManualAttempt flag picks one of two modes. Manual mode shows
 * a typed document-number field checked against the document's regex. The other mode shows
 * dropdowns for vehicle model, body type, year and fuel type, plus a pager of image pages filled
 * from the camera or gallery. The dropdown click listeners store their picks in the fragment's
 * vehicle fields, and onClickDone reads those fields back. When the upload succeeds, the observer
 * asks the host activity to sync user details and then navigates back.
 */
package com.mellefen.ui.signup.document

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.R
import com.mellefen.databinding.FragmentRcDocumentBinding
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.BulletPointAdapter
import com.mellefen.utilities.OnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

/**
 * Needs a host activity that implements DocumentCallback, because onAttach throws when it does
 * not.
 */
@AndroidEntryPoint
class RCDocumentFragment : Hilt_RCDocumentFragment() {

    companion object {
        const val TAG = "RCDocumentFragment"
    }

    /**
     * Assigned from the navigation arguments in onCreate and again in initDocumentView, so both
     * reads return the same document.
     */
    private lateinit var documentModel: DocumentModel
    /**
     * Copied from the first image page in onClickDone and passed to the upload. It stays false in
     * manual mode, where no page is read.
     */
    private var isSourceFromCamera: Boolean = false
    /**
     * The vehicle selections below stay null until the user picks an item in the matching
     * dropdown. Any one that is null or empty stops onClickDone with a field error.
     */
    private var vehicleModel: String? = null
    private var vehicleContainer: String? = null
    private var vehicleFuelType: String? = null
    private var vehicleYear: String? = null
    private lateinit var binding: FragmentRcDocumentBinding
    private lateinit var documentCallback: DocumentCallback
    private lateinit var myDocumentAdapter: DocumentPagerAdapter
    private val args: RCDocumentFragmentArgs by navArgs()
    private val viewModel: DocFragViewModel by viewModels()

    /**
     * Fails fast while attaching, so later calls to documentCallback never meet an unset lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        documentCallback = context as? DocumentCallback
            ?: throw IllegalArgumentException("Parent Activity must be implemented Document Callback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the document from the navigation arguments before any later lifecycle step uses
        // documentModel.
        documentModel = args.document
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRcDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(
            binding.toolbar,
            showHomeButton = true,
            showTitle = false,
        )

        initDocumentView()

        // Success and Error both reset the value to null. LiveData hands its last value to each
        // new observer, so without the reset a recreated view would run the same back-navigation
        // or error dialog again.
        viewModel.documentUploadResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResultState.Success -> {
                    viewModel.documentUploadResponse.value = null
                    documentCallback.syncUserDetails()
                    hideLoading()
                    baseActivity.onBackPressedDispatcher.onBackPressed()
                }

                is ResultState.Error -> {
                    viewModel.documentUploadResponse.value = null
                    // A 417 status removes the picked image on every page, so the user has to
                    // supply the images again before retrying.
                    if (response.exception.statusCode == 417) {
                        clearFrontImage()
                    }
                    handleApiErrorV2(response.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                    hideLoading()
                }

                is ResultState.Loading -> showLoading()
            }
        }

        binding.root.isVisible = true
    }

    private fun initDocumentView() {
        documentModel = args.document
        binding.toolbarTitle.text = documentModel.name

        binding.textHint.run {
            isVisible = !documentModel.instructionHeading.isNullOrEmpty()
            text = documentModel.instructionHeading
        }

        binding.btnDone.setText(R.string.label_upload)
        myDocumentAdapter = DocumentPagerAdapter(this, documentModel)

        // A null flag counts as false, so the image mode is the default.
        if (args.document.isManualAttempt == true) {
            binding.tilDocNumber.run {
                val docEditText = editText!!
                docEditText.setText(null)
                docEditText.disableCopyPaste()
                // Assigning this array replaces any filters set earlier. Letters are upper-cased
                // as typed, before the regex check sees them.
                docEditText.filters =
                    arrayOf<InputFilter>(InputFilter.AllCaps())
                docEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        val text = s.toString()
                        // A null or empty regex accepts any text. Empty input is still flagged by
                        // the check below, so clearing the field always shows an error.
                        val matches = documentModel.regex.let { it.isNullOrEmpty() || Pattern.matches(it, text) }
                        error = if (text.isEmpty() || !matches) {
                            // Falls back to the generic message when the document gives no message
                            // or an empty one.
                            if (documentModel.errorMessage.isNullOrEmpty().not()) {
                                documentModel.errorMessage
                            } else {
                                getString(R.string.err_valid_doc_num)
                            }
                        } else {
                            null
                        }
                    }

                })
                isVisible = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
            binding.vehicleInfoContainer.isVisible = false
            binding.rvPoints.isVisible = false
        } else {
            // In image mode the document-number field is hidden. The dropdowns are filled from the
            // view model: each fetch is started and its LiveData observed, and only Success
            // results are bound.
            myDocumentAdapter.initDocumentHint()
            binding.tilDocNumber.isVisible = false
            binding.vehicleInfoContainer.isVisible = true
            viewModel.fetchVehicleFuelTypes()
            viewModel.vehicleFuelTypes.observe(viewLifecycleOwner) {
                when (it) {
                    is ResultState.Success -> {
                        bindVehicleFuelType(it.data)
                    }

                    else -> {}
                }
            }
            viewModel.fetchVehicleTypes()
            viewModel.vehicleTypes.observe(viewLifecycleOwner) {
                when (it) {
                    is ResultState.Success -> {
                        onBindVehicleData(it.data)
                    }

                    else -> {}
                }
            }
            binding.btnCamera.setOnClickListener {
                val currentPage = binding.documentViewPager.currentItem
                // Guards against a negative position before the position is used as an index into
                // fragmentList.
                if (currentPage < 0) return@setOnClickListener

                // Pager pages and fragmentList share indices. The cast throws if the entry is not
                // a DocumentPageFragment.
                val fragment = myDocumentAdapter.fragmentList[currentPage]
                (fragment as DocumentPageFragment).onClickCamera(it)
            }

            binding.btnGallery.setOnClickListener {
                val currentPage = binding.documentViewPager.currentItem
                if (currentPage < 0) return@setOnClickListener

                val fragment = myDocumentAdapter.fragmentList[currentPage]
                (fragment as DocumentPageFragment).onClickGallery(it)
            }
            binding.documentViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page 0 shows the front-side hint; every other position shows the back-side
                    // hint.
                    binding.textDocHint.setText(
                        if (position == 0) myDocumentAdapter.frontSideSpan else myDocumentAdapter.backSideSpan,
                        TextView.BufferType.SPANNABLE
                    )
                }
            })
            // The built-in instructions come first, followed by any extra instructions from the
            // document.
            val instructions =
                resources.getStringArray(R.array.rc_card_doc_instructions).toMutableList()
            documentModel.instructions.takeUnless { it.isNullOrEmpty() }?.let { instructions.addAll(it) }

            val adapter = BulletPointAdapter(instructions)
            binding.rvPoints.run {
                this.adapter = adapter
                isVisible = true
            }
        }
        // Set in both modes, so the pager is filled even when only the number field is shown.
        binding.documentViewPager.adapter = myDocumentAdapter

        binding.btnDone.setOnClickListener(object : OnSafeClickListener() {
            override fun performClick(view: View) = onClickDone(view)
        })
    }

    /**
     * Calls the close action on every page, not only the first, which clears each picked image.
     */
    private fun clearFrontImage() {
        for (fragment in myDocumentAdapter.fragmentList) {
            fragment.onClickCloseButton()
        }
    }

    /**
     * The year list comes from a separate LiveData. Each emission rebuilds the adapter, and the
     * pick is stored as the item's string form.
     */
    private fun onBindVehicleData(vehicleTypes: List<VehicleType>) {
        viewModel.years.observe(viewLifecycleOwner) { years ->
            val adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, years)

            binding.acVehicleYear.setAdapter(adapter)
            binding.acVehicleYear.setOnItemClickListener { parent, _, position, _ ->
                vehicleYear = parent.getItemAtPosition(position).toString()
            }

        }

        val adapter = RCDocumentFragmentOnBindVehicleDataModelArrayAdapterClosure(
            requireContext(),
            vehicleTypes.toMutableList()
        )

        binding.acVehicleModel.setAdapter(adapter)
        // Picking a model writes its name without re-filtering the list. The earlier body-type
        // choice is cleared because the body-type list is rebuilt from the newly chosen model.
        binding.acVehicleModel.setOnItemClickListener { parent, _, position, _ ->
            binding.acVehicleModel.hideSoftInput
            val selectedVehicle = parent.getItemAtPosition(position) as? VehicleType
            binding.acVehicleModel.setText(selectedVehicle?.modelName, false)
            vehicleModel = selectedVehicle?.modelName.toString()

            binding.acVehicleContainer.setText(null)
            vehicleContainer = null
            bindVehicleModel(selectedVehicle!!)
        }
    }

    private fun bindVehicleFuelType(fuelType: List<String>) {
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, fuelType)

        binding.acVehicleFuelType.setAdapter(adapter)
        binding.acVehicleFuelType.setOnItemClickListener { parent, _, position, _ ->
            vehicleFuelType = parent.getItemAtPosition(position).toString()
        }
    }

    private fun bindVehicleModel(vehicleType: VehicleType) {
        // Offers only the body types of the chosen vehicle.
        val adapter = RCDocumentFragmentBindVehicleModelContainerAdapterClosure(
            requireContext(),
            vehicleType.bodyType.toMutableList()
        )
        binding.acVehicleContainer.setOnItemClickListener { parent, _, position, _ ->

            vehicleContainer = parent.getItemAtPosition(position).toString()
            binding.acVehicleContainer.setText(vehicleContainer, false)
        }
        binding.acVehicleContainer.setAdapter(adapter)
    }

    /**
     * Clears every field error first, so only the first failing check below leaves a message.
     * Every check returns early, and the upload happens only when all of them pass.
     */
    private fun onClickDone(view: View) {
        view.hideSoftInput
        binding.tilDocNumber.error = null
        binding.tilVehicleModel.error = null
        binding.tilVehicleContainer.error = null
        binding.tilVehicleYear.error = null
        binding.tilVehicleFuelType.error = null
        view.context.apply {
            if (!isInternetConnected()) {
                showAlertDialog(
                    message = this@RCDocumentFragment.getString(R.string.please_turn_on_the_internet_connection)
                )
                return
            }
        }
        var docNumber: String? = null
        val uriList = ArrayList<Uri>()
        val payloadMap = mutableMapOf<String, String>()
        if (documentModel.isManualAttempt == true) {
            (binding.tilDocNumber.editText?.text.toString().trimEnd().also {
                docNumber = it
            }).apply {
                if (this.isEmpty()) {
                    binding.tilDocNumber.error = getString(R.string.err_valid_doc_num)
                    return
                }

                // Skipped when regex is null. A mismatch shows the document's own message, or the
                // generic one when that message is null.
                if (documentModel.regex?.let { !Pattern.matches(it, this) } == true) {
                    binding.tilDocNumber.error =
                        documentModel.errorMessage ?: getString(R.string.err_valid_doc_num)
                    return
                }
            }
        } else {

            // The dropdowns are checked in a fixed order: model, body type, year, then fuel type.
            // The user sees one missing field at a time.
            if (vehicleModel.isNullOrEmpty()) {
                binding.tilVehicleModel.error = "Select Vehicle Model"
                return
            }

            if (vehicleContainer.isNullOrEmpty()) {
                binding.tilVehicleContainer.error = "Select Container Type"
                return
            }

            if (vehicleYear.isNullOrEmpty()) {
                binding.tilVehicleYear.error = "Select Year"
                return
            }

            if (vehicleFuelType.isNullOrEmpty()) {
                binding.tilVehicleFuelType.error = "Select vehicle Fuel Type"
                return
            }
            // Collects page images in page order and skips pages without one. The camera flag
            // comes only from page 0, even when that page has no image.
            for ((index, imageFragment) in myDocumentAdapter.fragmentList.withIndex()) {
                if (index == 0) {
                    isSourceFromCamera = imageFragment.isSourceFrom()
                }
                imageFragment.imageUri?.apply {
                    uriList.add(this)
                }
            }
            // One image from any page is enough to pass, so a missing back side alone does not
            // stop the upload.
            if (uriList.isEmpty()) {
                binding.root.showSnackBar(
                    message = "Capture front side of document",
                    anchorView = binding.layoutFooter
                )
                return
            }
        }

        // docNumber is set only in manual mode, where it has already been checked as non-empty. A
        // manual payload therefore has only doc_number. An image-mode payload has the four vehicle
        // keys, and its uriList holds the chosen images.
        docNumber?.let { payloadMap["doc_number"] = it }

        if (docNumber.isNullOrEmpty()) {
            payloadMap["vehicle_model"] = vehicleModel.toString()
            payloadMap["body_type"] = vehicleContainer.toString()
            payloadMap["model_year"] = vehicleYear.toString()
            payloadMap["fuel_type"] = vehicleFuelType.toString()
        }

        // The result comes back through documentUploadResponse, which the observer in
        // onViewCreated handles.
        viewModel.uploadVerifiedDocument(
            documentModel,
            uriList,
            payloadMap,
            isSourceFromCamera
        )
    }
}
