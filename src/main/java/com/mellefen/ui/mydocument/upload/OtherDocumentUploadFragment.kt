/*
 * Collects a document number, an optional state, an optional expiry date and one or more page
 * images for the document passed in navigation args, then asks the activity-scoped
 * MyDocumentViewModel to upload them. The states list is read once from the view model's already
 * loaded myDocuments result, and the page images come from the DocumentPageFragment pages held by
 * the pager adapter. uploadData checks the inputs in a fixed order and stops at the first failure.
 * The upload outcome comes back through documentUploadResponse, observed in onViewCreated, which
 * closes the screen on success and tells the host to resync user details.
 */
package com.mellefen.ui.mydocument.upload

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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentUploadOtherDocumentBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.visibleIf
import com.mellefen.model.EMessageType
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.mydocument.MyDocumentViewModel
import com.mellefen.ui.signup.document.DocumentCallback
import com.mellefen.ui.signup.document.DocumentPageFragment
import com.mellefen.ui.signup.document.DocumentPagerAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

@AndroidEntryPoint
class OtherDocumentUploadFragment : Hilt_OtherDocumentUploadFragment() {

    private lateinit var binding: FragmentUploadOtherDocumentBinding
    private lateinit var callback: DocumentCallback
    private lateinit var documentModel: DocumentModel
    private lateinit var statesList: List<String>
    /**
     * UTC milliseconds from the last date picker selection; selectedDate below holds the formatted
     * form and stays empty until a date is picked.
     */
    private var scheduledDate: Long = 0
    private lateinit var myDocumentAdapter: DocumentPagerAdapter
    private val viewModel: MyDocumentViewModel by activityViewModels()
    private val args: OtherDocumentUploadFragmentArgs by navArgs()

