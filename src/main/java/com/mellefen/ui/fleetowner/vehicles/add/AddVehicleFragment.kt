/*
 * Collects the vehicle registration (RC) document details for a vehicle and uploads them through
 * the view model. Once the view is created, it requests the document descriptor for the
 * navigation-argument vehicle. On success, initDocumentView sets up one of two modes: a manual
 * mode with only a document-number field checked against the descriptor's regex, or a mode with
 * model, container, year and fuel-type pickers and a pager of document pages for images. Picker
 * choices are kept in nullable fields, which onClickDone validates before building a string map
 * and calling uploadRcDocument. documentModel and myDocumentAdapter must be set by a Success
 * result before the watcher, the page buttons or onClickDone run.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.R.layout.simple_list_item_1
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
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.R
import com.mellefen.databinding.FragmentFoAddVehicleBinding
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.BulletPointAdapter
import com.mellefen.ui.signup.document.DocumentPageFragment
import com.mellefen.ui.signup.document.DocumentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern

@AndroidEntryPoint
class AddVehicleFragment : Hilt_AddVehicleFragment() {
    private val viewModel by viewModels<AddVehicleViewModel>()
    private val args by navArgs<AddVehicleFragmentArgs>()
    private lateinit var binding: FragmentFoAddVehicleBinding
    /**
     * Built in initDocumentView. The camera and gallery buttons and onClickDone index into its
     * fragmentList and cast every entry to DocumentPageFragment.
     */
    private lateinit var myDocumentAdapter: DocumentPagerAdapter
    /**
     * Assigned in initDocumentView before any listener is attached. The doc-number watcher,
     * onClickDone and the upload call all read it.
     */
    private lateinit var documentModel: DocumentModel
    /**
     * Reused between presses of the done button. It is cleared and refilled on every submit, so a
     * retried upload never carries URIs from an earlier attempt.
     */
    private val imageUris = arrayListOf<Uri>()
    /**
     * These four fields are set only by dropdown item clicks, not by typed text. Null means
     * nothing has been chosen, and onClickDone rejects null or empty values unless the document
     * was rejected.
     */
    private var vehicleModel: String? = null
    private var vehicleContainer: String? = null
    private var vehicleYear: String? = null
    private var vehicleFuelType: String? = null
    /**
     * When true, only the document-number field is shown and submitted. A null isManualAttempt
     * from the descriptor counts as false.
     */
    private var manualAttempt = false
    /**
     * True when the status equals "Rejected" ignoring case. Such a document skips the picker
     * checks in onClickDone but still needs at least one image.
     */
    private var isRejected = false
    /**
     * Read from the first pager page only, during onClickDone, and passed to the upload.
     */
    private var isSourceFromCamera = false

    companion object {
        const val TAG = "AddVehicleFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoAddVehicleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.btnDone.text = getString(R.string.label_upload)
        viewModel.fetchRcDocument(args.vehicleInfo)
        viewModel.rcDocument.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    binding.root.showSnackBar(
                        "RC document not found", anchorView = binding.layoutFooter
                    )
                    // A failed descriptor load has no retry here: after the snackbar, the screen
                    // is closed by dispatching back.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is ResultState.Loading -> {
                    showLoading()
                }
                is ResultState.Success -> {
                    // The !! throws if a Success result carries null data.
                    initDocumentView(it.data!!)
                    documentModel = it.data!!
                    hideLoading()
                }
            }
        }
    }

    private fun initDocumentView(data: DocumentModel) {
        documentModel = data
        // The mode is fixed here from the descriptor and decides both what is shown and which
        // branch onClickDone validates.
        manualAttempt = data.isManualAttempt ?: false
        isRejected = data.status.equals("Rejected", true)
        myDocumentAdapter = DocumentPagerAdapter(this, data)
        // Manual mode hides every picker field, the image card, the hint and the instruction list,
        // so no images are collected.
        if (manualAttempt) {
            binding.toolbar.title = getString(R.string.title_edit_vehicle)
            binding.tilDocNumber.visibility = View.VISIBLE
            binding.tilVehicleModel.visibility = View.GONE
            binding.tilVehicleContainer.visibility = View.GONE
            binding.tilVehicleYear.visibility = View.GONE
            binding.tilVehicleFuelType.visibility = View.GONE
            binding.textDocHint.visibility = View.GONE
            binding.cardDocumentContainer.visibility = View.GONE
            binding.rvPoints.visibility = View.GONE
        } else {
            binding.tilDocNumber.visibility = View.GONE
            binding.tilVehicleModel.visibility = View.VISIBLE
            binding.tilVehicleContainer.visibility = View.VISIBLE
            binding.tilVehicleYear.visibility = View.VISIBLE
            binding.tilVehicleFuelType.visibility = View.VISIBLE
            myDocumentAdapter.initDocumentHint()
            binding.textDocHint.visibility = View.VISIBLE
            binding.cardDocumentContainer.visibility = View.VISIBLE
            // Only Success results are used; loading and error leave the dropdown without items.
            // orEmpty turns null data into an empty list.
            viewModel.fetchVehicleFuelTypes()
            viewModel.vehicleFuelTypes.observe(viewLifecycleOwner) { result ->
                if (result is ResultState.Success) bindVehicleFuelType(result.data.orEmpty())
            }
            viewModel.fetchVehicleTypes()
            // Vehicle types feed onBindVehicleData, which also starts listening to the year list.
            viewModel.vehicleTypes.observe(viewLifecycleOwner) {
                if (it is ResultState.Success) {
                    onBindVehicleData(it.data.orEmpty())
                }
            }
            binding.btnCamera.setOnClickListener {
                // Camera and gallery both act on the page currently shown, so the picked image
                // lands on the side the user is looking at.
                val index = binding.documentViewPager.currentItem
                if (index >= 0) {
                    val page =
                        myDocumentAdapter.fragmentList[index] as DocumentPageFragment
                    page.onClickCamera(it)
                }
            }
            binding.btnGallery.setOnClickListener {
                val index = binding.documentViewPager.currentItem
                if (index >= 0) {
                    val page =
                        myDocumentAdapter.fragmentList[index] as DocumentPageFragment
                    page.onClickGallery(it)
                }
            }
            // Show the hint for the side of the document on the current page
            binding.documentViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 shows the front-side hint and any other position shows the
                    // back-side one, for example position 1 gives backSideSpan.
                    binding.textDocHint.setText(
                        if (position == 0) myDocumentAdapter.frontSideSpan else myDocumentAdapter.backSideSpan,
                        TextView.BufferType.SPANNABLE
                    )
                }
            })
            // The instruction list always starts with the resource bullet points, and the
            // descriptor's instructions are appended after them. Null instructions add nothing.
            val staticList =
                resources.getStringArray(R.array.rc_card_doc_instructions).toMutableList()
            documentModel.instructions?.let { staticList.addAll(it) }
            binding.rvPoints.adapter = BulletPointAdapter(staticList)
            binding.rvPoints.visibility = View.VISIBLE
        }

        // This set-up runs in both modes. The layout must provide an EditText, or the !! throws.
        binding.tilDocNumber.editText!!.run {
            disableCopyPaste()
            // Assigning filters replaces any existing input filters. AllCaps uppercases typing
            // before the regex sees it.
            filters = arrayOf(InputFilter.AllCaps())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, aft: Int) {}
                override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null or empty regex counts as a match, so only an empty field shows an
                    // error. Pattern.matches needs the whole text to match: with regex
                    // [A-Z]{2}[0-9]{4}, "AB1234" clears the error and "AB12" shows it.
                    val matches = documentModel.regex.let { it.isNullOrEmpty() || Pattern.matches(it, s.toString()) }
                    val message =
                        if (s.toString().isEmpty() || !matches) (documentModel.errorMessage.takeIf { !it.isNullOrEmpty() }
                            ?: "Enter Valid Document") else null
                    binding.tilDocNumber.error = message
                }
            })
        }
        // The adapter is attached only after the mode set-up, so the page-change callback is
        // already registered before the first page is selected.
        binding.documentViewPager.adapter = myDocumentAdapter
        binding.btnDone.setOnSafeClickListener(AddVehicleFragmentInitDocumentViewClosure10(this))
    }

    private fun onBindVehicleData(list: List<VehicleType>) {
        // Each emission of the year list rebuilds the adapter, and the chosen year is kept as the
        // item's string form.
        viewModel.years.observe(viewLifecycleOwner) {
            val arrayAdapter = ArrayAdapter(requireContext(), simple_list_item_1, it)
            binding.acVehicleYear.setAdapter(arrayAdapter)
            binding.acVehicleYear.setOnItemClickListener { parent, _, position, _ ->
                parent.getItemAtPosition(position).toString().run {
                    vehicleYear = this
                }
            }
        }
        val vehicleArrayAdapter =
            AddVehicleFragmentOnBindVehicleDataModelArrayAdapterClosure(requireContext(), list.toMutableList())
        binding.acVehicleModel.setAdapter(vehicleArrayAdapter)
        binding.acVehicleModel.setOnItemClickListener { parent, _, position, _ ->
            binding.acVehicleModel.hideSoftInput
            // Picking a model clears the previous container choice, because the container options
            // come from that model's bodyType and are rebuilt by bindVehicleModel.
            val vehicleType = parent.getItemAtPosition(position) as? VehicleType
            binding.acVehicleModel.setText(vehicleType?.modelName, false)
            vehicleModel = "${vehicleType?.modelName}"
            binding.acVehicleContainer.setText(null)
            vehicleContainer = null
            bindVehicleModel(vehicleType!!)
        }
    }

    private fun bindVehicleModel(vehicleType: VehicleType) {
        // The container options are rebuilt for each selected model. setText with filter false
        // writes the choice without filtering the dropdown again.
        val adapter = AddVehicleFragmentBindVehicleModelContainerAdapterClosure(
            requireContext(),
            vehicleType.bodyType.toMutableList()
        )
        binding.acVehicleContainer.setOnItemClickListener { parent, _, position, _ ->
            vehicleContainer = parent.getItemAtPosition(position).toString().apply {
                binding.acVehicleContainer.setText(this, false)
            }
        }
        binding.acVehicleContainer.setAdapter(adapter)
    }

    private fun bindVehicleFuelType(fuelType: List<String>) {
        binding.acVehicleFuelType.setAdapter(
            ArrayAdapter(requireContext(), simple_list_item_1, fuelType)
        )
        // Only a dropdown click sets the fuel type. Text typed into the field is never read.
        binding.acVehicleFuelType.setOnItemClickListener { parent, _, position, _ ->
            vehicleFuelType = parent.getItemAtPosition(position).toString()
        }
    }

    internal fun onClickDone(view: View) {
        view.hideSoftInput
        // All field errors are cleared first, so after a failed check only that check's error is
        // visible.
        binding.tilDocNumber.error = null
        binding.tilVehicleModel.error = null
        binding.tilVehicleContainer.error = null
        binding.tilVehicleYear.error = null
        binding.tilVehicleFuelType.error = null
        // With no connection, only an alert is shown and nothing is validated or sent.
        if (!view.context.isInternetConnected())
            view.context.showAlertDialog(
                message = getString(R.string.please_turn_on_the_internet_connection)
            )
        else {
            var docNumber: String? = null
            if (manualAttempt) {
                // trimEnd drops trailing whitespace only, so a leading space stays and must
                // satisfy the regex. A null regex skips the format check.
                docNumber = "${binding.tilDocNumber.editText?.text}".trimEnd()
                if (docNumber.isEmpty()) {
                    binding.tilDocNumber.error = "Fill Document Number"
                    return
                } else if (documentModel.regex?.let { !Pattern.matches(it, docNumber) } == true) {
                    binding.tilDocNumber.error = documentModel.errorMessage
                        ?: "Please enter a valid format document number"
                    return
                }
            } else {
                // Rejected documents skip these checks, so the picker fields may still be null
                // when the map is built.
                if (!isRejected) {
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
                }
                imageUris.clear()
                // All pages are scanned and every non-null image URI is kept. The camera flag
                // comes from page 0 only.
                myDocumentAdapter.fragmentList.forEachIndexed { index, fragment ->
                    val page = fragment as DocumentPageFragment
                    if (index == 0) isSourceFromCamera = page.isSourceFrom()
                    page.imageUri?.let {
                        imageUris.add(it)
                    }
                }
                // The upload is blocked only when no page has an image. For example, a front image
                // without a back image gives one URI and continues.
                if (imageUris.isEmpty()) {
                    binding.root.showSnackBar(
                        "Capture front card of document", anchorView = binding.layoutFooter
                    )
                    return
                }
            }
            val isOwnVehicle = binding.toggleIsOwnVehicle.checkedButtonId
            // A checkedButtonId of -1 means no option in the toggle is selected.
            if (isOwnVehicle == -1) {
                binding.root.showSnackBar(
                    "Choose an option that whether vehicle is your own",
                    anchorView = binding.layoutFooter
                )
                return
            }
            // docNumber is non-empty only in manual mode, so the map holds either the document
            // number or the four picker values.
            val data = if (!docNumber.isNullOrEmpty())
                mutableMapOf<String, String>("doc_number" to docNumber)
            else
                mutableMapOf(
                    "vehicle_model" to "$vehicleModel",
                    "body_type" to "$vehicleContainer",
                    "model_year" to "$vehicleYear",
                    "fuel_type" to "$vehicleFuelType",
                )
            // The value is "true" only when btnYes is checked; any other checked button sends
            // "false".
            data["is_fleet_owner_own_vehicle"] = "${isOwnVehicle == R.id.btnYes}"
            // vehicle_id is added only when the navigation arguments carry vehicleInfo.
            args.vehicleInfo?.let {
                data["vehicle_id"] = "${it.id}"
            }
            // In manual mode imageUris is not filled here, so it is empty. The callback reacts to
            // loading, success and error states.
            viewModel.uploadRcDocument(documentModel, imageUris, data, isSourceFromCamera) {
                if (it is ResultState.Success) {
                    findNavController().run {
                        // Let the previous screen know the vehicle was saved
                        previousBackStackEntry?.savedStateHandle?.set("fragment_result", -1)
                        popBackStack()
                    }
                    hideLoading()
                } else if (it is ResultState.Error) {
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                    hideLoading()
                } else if (it is ResultState.Loading) showLoading()
            }
        }
    }
}
