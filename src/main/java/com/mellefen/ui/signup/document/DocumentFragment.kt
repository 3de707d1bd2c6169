/*
 * Collects one identity document from the user, either as photos of each page or, on a manual
 * attempt, as a typed number, name and date of birth, then sends it for upload. The navigation
 * argument supplies the document description, which decides what the screen shows and what Done
 * checks. Done validates the input and hands images and fields to the view model. The fragment
 * then watches the upload result. Success syncs user details through the host activity and leaves
 * the screen, and a 417 error clears every captured image. A per-document attempt counter kept in
 * the view model's saved state survives recreation.
 */
package com.mellefen.ui.signup.document

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.R
import com.mellefen.custom.DLDateValidator
import com.mellefen.databinding.FragmentDocumentBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.isInternetConnected
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.EMessageType
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.BulletPointAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

@AndroidEntryPoint
class DocumentFragment : Hilt_DocumentFragment() {

    /**
     * Host activity link, assigned in onAttach. It is later used only to ask for a user-details
     * sync after a successful upload.
     */
    private lateinit var callback: DocumentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to an activity that does not implement DocumentCallback fails at once with an
        // exception, rather than failing later at the first sync.
        callback = context as? DocumentCallback ?: throw IllegalArgumentException(
            "Parent Activity must be implemented Document Callback"
        )

    }

    private val args: DocumentFragmentArgs by navArgs()
    private val viewModel: DocFragViewModel by viewModels()
    /**
     * Formats in UTC, so the picker's selection millis print as the picked calendar day in
     * year-month-day form whatever the device time zone.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Stays empty until a date is confirmed in the picker, and is sent as date_of_birth in either
     * case.
     */
    private var selectedDate = ""
    private lateinit var binding: FragmentDocumentBinding
    private lateinit var myDocumentAdapter: DocumentPagerAdapter
    private lateinit var documentModel: DocumentModel
    private var isSourceFromCamera = false
    /**
     * Saved-state key that combines the constant prefix with the document code. A code of PAN
     * gives "ocr_attempt_PAN", so each document type keeps its own counter.
     */
    private lateinit var verifyAttemptKey: String
    private var ocrAttemptCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that documentModel and the key exist before any later
        // lifecycle callback uses them.
        documentModel = args.document
        verifyAttemptKey = "${OCR_ATTEMPT_COUNT}_${documentModel.code}"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the Attempt count
        ocrAttemptCount = viewModel.savedStateHandle.get<Int>(verifyAttemptKey) ?: 0

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar, true, false)

        initDocumentView(args.document)

        validateUI()

        // Keeps the local count in step with saved state, for example when clearFrontImage writes
        // 0.
        viewModel.savedStateHandle.getLiveData<Int>(verifyAttemptKey).observe(
            viewLifecycleOwner,
        ) { count ->
            ocrAttemptCount = count
        }

        viewModel.documentUploadResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Success -> {
                    // Resetting to null stops a recreated view from replaying this success. Null
                    // matches no branch, so the observer ignores it.
                    viewModel.documentUploadResponse.value = null
                    callback.syncUserDetails()
                    hideLoading()
                    // Leaves the screen only after the sync request and hiding the loader.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is ResultState.Error -> {
                    viewModel.documentUploadResponse.value = null

                    // if error code is 417 then Clear the front image
                    if (it.exception.statusCode == 417) clearFrontImage()

                    // Resets the value and, on a 417, clears images before the error is shown as a
                    // bottom sheet.
                    handleApiErrorV2(it.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                    hideLoading()
                }

                is ResultState.Loading -> {
                    showLoading()
                }
            }
        }
    }

    private fun initDocumentView(documentModel: DocumentModel) {
        this.documentModel = documentModel
        binding.toolbarTitle.text = documentModel.name

        val instructions = documentModel.instructionHeading
        binding.textHint.apply {
            // The hint view is hidden when the heading is null or empty.
            visibility = if (instructions.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = instructions
        }

        // On a manual attempt, the stage text is shown in the in-progress colour when present.
        if (documentModel.isManualAttempt == true) {
            val color = requireContext().getCompatColor(R.color.in_progress_color)
            val rejectedMsg = documentModel.stage
            binding.textRejectedMsg.apply {
                visibility = if (rejectedMsg.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = rejectedMsg
                setTextColor(color)
            }
        }

        binding.tilDocNumber.editText!!.apply {
            // Letters typed into the number field are converted to upper case.
            filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            hint = "Search ${documentModel.name}"
            addTextChangedListener(
                DocumentFragmentInitDocumentViewLambdaLambdaInlinedDoAfterTextChangedClosure4x3x1(
                    documentModel,
                    binding.tilDocNumber,
                    this@DocumentFragment
                )
            )
        }

        binding.tilDocName.editText!!.hint = getString(R.string.err_enter_name_doc)

        binding.tilDob.editText?.setOnSafeClickListener(DocumentFragmentInitDocumentViewClosure5(this))

        //Document Image View
        myDocumentAdapter = DocumentPagerAdapter(this, documentModel)

        // A manual attempt hides all image capture UI, so input comes only from the typed fields
        // that validateUI shows.
        if (documentModel.isManualAttempt == true) {
            binding.apply {
                cardDocumentContainer.visibility = View.GONE
                textDocHint.visibility = View.GONE
                dotsIndicator.visibility = View.GONE
                grpMediaButton.visibility = View.GONE
                rvPoints.visibility = View.GONE
            }
        } else {
            binding.textDocHint.visibility = View.VISIBLE
            myDocumentAdapter.initDocumentHint()

            // Camera and gallery taps go to the page fragment at the pager's current position, so
            // each capture fills the side being viewed.
            binding.btnCamera.setOnClickListener { view ->
                binding.documentViewPager.currentItem.let { position ->
                    if (position >= 0) myDocumentAdapter.fragmentList[position].onClickCamera(view)
                }
            }

            binding.btnGallery.setOnClickListener {view ->
                binding.documentViewPager.currentItem.let { position ->
                    if (position >= 0) myDocumentAdapter.fragmentList[position].onClickGallery(view)
                }
            }

            binding.documentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page 0 shows the front-side hint and every later page shows the back-side
                    // hint.
                    binding.textDocHint.setText(
                        if (position == 0)
                            myDocumentAdapter.frontSideSpan
                        else
                            myDocumentAdapter.backSideSpan,
                        TextView.BufferType.SPANNABLE
                    )
                }
            })

            // Page dots appear only when the document has more than one page.
            binding.dotsIndicator.visibility =
                if (documentModel.getTotalDocumentPage() > 1) View.VISIBLE else View.GONE

            // The fixed card instructions come first, followed by any document-specific ones.
            val bulletPoints = resources.getStringArray(R.array.card_doc_instructions).toMutableList()
            documentModel.instructions?.let {
                bulletPoints.addAll(it)
            }
            binding.rvPoints.adapter = BulletPointAdapter(bulletPoints)
            binding.rvPoints.visibility = View.VISIBLE
        }
        // The adapter is attached in both branches, including manual attempts where the pager is
        // hidden.
        this.binding.documentViewPager.adapter = myDocumentAdapter
        this.binding.dotsIndicator.attachTo(this.binding.documentViewPager)

        //Done
        binding.btnDone.setOnSafeClickListener(DocumentFragmentInitDocumentViewClosure12(this))
    }

    private fun validateUI() {
        val isManualAttempt = documentModel.isManualAttempt
        // The number field shows on any manual attempt, the name field only for a PAN code and the
        // DOB field for DL or PAN codes, with codes compared case-insensitively. Example: a manual
        // "pan" shows all three fields, a manual DL shows number and DOB, and a non-manual attempt
        // shows none.
        binding.tilDocNumber.visibility = if (isManualAttempt == true) View.VISIBLE else View.GONE
        binding.tilDocName.visibility =
            if (documentModel.code.equals(
                    "PAN",
                    true
                ) && isManualAttempt == true
            ) View.VISIBLE else View.GONE
        binding.tilDob.visibility =
            if ((documentModel.code.equals("DL", true) || documentModel.code.equals(
                    "PAN",
                    true
                )) && isManualAttempt == true
            ) View.VISIBLE else View.GONE
        // The root view is made visible only after field visibility is settled.
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Checks run in order and stop at the first failure. First comes connectivity, then either
     * page images or the typed fields. Only then is the upload started.
     */
    fun onClickDone(view: View) {
        view.hideSoftInput
        binding.tilDocNumber.error = null
        binding.tilDob.error = null
        if (!view.context.isInternetConnected()) {
            view.context.showAlertDialog(
                message =
                getString(R.string.please_turn_on_the_internet_connection)
            )
            return
        }
        val images = ArrayList<Uri>()
        var docNumber: String? = null
        var panName: String? = null
        // Image path: pages are read in order and stop at the first missing image, and the pager
        // scrolls to that page. Example with two pages: front set and back missing gives one image
        // against two pages and the back-side message. A missing front gives no images and the
        // front-side message.
        if (documentModel.isManualAttempt != true) {
            var imageUri: Uri?
            val fragmentList = myDocumentAdapter.fragmentList
            for (index in fragmentList.indices) {
                val imageContainerFragment = fragmentList[index]
                if (index == 0) {
                    // Whether the image came from the camera is taken from the front page alone.
                    isSourceFromCamera = imageContainerFragment.isSourceFrom()
                }
                imageUri = imageContainerFragment.imageUri
                if (imageUri != null) {
                    images.add(imageUri)
                } else {
                    binding.documentViewPager.setCurrentItem(index, true)
                    break
                }
            }
            if (images.isEmpty()) {
                binding.root.showSnackBar(
                    "Capture front side of document",
                    anchorView = binding.layoutFooter
                )
                return
            } else if (images.size != fragmentList.size) {
                binding.root.showSnackBar(
                    "Capture back side of document",
                    anchorView = binding.layoutFooter
                )
                return
            }
        } else {
            // Only trailing whitespace is removed, so leading spaces reach the regex check.
            docNumber = binding.tilDocNumber.editText?.text.toString().trimEnd()
            if (docNumber.isEmpty()) {
                binding.tilDocNumber.error = getString(R.string.err_valid_doc_num)
                return
            }
            // Pattern.matches requires the whole number to match. A null regex skips this check.
            if (documentModel.regex?.let { !Pattern.matches(it, docNumber) } == true) {
                binding.tilDocNumber.error =
                    documentModel.errorMessage ?: getString(R.string.err_valid_doc_num)
                return
            }
            panName = binding.tilDocName.editText?.text.toString().trimEnd()
            // An empty name blocks submission only for PAN documents.
            if (documentModel.code.equals("PAN", true) && panName.isEmpty()) {
                binding.tilDocName.error = getString(R.string.err_enter_name)
                return
            }
            // A missing date blocks submission only for DL documents.
            if (documentModel.code.equals("DL", true) && selectedDate.isEmpty()) {
                binding.root.showSnackBar(
                    "Select DOB",
                    anchorView = binding.layoutFooter
                )
                return
            }
        }
        // doc_number and full_name are added only on the manual path, where they are non-null.
        // date_of_birth is always sent.
        val data: MutableMap<String, String> = mutableMapOf()
        docNumber?.let { data["doc_number"] = it }
        panName?.let { data["full_name"] = it }
        data["date_of_birth"] = selectedDate
        viewModel.uploadVerifiedDocument(documentModel, images, data, isSourceFromCamera)
    }

    /**
     * Sets the saved counter back to 0 and calls the close action on every page, not only the
     * front one.
     */
    private fun clearFrontImage() {
        viewModel.savedStateHandle.set(verifyAttemptKey, 0)
        myDocumentAdapter.fragmentList.forEach {
            it.onClickCloseButton()
        }
    }

    fun onClickDate(view: View) {
        view.hideSoftInput
        // The validator limits which days can be picked, and its timeInMillis sets the initial
        // selection.
        val dlDateValidator = DLDateValidator()
        val constraintsBuilder = CalendarConstraints.Builder().setValidator(dlDateValidator)
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setSelection(dlDateValidator.timeInMillis)
        builder.setCalendarConstraints(constraintsBuilder.build())
        val datePicker = builder.build()
        // The confirmed selection is stored both in the DOB field and in selectedDate, which
        // onClickDone checks and sends.
        datePicker.addOnPositiveButtonClickListener { selection: Long? ->
            val date = dateFormatter.format(
                Date(selection!!)
            )
            binding.tilDob.editText?.setText(String.format("%s", date))
            selectedDate = date
        }
        datePicker.show(baseActivity.supportFragmentManager, datePicker.toString())
    }

    companion object {
        const val TAG = "DocumentUploadActivity"
        /**
         * Prefix for the per-document saved-state key built in onCreate.
         */
        const val OCR_ATTEMPT_COUNT = "ocr_attempt"
    }
}