    /**
     * Formats in UTC because MaterialDatePicker selections are UTC midnight milliseconds; in a
     * zone behind UTC a local formatter would show the previous day.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private var selectedDate = ""

    /**
     * The host activity must implement DocumentCallback or attaching throws; the stored callback
     * is used after a successful upload to resync user details.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is DocumentCallback) {
            throw IllegalArgumentException("Parent Activity must be implemented Document Callback")
        } else {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadOtherDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        documentModel = args.document
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.toolbarTitle.text = documentModel.name

        val instructionHeading = documentModel.instructionHeading

        val code = documentModel.code

        // The state field is hidden for GST, matching uploadData, which reads the state only for
        // other codes.
        binding.tilStateName.visibleIf(!(code.equals("GST", ignoreCase = true)))

        binding.textSubtitle.apply {
            visibility = if (instructionHeading.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = instructionHeading
        }

        val myDocuments = viewModel.myDocuments.value
        // If myDocuments is not a Success at this moment the dropdown stays empty, because the
        // list is read once and not observed.
        statesList = if (myDocuments is ResultState.Success) {
            myDocuments.data.states
        } else {
            listOf()
        }

        val adapter = ArrayAdapter(
            view.context,
            android.R.layout.simple_list_item_1,
            statesList
        )
        binding.state.setAdapter(adapter)

        binding.btnUpload.setOnClickListener(this::uploadData)

        // Both null and false hide the expiry field, and uploadData uses the same test to decide
        // whether a date is required.
        binding.tilDate.isVisible = (documentModel.isExpireNeeded == true)

        binding.tilDate.editText?.setOnClickListener(this::onClickDate)

        binding.tilDocNo.editText?.apply {

            // AllCaps upper-cases typed text before it reaches the regex check and the upload.
            filters = arrayOf<InputFilter>(InputFilter.AllCaps())

            // Validate GST numbers against the regex while typing
            if (documentModel.code.equals("GST", ignoreCase = true)) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        val string = editable.toString()
                        // A null or empty regex accepts any text, while a set regex must match the
                        // whole string because Pattern.matches anchors both ends.
                        val matchRegex = documentModel.regex.let { it.isNullOrEmpty() || Pattern.matches(it, string) }
                        // Empty text is flagged even without a regex, so the error shows as soon
                        // as the field is cleared.
                        binding.tilDocNo.error = if (string.isEmpty() || matchRegex.not()) {
                            documentModel.errorMessage.takeIf {
                                !it.isNullOrEmpty()
                            } ?: getString(R.string.err_valid_doc_num)
                        } else {
                            null
                        }
                    }
                })
            }
        }

        myDocumentAdapter = DocumentPagerAdapter(
            this@OtherDocumentUploadFragment,
            documentModel
        )

        binding.viewPager.adapter = myDocumentAdapter
        binding.dotsIndicator.attachTo(binding.viewPager)
        // The dot indicator is shown only when the document has more than one page.
        binding.dotsIndicator.visibility =
            if (documentModel.getTotalDocumentPage() > 1) View.VISIBLE else View.GONE

        viewModel.documentUploadResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ResultState.Success -> {
                    // Resetting to null keeps a stored result from replaying when the observer is
                    // attached again; the null it emits lands in the else branch.
                    viewModel.documentUploadResponse.value = null
                    callback.syncUserDetails()
                    hideLoading()
                    // Leaves the screen only after the user details resync has been requested.
                    baseActivity.onBackPressedDispatcher.onBackPressed()
                }

                is ResultState.Error -> {
                    viewModel.documentUploadResponse.value = null
                    handleApiErrorV2(response.exception, EMessageType.ALERT_DIALOG)
                    hideLoading()
                }

                is ResultState.Loading -> {
                    // The loading indicator stays up until a Success or Error arrives, as both
                    // branches call hideLoading.
                    showLoading()
                }

                else -> {

                }
            }
        }
    }

    private fun onClickDate(view: View) {
        view.hideSoftInput
        val constraintsBuilder = CalendarConstraints.Builder()
        // Only today and later dates can be picked.
        constraintsBuilder.setValidator(DateValidatorPointForward.now())

        val builder = MaterialDatePicker.Builder.datePicker()

        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        builder.setCalendarConstraints(constraintsBuilder.build())
        val datePicker = builder.build()
        // The listener receives the selected day as UTC milliseconds.
        datePicker.addOnPositiveButtonClickListener {
            scheduledDate = it
            val formattedDate = dateFormatter.format(Date(scheduledDate))
            binding.tilDate.editText?.setText(String.format("%s", formattedDate))
            selectedDate = formattedDate
        }
        datePicker.show(baseActivity.supportFragmentManager, datePicker.toString())
    }

    /**
     * Clears the old field errors first, so only the first failing check in this run leaves a
     * message.
     */
    private fun uploadData(view: View) {
        view.hideSoftInput
        binding.tilStateName.error = null
        binding.tilDocNo.error = null
        binding.tilDate.error = null


        // Trimming every char up to the space character removes control characters as well as
        // spaces.
        val docNumber = binding.tilDocNo.editText?.text.toString().trim { it <= ' ' }


        var docState: String? = null
        if (docNumber.isEmpty()) {
            binding.tilDocNo.error = getString(R.string.err_doc_num)
            return
        }

        if (documentModel.code.equals("GST", ignoreCase = true)) {
            // A null regex skips this check, so any non-empty number passes for GST.
            if (documentModel.regex?.let { !Pattern.matches(it, docNumber) } == true) {
                binding.tilDocNo.error = documentModel.errorMessage
                    .takeIf {
                        !it.isNullOrEmpty()
                    } ?: getString(R.string.err_valid_doc_num)
                return
            }
        } else {
            // For non-GST documents the state may still be empty, in which case it is left out of
            // the upload parameters.
            docState = binding.tilStateName.editText?.text.toString().trim { it <= ' ' }
        }

        if ((documentModel.isExpireNeeded == true) && selectedDate.isEmpty()) {
            binding.tilDate.error = "Select Expire Date"
            return
        }

        val frontPageUrls = arrayListOf<Uri>()
        var sourceFinal = false
        // The source flag comes from the first page alone, while images are gathered from every
        // page that has one.
        myDocumentAdapter.fragmentList.forEachIndexed { index, doc ->
            val fragment = (doc as DocumentPageFragment)
            if (index == 0) {
                sourceFinal = fragment.isSourceFrom()
            }
            fragment.imageUri?.let { uri ->
                frontPageUrls.add(uri)
            }
        }

        // The check passes if any page has an image, not only the first page.
        if (frontPageUrls.isEmpty()) {
            binding.root.showSnackBar(
                "Capture front card of document", anchorView = binding.layoutFooter
            )
            return
        }

        // expiry_date is always sent, as an empty string when no date was needed or picked.
        val uploadDocParams = mutableMapOf<String, String>(
            "doc_number" to docNumber,
            "expiry_date" to selectedDate
        )

        if (!docState.isNullOrEmpty()) {
            uploadDocParams["document_state"] = docState
        }

        // The outcome is delivered asynchronously through documentUploadResponse, handled by the
        // observer set up in onViewCreated.
        viewModel.uploadDocument(documentModel,frontPageUrls,sourceFinal,uploadDocParams)

    }
}
