/*
 * Shows the trip start or end form for the current workflow screen, checks what the driver enters,
 * and submits it as a multipart request. When the shared trip details load, it stores them, styles
 * the submit button, and loads the screen's form through FormViewModel. onBindView then inflates
 * display rows and input rows into formContainer. Each row's tag becomes a JSON key that
 * onClickSubmit reads later. Odometer proof runs as a chain: permissions, then camera, then crop,
 * then upload. That chain shares tempImageUri, imageUri and odoType. The end-trip OTP is sent on
 * bind and checked locally against otpResponse.
 */
package com.mellefen.ui.trips.form

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentTripFormBinding
import com.mellefen.databinding.LayoutTripDisplayFieldBinding
import com.mellefen.databinding.LayoutTripInputFieldBinding
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getDefaultCropSetting
import com.mellefen.extension.getMyDirectory
import com.mellefen.extension.getOutputMediaFile
import com.mellefen.extension.getUriForFile
import com.mellefen.extension.gotoDateSetting
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.getHideSoftInput
import com.mellefen.extension.getShowSoftInput
import com.mellefen.extension.safePopBackStack
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showSnackBar
import com.mellefen.helper.contract.UCropResultContract
import com.mellefen.model.EMessageType
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.trips.form.FormDataModel
import com.mellefen.model.trips.form.MeterValidationModel
import com.mellefen.model.trips.workflow.ScreenModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.hasPermission
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Screen-driven form fragment. Its launchers are registered in onCreate and unregistered in
 * onDestroy, and its views are rebuilt on each form emission.
 */
@AndroidEntryPoint
class TripFormFragment : Hilt_TripFormFragment() {

    companion object {
        /**
         * Log tag used while reading submitted fields.
         */
        const val TAG = "TripFormFragment"
    }

