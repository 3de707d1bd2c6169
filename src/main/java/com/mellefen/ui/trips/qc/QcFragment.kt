/*
 * Builds a quality-check form at run time from the QcForm passed in the navigation arguments. It
 * inflates one row into layoutFields for each attribute of a recognised type, and each row's
 * listener writes the user's entry straight back into that attribute of qc by config and attribute
 * index. An image row records its position in three nullable fields before the permission check.
 * Control then passes through onPermissionGranted, camera or gallery, onImagePathResult, crop,
 * onCropResult and bindImage, which stores a "file<n>" key in the attribute and the image Uri in
 * viewModel.qcFiles under that key. Either button runs a predicate over the configs and, if none
 * matches, asks for confirmation before handing qc and qcFiles to updateQcConfig.
 */
package com.mellefen.ui.trips.qc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentQcBinding
import com.mellefen.databinding.LayoutFieldImageBinding
import com.mellefen.databinding.LayoutFieldRadioButtonsBinding
import com.mellefen.databinding.LayoutFieldTextBinding
import com.mellefen.extension.bindImage
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.getCropSettingForDocument
import com.mellefen.extension.getMyDirectory
import com.mellefen.extension.getOutputMediaFile
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.notification.EFieldType
import com.mellefen.model.trips.qc.QcAttribute
import com.mellefen.model.trips.qc.QcConfig
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.widget.swipebutton.DimensionUtils
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class QcFragment : Hilt_QcFragment() {

    companion object {
        /**
         * Log tag used by validateSubmit and bindImage.
         */
        const val TAG = "QC-Config"
    }

    lateinit var binding: FragmentQcBinding

    internal val viewModel: TripViewModel by activityViewModels()

    internal val args: QcFragmentArgs by navArgs()

    /**
     * The form being edited, set from the navigation arguments in onCreate and changed in place by
     * every field listener. Submission therefore sends the user's entries without a separate step
     * to collect them from the views.
     */
    internal lateinit var qc: QcForm

    /**
     * Formats picked dates as yyyy-MM-dd in UTC to match the picker, which returns midnight UTC in
     * milliseconds. Formatting that instant in a zone such as UTC-5 would show the previous day.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Config index of the image field whose camera or gallery button was tapped last. It is held
     * across the permission, pick and crop steps and cleared by nullifyImageIndex once bindImage
     * runs.
     */
    private var qcImageConfigIndex: Int? = null
    private var qcImageAttributeIndex: Int? = null
    /**
     * 1-based running position of that image field among all rows, as counted in bindData.
     */
    private var qcImagePosition: Int? = null

    /**
     * Uri of the most recent crop result, read by bindImage.
     */
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned here so qc is ready before onViewCreated calls bindData.
        qc = args.qcForm
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is not attached to container here, because the fragment's root view is
        // returned and added by the framework.
        binding = FragmentQcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        // Shows the order number under the toolbar title.
        binding.toolbar.subtitle = args.orderNumber

        binding.btnQcFailed.setOnSafeClickListener {
            // Both buttons share one validation path. The flag only selects the confirmation
            // message and is passed on to the completion callback.
            validateSubmit(false)
        }

        binding.btnQcPassed.setOnSafeClickListener {
            validateSubmit(true)

        }
        bindData(qc)
    }

    private fun validateSubmit(isQcPassed: Boolean) {
        Log.d(TAG, "validateSubmit: QC Data : $qc")
        val orderNumber = args.orderNumber
        // Any config that matches this predicate blocks submission with the mandatory-fields
        // toast.
        val predicate: (QcConfig) -> Boolean = QcFragmentValidateSubmitPredicateClosure

        // If qcConfig is null, the safe call yields null, which is not true, so submission goes
        // ahead to the confirmation dialog.
        if (qc.qcConfig?.any(predicate) == true) {
            baseActivity.showToast("Fill all mandatory fields before submitting")
        } else {
            val msg =
                if (isQcPassed) "Quality check pass and do Pickup" else "Quality check fail and cancel Pickup"

            // The update is sent only after the user confirms. The callback gets this fragment,
            // the pass or fail flag and the order number.
            baseActivity.showConfirmBottomDialog(
                message = msg,
                positiveClick = {
                    viewModel.updateQcConfig(
                        orderNumber,
                        qc,
                        viewModel.qcFiles,
                        QcFragmentValidateSubmitClosure1x1(this, isQcPassed, orderNumber)
                    )
                })
        }
    }

    private fun bindData(qcForm: QcForm) {
        // The SKU image strip gets an adapter only when there are images; otherwise rvImage is
        // left as it is.
        if (!qcForm.skuImages.isNullOrEmpty()) {
            binding.rvImage.adapter = ImageAdapter(qcForm.skuImages)
        }

        // Clearing first keeps repeated calls from duplicating rows, and it makes child indices
        // start at 0 so they line up with the imagePosition count.
        binding.layoutFields.removeAllViews()
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Index of the last config, or -1 when there are none. Together with attributeSize it
        // marks the final field, whose divider is hidden. For example, with two configs of 3 and 2
        // attributes, the last field is configIndex 1 and attributeIndex 1.
        val configSize = (qcForm.qcConfig?.size ?: 0) - 1
        // Running position over all fields of all configs, used to find the image field's view later
        var imagePosition = 0

        qcForm.qcConfig?.forEachIndexed { configIndex, config ->
            val attributeSize = (config.qcAttributes?.size ?: 0) - 1

            // imagePosition is incremented before use, so it is 1-based, and bindImage subtracts 1
            // to get the child index. For example, the third attribute overall gets position 3 and
            // child index 2.
            config.qcAttributes?.forEachIndexed { attributeIndex, field ->
                imagePosition++

                val isLastField = configSize == configIndex && attributeSize == attributeIndex

                // An attribute whose type matches none of these branches gets no row and no
                // listener.
                when {
                    field.type == EFieldType.TEXT.type ->
                        addTextField(field, inflater, isLastField, configIndex, attributeIndex)
                    field.type == EFieldType.BOOLEAN.type ->
                        addRadioButtonField(
                            field,
                            inflater,
                            isLastField,
                            configIndex,
                            attributeIndex
                        )
                    field.type == EFieldType.FLOAT.type ->
                        addFloatTextField(
                            field,
                            inflater,
                            isLastField,
                            configIndex,
                            attributeIndex
                        )
                    field.type == EFieldType.INTEGER.type ->
                        addIntegerTextField(
                            field,
                            inflater,
                            isLastField,
                            configIndex,
                            attributeIndex
                        )
                    field.type == EFieldType.DATE.type ->
                        addDatePicker(
                            field, inflater, isLastField,
                            configIndex, attributeIndex
                        )
                    // Only image fields receive the running position, because only they must find
                    // their own row again after cropping.
                    field.type == EFieldType.IMAGE.type ->
                        addImagePicker(
                            field, inflater, isLastField,
                            configIndex, attributeIndex, imagePosition
                        )
                }
            }
        }
    }

    private fun addRadioButtonField(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int
    ) {
        val binding =
            LayoutFieldRadioButtonsBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            // The group's tag carries its attribute.
            binding.layoutFieldRadioButtons.tag = qcAttribute
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true

            // The Yes button is tagged true and the No button false; the checked-change listener
            // reads these tags back.
            val rbYes = AppCompatRadioButton(requireContext()).also { rb ->
                rb.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                // A generated id lets the RadioGroup track the checked button and lets
                // findViewById locate it in the listener.
                rb.id = View.generateViewId()
                rb.text = rb.context.getString(R.string.yes)
                rb.tag = true
                rb.setTextColor(rb.context.getCompatColor(R.color.app_text_color))
                rb.setPadding(DimensionUtils.dpToPx(rb.context, 12))
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                rb.buttonDrawable = rb.context.getCompatDrawable(R.drawable.ic_check_selector)
            }
            binding.rgValues.addView(rbYes)

            val rbNo = AppCompatRadioButton(requireContext()).also { rb ->
                rb.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                rb.id = View.generateViewId()
                rb.text = rb.context.getString(R.string.no)
                rb.tag = false
                rb.setTextColor(rb.context.getCompatColor(R.color.app_text_color))
                rb.setPadding(DimensionUtils.dpToPx(rb.context, 12))
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                rb.buttonDrawable = rb.context.getCompatDrawable(R.drawable.ic_check_selector)
            }
            binding.rgValues.addView(rbNo)
            this@QcFragment.binding.layoutFields.addView(it)

            // Maps the checked id back to its button and turns its Boolean tag into a string and
            // back with toBoolean. The result is stored as a Boolean, and nothing is written until
            // the user picks an option.
            binding.rgValues.setOnCheckedChangeListener { _, radioId ->
                val rbSelected = binding.rgValues.findViewById<RadioButton>(radioId)!!
                val value = rbSelected.tag.toString()

                // Writes through qcConfig by the indices captured when the row was built, relying
                // on both lists still being present.
                qc.qcConfig!![index].qcAttributes!![attributeIndex].value = value.toBoolean()
            }
        }
    }

    private fun addIntegerTextField(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int
    ) {
        val binding = LayoutFieldTextBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            binding.layoutFieldText.tag = qcAttribute
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true

            this@QcFragment.binding.layoutFields.addView(it)

            binding.editText.addTextChangedListener(
                QcFragmentAddIntegerTextFieldInlinedDoAfterTextChangedClosure(
                    binding,
                    this,
                    index,
                    attributeIndex
                )
            )
        }
    }

    private fun addTextField(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int
    ) {
        val binding = LayoutFieldTextBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            // Plain single-line text keyboard.
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            binding.layoutFieldText.tag = qcAttribute
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true

            this@QcFragment.binding.layoutFields.addView(it)

            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charT: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charT: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Stores the trimmed text on every edit, so "  abc " is stored as "abc" and an
                // emptied field stores "".
                override fun afterTextChanged(p0: Editable?) {
                    qc.qcConfig!![index].qcAttributes!![attributeIndex].value =
                        p0.toString().trim()
                }
            })
        }
    }

    private fun addDatePicker(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int
    ) {
        val binding = LayoutFieldTextBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            binding.layoutFieldText.tag = qcAttribute
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true

            this@QcFragment.binding.layoutFields.addView(it)

            binding.textInputLayout.startIconDrawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_round_event_24
            )

            // With focus disabled, a tap does not raise the keyboard. The click opens the picker,
            // and the picker's setText is the only way the text changes, which triggers the
            // watcher below.
            binding.editText.isFocusableInTouchMode = false
            binding.editText.isFocusable = false
            binding.editText.setOnClickListener { view ->
                view.hideSoftInput
                showDatePicker(binding.editText)
            }

            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charT: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charT: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Stores the picked date as its yyyy-MM-dd string.
                override fun afterTextChanged(p0: Editable?) {
                    qc.qcConfig!![index].qcAttributes!![attributeIndex].value =
                        p0.toString().trim()
                }
            })
        }
    }

    private fun addImagePicker(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int,
        imagePosition: Int
    ) {
        val binding = LayoutFieldImageBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            this@QcFragment.binding.layoutFields.addView(it)

            // Camera and gallery record the same field context. onPermissionGranted tells them
            // apart by the clicked view's id.
            binding.layoutCamera.setOnSafeClickListener { view ->
                qcImageConfigIndex = index
                qcImageAttributeIndex = attributeIndex
                qcImagePosition = imagePosition

                // The clicked view is handed to validatePermission and comes back as
                // lastClickedView in onPermissionGranted.
                validatePermission(view)
            }

            binding.layoutGallery.setOnSafeClickListener { view ->
                qcImageConfigIndex = index
                qcImageAttributeIndex = attributeIndex
                qcImagePosition = imagePosition

                validatePermission(view)
            }
        }
    }

    private fun showDatePicker(view: EditText) {
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // Preselects today, in UTC milliseconds as the picker expects.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { time ->
            view.setText(String.format("%s", dateFormatter.format(Date(time))))
        }
        // The picker's own string form serves as its fragment tag.
        picker.show(baseActivity.supportFragmentManager, picker.toString())
    }

    private fun addFloatTextField(
        qcAttribute: QcAttribute,
        inflater: LayoutInflater,
        lastField: Boolean,
        index: Int,
        attributeIndex: Int
    ) {
        val binding = LayoutFieldTextBinding.inflate(inflater, binding.layoutFields, false)

        binding.root.also {
            binding.viewDiv.isVisible = !lastField
            binding.textFieldName.text = qcAttribute.text ?: qcAttribute.name
            binding.layoutFieldText.tag = qcAttribute
            // Numeric keyboard that allows a decimal point.
            binding.editText.inputType =
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
            binding.textViewMandatory.isVisible = qcAttribute.isMandatory == true

            this@QcFragment.binding.layoutFields.addView(it)

            binding.editText.addTextChangedListener(
                QcFragmentAddFloatTextFieldInlinedDoAfterTextChangedClosure(
                    binding,
                    this,
                    index,
                    attributeIndex
                )
            )
        }
    }

    override fun onPermissionGranted(lastClickedView: View?) {
        // Any click that did not come from the gallery button, including a null view, takes the
        // camera path.
        if (lastClickedView?.id != R.id.layout_gallery) {
            // Try to create a file to capture the image
            val directoryName = "Order.${args.orderNumber}"
            // If no output file can be created, this returns without opening the camera and
            // without any message.
            val file = requireContext().getOutputMediaFile(directoryName) ?: return

            openCamera(file)
        } else {
            openGallery()
        }
    }

    override fun onImagePathResult(uri: Uri) {
        try {
            // Create a temp file in the order directory as the crop output
            val myDir = requireContext()
            val filePath = "Order.${args.orderNumber}"
            val directory = myDir.getMyDirectory(filePath)
            // The "Order." prefix meets createTempFile's minimum of three characters. The temp
            // file gets a unique name in the order's directory, so repeated crops do not overwrite
            // each other.
            val file = File.createTempFile(filePath, ".jpg", directory)
            val output = Uri.fromFile(file)

            // If no crop setting is produced, no crop is started from here.
            val cropSetting = requireContext().getCropSettingForDocument("", uri, output)
            cropSetting?.let { openCropPhoto(it) }
        } catch (e: IOException) {
            // Error occurred while creating the File
            baseActivity.showToast(getString(R.string.directory_not_found))
        }
    }

    override fun onCropResult(uri: Uri) {
        // Kept in a field so bindImage can show it and record it.
        imageUri = uri

        bindImage()
    }

    private fun bindImage() {
        // All three indices must be set, so a crop result with no recorded field does nothing.
        if (qcImageConfigIndex != null && qcImageAttributeIndex != null && qcImagePosition != null) {
            // Converts the 1-based position to a child index. For example, an image field that is
            // fourth overall is child 3.
            val v = binding.layoutFields.getChildAt(qcImagePosition!! - 1)
            // Checks the id so the image binding is applied only to an image row.
            if (v.id == R.id.layout_field_image) {
                Log.d(TAG, "bindImage: Layout")
                val imageBinding = LayoutFieldImageBinding.bind(v)
                imageBinding.imgPhoto.bindImage(imageUri.toString())

                // The attribute holds a key, not the Uri, and the Uri goes into qcFiles under the
                // same key so the two can be paired on submit. For example, position 4 gives
                // "file4".
                qc.qcConfig!![qcImageConfigIndex!!].qcAttributes!![qcImageAttributeIndex!!].value =
                    "file$qcImagePosition"

                // Casts qcFiles to a mutable map. A retake for the same field overwrites the
                // earlier Uri under the same key.
                val map = viewModel.qcFiles as MutableMap<String, String>
                map.put("file$qcImagePosition", imageUri.toString())
            } else {
                Log.d(TAG, "bindImage: Else ${v.id} $v")
            }
            // Cleared whether or not the row matched, so a later crop result without a fresh tap
            // is ignored.
            nullifyImageIndex()
        }
    }

    private fun nullifyImageIndex() {
        qcImageConfigIndex = null
        qcImageAttributeIndex = null
        qcImagePosition = null
    }
}