    private lateinit var binding: FragmentTripFormBinding
    private val tripViewModel: TripViewModel by activityViewModels()
    private val viewModel: FormViewModel by viewModels()
    /**
     * Camera output URI set by openCamera. The takePicture callback reads it as the crop source.
     */
    private var tempImageUri: Uri? = null
    /**
     * Cropped proof image from the uCrop launcher. A non-null value means a proof exists, and it
     * is sent with the submission.
     */
    private var imageUri: Uri? = null
    /**
     * Registered in initContract against the activity's result registry and released in onDestroy.
     * The same holds for the two launchers below.
     */
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var uCropResultContract: ActivityResultLauncher<UCrop>
    private lateinit var cameraPermission: ActivityResultLauncher<Array<String>>
    /**
     * Set by onBindView and read by onClickSubmit. fetchScreen keeps the submit button hidden
     * until a form has been bound.
     */
    private lateinit var formDataModel: FormDataModel
    /**
     * Set in bindScreenModel when a meter field is shown and the workflow requires odometer proof.
     * Submission is then refused until imageUri is set.
     */
    private var isOdoProofEnabled = false
    /**
     * Name of the meter field whose capture button was tapped last. uploadProof requires it to be
     * non-null.
     */
    private var odoType: String? = null
    /**
     * Result of the last successful OTP send. Its pin is compared with the entered OTP on the
     * device.
     */
    private var otpResponse: OTPResponse? = null
    /**
     * Assigned package count taken from an "assigned" row, whether a display row or an input row.
     * The summed outcome counts must match it.
     */
    private var assignedPackageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a flag in the base class before the launchers are registered.
        listenFakeAttempt = true
        // Launchers must be registered before the fragment reaches the created state, so this runs
        // here rather than in onViewCreated.
        initContract()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentTripFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the provider is removed together with this view.
        initMenuProvider()
        //use this serve as a host activity
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.btnSubmit.setOnSafeClickListener {
            onClickSubmit(it)
        }
        //keep listener in case tripDetails updates
        tripViewModel.tripDetails.observe(viewLifecycleOwner) { tripDetail ->
            when (tripDetail) {
                is ResultState.Error -> {
                    findNavController().safePopBackStack(R.id.fragment_form)
                }

                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    // Stored in the base class. fetchScreen, bindScreenModel, onClickSubmit and
                    // the photo callback all read this value, so it must be set first.
                    this@TripFormFragment.tripDetail = tripDetail.data
                    updateButtonBackground(this@TripFormFragment.tripDetail.currentScreen)
                    fetchScreen()
                }
            }
        }
    }

    /**
     * Wires the odometer proof chain. The permission result opens the camera, a successful photo
     * launches the crop, and a successful crop uploads the image.
     */
    private fun initContract() {
        takePicture = registerForActivityResult(
            ActivityResultContracts.TakePicture(), requireActivity().activityResultRegistry
        ) {
            it?.let {
                // A false result means no photo was saved, so the crop is skipped.
                if (!it) return@let
                try {
                    try {
                        // Creates the crop destination in a per-trip directory. createTempFile
                        // appends random characters, so trip 42 and user 7 give a name such as
                        // 42_7<random>.jpg.
                        val mediaStorage = requireContext().getMyDirectory(
                            tripDetail.tripModel.id.toString()
                        )
                        val file = File.createTempFile(
                            "${tripDetail.tripModel.id}" + "_" + tripViewModel.dataSource.sessionManager?.userId,
                            ".jpg",
                            mediaStorage // directory
                        )
                        // The source is the camera URI set in openCamera. A null crop request
                        // launches nothing.
                        val intent = requireContext().getDefaultCropSetting(
                            tempImageUri!!,
                            Uri.fromFile(file)
                        )
                        intent?.let {
                            uCropResultContract.launch(it)
                        }
                    } catch (e: IOException) {
                        binding.root.showSnackBar(
                            getString(R.string.directory_not_found),
                            anchorView = binding.layoutFooter
                        )
                    }
                } catch (_: Exception) {
                    // Report the failure so the proof can be captured again
                    binding.root.showSnackBar(
                        "Unable to process the captured photo, please try again",
                        anchorView = binding.layoutFooter
                    )
                }
            }
        }

        // On success the cropped URI is stored and uploaded at once. On error the message is shown
        // and imageUri keeps its earlier value.
        uCropResultContract = registerForActivityResult(
            UCropResultContract(),
            requireActivity().activityResultRegistry
        ) {
            when (it) {
                is ResultState.Error -> {
                    binding.root.showSnackBar(
                        message = it.exception.errorMessage,
                        anchorView = binding.layoutFooter
                    )
                }

                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    imageUri = it.data
                    uploadProof(imageUri!!)
                }
            }
        }

        cameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            requireActivity().activityResultRegistry
        ) { permissions ->
            permissions.let {
                // Any denied permission shows a message and stops the flow. All granted, or an
                // empty result map, goes on to open the camera.
                if (it.isNotEmpty()) {
                    for (permission in it) {
                        if (!permission.value) {
                            binding.root.showSnackBar(
                                "Required Permission to capture Photo",
                                anchorView = binding.layoutFooter
                            )
                            return@registerForActivityResult
                        }
                    }
                    openCamera()
                } else {
                    openCamera()
                }
            }
        }
    }

    /**
     * Only the screen names start_trip and end_trip recolour the button and use the screen's
     * display text. Any other name leaves the button as the layout defines it.
     */
    private fun updateButtonBackground(currentScreen: ScreenModel) {
        with(binding.btnSubmit) {
            when (currentScreen.name) {
                "start_trip" -> {
                    backgroundTintList = ColorStateList.valueOf(
                        requireContext().getCompatColor(R.color.start_trip_color)
                    )
                    binding.btnSubmit.text = currentScreen.display
                }

                "end_trip" -> {
                    backgroundTintList = ColorStateList.valueOf(
                        requireContext().getCompatColor(R.color.end_trip_color)
                    )
                    binding.btnSubmit.text = currentScreen.display
                }
            }
        }
    }

    private fun fetchScreen() {
        // FormViewModel is scoped to this fragment, so a Success value can already exist, for
        // example when the view is recreated. In that case the form is rebound without a new
        // request.
        val currentFormData = viewModel.formModel.value
        val formDataModel = if (currentFormData is ResultState.Success) {
            currentFormData.data as FormDataModel
        } else {
            null
        }
        if (formDataModel == null) {
            viewModel.fetchFormByScreen(tripDetail.tripModel.id, tripDetail.currentScreen.name)
        }
        // Removes the earlier observer before adding a new one. Repeated tripDetails updates would
        // otherwise stack observers and bind the form several times per emission.
        viewModel.formModel.removeObservers(viewLifecycleOwner)
        viewModel.formModel.observe(viewLifecycleOwner) { form ->
            when (form) {
                is ResultState.Loading -> {
                    showLoading()
                    // Hidden while loading so submission cannot run against a form that is not yet
                    // bound.
                    binding.btnSubmit.visibility = View.GONE
                }

                is ResultState.Success -> {
                    hideLoading()
                    onBindView(form.data as FormDataModel)
                    binding.btnSubmit.visibility = View.VISIBLE
                    // Runs after every successful bind, which can send a fresh OTP each time.
                    validateEndTripOtp()
                }

                is ResultState.Error -> {
                    hideLoading()
                    // Reports the error and then tries to pop back. A failure to pop is ignored.
                    handleApiErrorV2(form.exception)
                    try {
                        tripOptionCallback.popBackStack()
                    } catch (e: Exception) {
                        //no need for handling the exception
                    }
                }
            }
        }
    }

    private fun validateEndTripOtp() {
        // The OTP group appears only when every stop is done and the workflow asks for an end-trip
        // OTP.
        val showOtpField =
            tripDetail.tripModel.isAllStopsDone() && tripDetail.tripWorkFlow.endTripOtp
        if (showOtpField) {
            // Called without a view, so its Loading state shows no progress dialog. The resend
            // button below passes no view either.
            sendTripEndOtp()
            binding.grpOtp.isVisible = true
            binding.btnSendOtp.setOnSafeClickListener {
                sendTripEndOtp()
            }
        } else {
            binding.grpOtp.isGone = true
        }
    }

    private fun onBindView(formDataModel: FormDataModel) {
        this@TripFormFragment.formDataModel = formDataModel
        // Clearing first keeps rows from duplicating when the form is rebound. Display rows come
        // before input rows, so their checks fail first on submit.
        binding.formContainer.removeAllViews()
        bindDisplay(formDataModel)
        bindScreenModel(formDataModel)
    }

    /**
     * Adds one row per display entry. Only editable rows get a tag, so onClickSubmit submits those
     * and skips read-only rows, whose tag is null.
     */
    private fun bindDisplay(data: FormDataModel) {
        val inflater = LayoutInflater.from(baseActivity)
        data.displayList?.forEach {
            val fieldBinding = LayoutTripDisplayFieldBinding.inflate(
                inflater, binding.formContainer, false
            )

            fieldBinding.valueEdit.disableCopyPaste()

            fieldBinding.apply {
                nameTv.text = it.display
                valueTv.text = it.value
                valueEditTv.text = it.value
                // Editable rows start with the text view shown beside an edit icon. The EditText
                // stays hidden until the icon is tapped.
                if (it.canEdit == true) {
                    valueEdit.setText(it.value)
                    editLayout.isVisible = true
                    valueEdit.isGone = true
                    valueTv.isGone = true
                    valueEdit.tag = it.name
                } else {
                    editLayout.isGone = true
                    valueTv.isVisible = true
                }

                editIcon.setOnClickListener {
                    valueEdit.visibility = View.VISIBLE
                    valueEditTv.visibility = View.GONE
                    valueEdit.requestFocus()
                    // Clears and re-appends the text so the cursor ends after the current value
                    // before the keyboard opens.
                    val str = valueEdit.text.toString()
                    valueEdit.setText("")
                    valueEdit.append(str)
                    valueEdit.getShowSoftInput()
                }
            }
            binding.formContainer.addView(fieldBinding.root)
        }
    }

    /**
     * Adds one input row per field of the current screen. The field name becomes the EditText tag,
     * which is the JSON key on submit, and dataType becomes its input type.
     */
    private fun bindScreenModel(formDataModel: FormDataModel) {
        val screen = tripDetail.currentScreen
        // Falls back to fill_the_form when the screen gives no title.
        binding.toolbar.title = if (screen.screenTitle.isNullOrEmpty()) {
            getString(R.string.fill_the_form)
        } else {
            screen.screenTitle
        }
        val inflater = LayoutInflater.from(baseActivity)
        var bindingLayout: LayoutTripInputFieldBinding
        for (it in screen.inputFields) {
            bindingLayout = LayoutTripInputFieldBinding.inflate(
                inflater, binding.formContainer, false
            )
            with(it) {
                bindingLayout.textInputLayout.hint = this.display
                // Meter readings allow up to 10 characters. Every other field allows 5, so a count
                // can be at most 99999.
                if (arrayOf("meter_reading_start", "meter_reading_end").contains(name)) {
                    bindingLayout.textInputLayout.editText!!.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                    if (tripDetail.tripWorkFlow.odometerProof) {
                        isOdoProofEnabled = true
                        bindingLayout.btnCaptureProof.apply {
                            isVisible = true
                            setOnSafeClickListener {
                                // Uses this@with to reach the field's name, because inside apply
                                // this refers to the button.
                                odoType = this@with.name
                                callTakePhoto()
                            }
                        }
                    }
                } else {
                    bindingLayout.textInputLayout.editText!!.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(5))
                }
                // Shows the server's minimum message under each meter field as helper text.
                when (this.name) {
                    "meter_reading_start" -> {
                        bindingLayout.textInputLayout.helperText =
                            formDataModel.validation?.meterReadingStart?.minMsg
                    }

                    "meter_reading_end" -> {
                        bindingLayout.textInputLayout.helperText =
                            formDataModel.validation?.meterReadingEnd?.minMsg
                    }
                }
            }
            bindingLayout.editText.tag = it.name
            bindingLayout.editText.inputType = it.dataType
            binding.formContainer.addView(bindingLayout.root)
        }
    }

    /**
     * Checks run in this order: proof, then OTP, then each row, then package totals, then proof
     * again. The method returns at the first failure, so only one problem is reported per tap.
     */
    fun onClickSubmit(view: View) {
        view.getHideSoftInput()
        if (tripDetail.tripWorkFlow.odometerProof && imageUri == null) {
            binding.root.showSnackBar("Please capture odometer proof",
                anchorView = binding.layoutFooter
            )
            return
        }

        //check otp
        if (binding.grpOtp.isVisible) {
            // With no OTP sent yet, a tap sends one, showing the progress dialog because a view is
            // passed, and does not submit.
            if (otpResponse == null) {
                sendTripEndOtp(binding.btnSendOtp)
                return
            }
            val otp = otpResponse?.pin!!
            if (otp.isEmpty()) {
                binding.tilOtp.error = getString(R.string.opt_no_available)
                return
            }

            val otpEntry = binding.tilOtp.editText?.text.toString()
            if (otpEntry.isEmpty()) {
                binding.tilOtp.error = getString(R.string.enter_otp)
                return
            }

            if (otp != otpEntry) {
                binding.tilOtp.error = getString(R.string.invalid_otp)
                return
            }
        }
        // Collects each tagged row as tag to trimmed text. This becomes the trip_data part of the
        // request.
        val data = JSONObject()
        var calcToVerifyDelivery = false
        var totalPackageCount = 0

        val validation = formDataModel.validation
        for (i in 0 until binding.formContainer.childCount) {
            // Each child is either a display row, which has a valueEdit, or an input row, which
            // has an editText. The lookup for the other kind returns null, so its block is
            // skipped.
            val currentView = binding.formContainer.getChildAt(i)

            currentView.findViewById<EditText>(R.id.valueEdit)
                ?.disableCopyPaste()

            currentView.findViewById<EditText>(R.id.valueEdit)?.run {
                if (this.tag != null) {
                    // The trim removes leading and trailing spaces and control characters, so
                    // input made only of whitespace counts as empty.
                    val enteredFormData = this.text.toString().trim { it <= ' ' }
                    if (enteredFormData.isEmpty()) {
                        binding.root.showSnackBar(getString(R.string.pls_fill_the_form),
                            anchorView = binding.layoutFooter
                        )
                        return
                    }
                    // Matches "assigned" ignoring case. The length check keeps the value within
                    // five characters before toInt.
                    if (this.tag.toString().equals("assigned", true)) {
                        if (enteredFormData.length > 5) {
                            binding.root.showSnackBar(
                                getString(R.string.assigned_package_allowed_only_3_digit),
                                anchorView = binding.layoutFooter
                            )
                            return
                        }
                        assignedPackageCount = enteredFormData.toInt()
                    }
                    data.put(this.tag.toString(), enteredFormData)
                }
            }

            currentView.findViewById<EditText>(R.id.editText)?.run {
                val inputLayout = currentView.findViewById<TextInputLayout>(R.id.textInputLayout)

                // Clears any earlier error so a corrected field does not keep a stale message.
                inputLayout?.error = null

                val enteredFormData = this.text.toString().trim { it <= ' ' }
                if (enteredFormData.isEmpty()) {
                    inputLayout?.error = getString(R.string.pls_fill_the_form)
                    this.requestFocus()
                    return
                }
                val tag = this.tag.toString()
                // Every input field must parse as a Long. Text such as "12a", or a number beyond
                // the Long range, stops submission.
                val enteredValue = try {
                    enteredFormData.toLong()
                } catch (e: Exception) {
                    binding.root.showSnackBar("Value is out of range",
                        anchorView = binding.layoutFooter
                    )
                    return
                }
                Log.d(TAG, "totalPackageCount tag sss $tag")
                when (tag) {
                    "meter_reading_start" -> {
                        val min = validation?.meterReadingStart?.min ?: 0L
                        // The start reading may equal the minimum. With min 1000, 999 is rejected
                        // and 1000 is accepted.
                        if (min > enteredValue) {
                            inputLayout?.error = validation?.meterReadingStart?.minMsg
                            this.requestFocus()
                            return
                        }
                    }

                    "meter_reading_end" -> {
                        // Requires validation to be present. getDistanceTravelled supplies the
                        // distance limit and the elapsed time used below.
                        val meterVal = MeterValidationModel.getDistanceTravelled(validation!!)
                        val min = validation.meterReadingEnd?.min ?: 0L
                        // The end reading must be strictly above the minimum. With min 1000, 1000
                        // is rejected and 1001 passes.
                        if (min >= 0 && enteredValue <= min) {
                            inputLayout?.error = validation.meterReadingEnd?.minMsg
                            this.requestFocus()
                            return
                        }
                        val max = validation.meterReadingEnd?.max ?: 0L
                        // Readings at or above the allowed distance are refused. max defaults to
                        // 0, so this check also runs when no max is given.
                        if (max >= 0 && enteredValue >= meterVal.distance) {
                            // A negative elapsed time triggers the device date dialog instead of
                            // the distance message.
                            if (meterVal.time < 0) {
                                timeAlertDialog(meterVal)
                                return
                            }
                            // Times of 60 minutes or more are split into hours and remaining
                            // minutes. For example, 135 uses quantity 2 with 2 hours and 15
                            // minutes. Shorter times use label_minutes.
                            val timeText = if (meterVal.time >= 60) {
                                resources.getQuantityString(
                                    R.plurals.label_hours_minutes,
                                    (meterVal.time / 60),
                                    meterVal.time / 60,
                                    meterVal.time % 60
                                )
                            } else {
                                String.format(
                                    Locale.ENGLISH,
                                    "%s %s",
                                    meterVal.time.toString(),
                                    getString(R.string.minutes)
                                )
                                getString(R.string.label_minutes, meterVal.time)
                            }
                            // maxMsg is a format string filled with the entered reading, the time
                            // text and the distance as an Int, in that order.
                            val errorText = String.format(
                                Locale.ENGLISH,
                                validation.meterReadingEnd?.maxMsg!!,
                                enteredValue,
                                timeText,
                                meterVal.distance.toInt()
                            )
                            inputLayout?.error = errorText
                            this.getShowSoftInput()
                            return
                        }
                    }

                    "assigned" -> {
                        try {
                            // An "assigned" input row replaces any count read earlier from a
                            // display row.
                            assignedPackageCount = enteredFormData.toInt()
                        } catch (e: Exception) {
                            binding.root.showSnackBar("Value is out of range",
                                anchorView = binding.layoutFooter
                            )
                            return
                        }
                    }

                    in arrayOf(
                        "returned", "delivered_cash", "delivered_mpos",
                        "delivered", "rejected", "attempted"
                    ) -> {
                        // Adds each outcome count into the total that is checked against the
                        // assigned count after the loop.
                        totalPackageCount += try {
                            enteredFormData.toInt()
                        } catch (e: Exception) {
                            binding.root.showSnackBar("Value is out of range",
                                anchorView = binding.layoutFooter
                            )
                            return
                        }
                        calcToVerifyDelivery = true
                    }
                }
                data.put(tag, enteredFormData)
            }
        }

        // Reconciles counts only when an outcome field was present, the trip has all stops done or
        // is Completed, and a positive assigned count was read.
        if (calcToVerifyDelivery &&
            (tripDetail.tripModel.isAllStopsDone() || tripDetail.tripModel.status.equals(
                "Completed", true
            )) && assignedPackageCount > 0) {
            // The sum must equal the assigned count exactly. For example, with 10 assigned, 7
            // delivered plus 2 returned gives 9, which is rejected as too few.
            if (totalPackageCount > assignedPackageCount) {
                binding.root.showSnackBar(
                    "Total Packages should not be greater than $assignedPackageCount",
                    anchorView = binding.layoutFooter
                )
                return
            } else if (totalPackageCount < assignedPackageCount) {
                binding.root.showSnackBar(
                    "Total Packages should not be lesser than $assignedPackageCount",
                    anchorView = binding.layoutFooter
                )
                return
            }
        }

        // Making odo meter image mandatory
        if (isOdoProofEnabled && imageUri == null) {
            binding.root.showSnackBar(getString(R.string.odo_meter_proof_missing),
                anchorView = binding.layoutFooter
            )
            return
        }
        // The form data goes in as one JSON string. imageUri is passed separately to
        // startEndTripUpdateStatus.
        val body = MultipartBody.Builder()
            .addFormDataPart(
                "trip_data", data.toString()
            )

        // The callback returns early if the view or context is gone, so binding and navigation are
        // used only while the fragment is attached.
        tripViewModel.startEndTripUpdateStatus(
            body,
            imageUri
        ) { result ->
            if (this@TripFormFragment.view == null || context == null) return@startEndTripUpdateStatus
            when (result) {
                is ResultState.Error -> {
                    hideLoading()
                    handleTripErrorResponse(result.exception)
                }

                is ResultState.Loading -> {
                    baseActivity.showProgressDialog(R.string.msg_processing)
                }

                is ResultState.Success -> {
                    hideLoading()
                    val body = result.data
                    try {
                        // Chooses the next screen from the returned status, ignoring case.
                        // Completed finishes the trip, Vehicle-Loading and In-Progress each open
                        // their own screen, and any other or null status goes to the trip screen.
                        when {
                            "Completed".equals(body?.status, true) -> {
                                tripOptionCallback.onTripCompleted()
                            }

                            "Vehicle-Loading".equals(
                                body?.status, true
                            ) -> {
                                tripOptionCallback.navigateTo(
                                    TripFormFragmentDirections.actionFragmentFormToFinishLoading()
                                )
                            }

                            "In-Progress".equals(body?.status, true
                            ) -> {
                                tripOptionCallback.navigateTo(
                                    TripFormFragmentDirections.actionFragmentFormToRoute()
                                )
                            }

                            else -> {
                                tripOptionCallback.navigateTo(
                                    TripFormFragmentDirections.actionFragmentFormToTrip()
                                )
                            }
                        }
                    } catch (_: Exception) {
                        // TODO: Handle error
                    }
                }
            }
        }
    }

    /**
     * Shows the server date, the device date and their difference. The dialog cannot be dismissed
     * by tapping outside. The positive button opens the system date settings and cancel simply
     * closes it.
     */
    private fun timeAlertDialog(meterVal: MeterValidationModel) {
        val meterTimeDetails =
            "Server Date:" + meterVal.getServerDate() + " Device Date: " + meterVal.getDeviceDate() +
                " Diff in Long: " + meterVal.getDifferent() + " Diff in min: " + meterVal.time
        val alertDialog = MaterialAlertDialogBuilder(requireActivity()).setMessage(
            """ $meterTimeDetails ${getString(R.string.wrong_date)}""".trimIndent()
        ).setCancelable(false).setPositiveButton(
            getString(R.string.set_time)
        ) { _, _ ->
            requireActivity().gotoDateSetting()
        }.setNegativeButton(R.string.cancel, null).create()
        alertDialog.show()
    }

    /**
     * Requests only the permissions still missing: the camera, plus READ_MEDIA_IMAGES on API 33
     * and above or READ_EXTERNAL_STORAGE below that. The permission callback then opens the
     * camera. If nothing is missing, the camera opens directly.
     */
    private fun callTakePhoto() {
        val permissionList = mutableListOf<String>()
        if (!requireContext().hasPermission(android.Manifest.permission.CAMERA)) {
            permissionList.add(android.Manifest.permission.CAMERA)
        }
        val storagePermission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        if (!requireContext().hasPermission(storagePermission)) {
            permissionList.add(storagePermission)
        }

        if (!permissionList.isNullOrEmpty()) {
            cameraPermission.launch(
                permissionList.toTypedArray()
            )
            return
        }
        openCamera()
    }

    private fun openCamera() {
        // A null session or userId turns into the text "null" through toString. When no output
        // file is returned, the camera is not launched.
        requireContext().getOutputMediaFile(tripViewModel.dataSource.sessionManager?.userId.toString())
            ?.let {
                // Kept in tempImageUri so the takePicture callback can crop from the same URI.
                tempImageUri = requireContext().getUriForFile(it)
                takePicture.launch(tempImageUri!!)
            }
    }

    fun uploadProof(selectedUri: Uri) {
        // odoType must already be set by a capture button. On error, the retry dialog calls this
        // method again with the same URI.
        tripViewModel.uploadProof(
            selectedUri = selectedUri, odoType = odoType!!
        ) { result ->
            when (result) {
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(
                        result.exception,
                        messageType = EMessageType.RETRY_ALERT_DIALOG,
                        retry = {
                            uploadProof(selectedUri = selectedUri)
                        }
                    )
                }

                is ResultState.Loading -> {
                    baseActivity.showProgressDialog(R.string.uploading)
                }

                is ResultState.Success -> {
                    binding.root.showSnackBar(getString(R.string.label_uploaded_doc),
                        anchorView = binding.layoutFooter
                    )
                    hideLoading()
                }
            }
        }
    }

    /**
     * Asks for a new OTP. A progress dialog appears only when a view is passed. An error with
     * status code 0 finishes the host activity, and other errors are reported. A success stores
     * the response and shows its message.
     */
    private fun sendTripEndOtp(view: View? = null) {
        tripViewModel.resendOtp(
            null
        ) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    if (it.exception.statusCode == 0) {
                        baseActivity.finish()
                    } else {
                        handleApiErrorV2(it.exception)
                    }
                }

                is ResultState.Loading -> {
                    view?.let {
                        showLoading("Sending OTP...")
                    }
                }

                is ResultState.Success -> {
                    otpResponse = it.data
                    binding.root.showSnackBar(
                        otpResponse!!.message.toString(),
                        anchorView = binding.layoutFooter
                    )
                    hideLoading()
                }
            }
        }
    }

    private fun initMenuProvider() {
        // Clears all menu items while the view is resumed and handles no item selections.
        val menuProvider: MenuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }
        // Bound to viewLifecycleOwner at RESUMED, so the provider applies only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // These launchers were registered on the activity's registry, which outlives this
        // fragment. Unregistering here releases their entries when the fragment is destroyed.
        cameraPermission.unregister()
        takePicture.unregister()
        uCropResultContract.unregister()
    }
}
