/*
 * Shows one in-app form, passed in as a Parcelable argument, as a scrollable page and sends the
 * user's answers back as JSON. When the view is created, the fragment fills the header and builds
 * one inflated block per form field in field order. It tags each block's root with its
 * InAppForm.Field so that onClickSubmit can later walk the same container, check each answer, and
 * build a payload of form_id plus a fields array. A failed check scrolls to the offending block
 * and stops the submit. Skip and a successful update are passed on to the parent only when that
 * parent is an InAppFormDialogFragment.
 */
package com.mellefen.ui.inapp

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.graphics.Point
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.mellefen.R
import com.mellefen.databinding.LayoutFieldCheckBoxBinding
import com.mellefen.databinding.LayoutFieldRadioButtonsBinding
import com.mellefen.databinding.LayoutFieldTextBinding
import com.mellefen.databinding.PageInAppFormBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.notification.EFieldType
import com.mellefen.model.notification.InAppForm
import com.mellefen.mvvm.ResultState
import com.mellefen.widget.swipebutton.DimensionUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppFormPageFragment : Hilt_InAppFormPageFragment() {

    /**
     * Set in onCreateView; its root is a NestedScrollView, which scrollToView is called on.
     */
    private lateinit var binding: PageInAppFormBinding
    private val viewModel: FormViewModel by viewModels()

    /**
     * Read from the arguments in onViewCreated, so it must not be touched before then.
     */
    private lateinit var inAppForm: InAppForm

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the form, and onViewCreated, which reads
         * it back.
         */
        const val IN_APP_FORM = "in_app_form"

        /**
         * Build the fragment through here so the form is in the arguments; onViewCreated fails
         * with a null assertion if the key is missing or holds another type.
         */
        fun newInstance(inAppForm: InAppForm): InAppFormPageFragment {
            val localBundle = Bundle()
            localBundle.putParcelable(IN_APP_FORM, inAppForm)
            val fragment = InAppFormPageFragment()
            fragment.arguments = localBundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PageInAppFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions read an untyped
        // Parcelable and cast it with as?.
        inAppForm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(IN_APP_FORM, InAppForm::class.java)!!
        } else {
            (requireArguments().getParcelable<Parcelable>(IN_APP_FORM) as? InAppForm)!!
        }

        with(binding) {
            textTitle.text = inAppForm.title
            textShortDesc.text = inAppForm.shortDescription
            // The description and header image are hidden when their value is null or empty, so no
            // blank space is left.
            textShortDesc.isVisible = inAppForm.shortDescription.isNullOrEmpty().not()
            imgHeader.bindThumbnailImage(inAppForm.imageUrl)
            imgHeader.isVisible = inAppForm.imageUrl.isNullOrEmpty().not()

            // The comparison is with false, so a null mandatory hides Skip just as true does.
            btnSkip.isVisible = (inAppForm.mandatory == false)

            btnSkip.makeUnderline()
            // Skip moves on without submitting; nothing happens if the parent is not an
            // InAppFormDialogFragment.
            btnSkip.setOnClickListener {
                view.hideSoftInput
                val parentFragment = parentFragment
                if (parentFragment is InAppFormDialogFragment) {
                    parentFragment.navigateNext()
                }
            }
            // Clears the container so it holds only the generated field blocks, which
            // onClickSubmit walks by index.
            layoutFields.removeAllViews()
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Index of the last field, used to hide the divider under it; with null fields it is
            // -1 and matches no index.
            val lastPosition: Int = (inAppForm.fields?.size ?: 0) - 1

            // A field type matching none of the three cases gets no view, so it is never sent.
            inAppForm.fields?.forEachIndexed { index, field ->
                when (field.fieldType) {
                    EFieldType.TEXT_FIELD.type -> {
                        addTextField(field, inflater, lastPosition == index)
                    }

                    EFieldType.RADIO_BUTTONS.type -> {
                        addRadioButtonField(field, inflater, lastPosition == index)
                    }

                    EFieldType.CHECK_BOX.type -> {
                        addCheckBoxField(field, inflater, lastPosition == index)
                    }
                }
            }
            btnSubmit.setOnClickListener(::onClickSubmit)
        }
    }

    /**
     * Walks the field blocks in display order and returns at the first one with no answer, so
     * nothing is sent until every block passes.
     */
    private fun onClickSubmit(view: View) {
        view.hideSoftInput
        val totalFieldCount = binding.layoutFields.childCount
        val payload = JsonObject()
        payload.addProperty("form_id", inAppForm.id.toString())
        val fieldsArray = JsonArray()
        for (i in 0 until totalFieldCount) {
            val view = binding.layoutFields.getChildAt(i)
            // The root view id shows which layout each block came from, so the matching binding
            // can be rebound to it and the tagged Field read back.
            when (view.id) {
                R.id.layout_field_radio_buttons -> {
                    val fieldViewBinding = LayoutFieldRadioButtonsBinding.bind(view)
                    val field = fieldViewBinding.layoutFieldRadioButtons.tag as InAppForm.Field
                    val checkedRadio =
                        fieldViewBinding.rgValues.checkedRadioButtonId
                    // checkedRadioButtonId is -1 while no button in the group is checked.
                    if (checkedRadio == -1) {
                        binding.root.scrollToView(fieldViewBinding.root)
                        baseActivity.showToast("Select ${fieldViewBinding.textFieldName.text}")
                        return
                    }
                    val radioButton =
                        fieldViewBinding.rgValues.findViewById<RadioButton>(
                            checkedRadio
                        )

                    // Sends the label of the checked button as the value.
                    val selectedValue = radioButton!!.text.toString()
                    val fieldObject = JsonObject()
                    fieldObject.addProperty("field_id", "${field.id}")
                    fieldObject.addProperty("value", "${selectedValue}")
                    fieldsArray.add(fieldObject)
                }

                R.id.layout_field_check_box -> {
                    val fieldViewBinding = LayoutFieldCheckBoxBinding.bind(view)
                    val field = fieldViewBinding.layoutFieldCheckBox.tag as InAppForm.Field
                    val childCount = fieldViewBinding.layoutCheckbox.childCount
                    // A check-box field with no options is skipped entirely: it is not validated
                    // and not added to the payload.
                    if (childCount > 0) {
                        var selectedValue = ""
                        for (j in 0 until childCount) {
                            val checkBox =
                                fieldViewBinding.layoutCheckbox.getChildAt(j) as CheckBox
                            if (checkBox.isChecked) {
                                // Joins the labels of the checked options, each followed by ';';
                                // for example, checking "Red" and "Blue" gives "Red;Blue;".
                                selectedValue = selectedValue + "${checkBox.text};"
                            }
                        }
                        // An empty result means no option was checked.
                        if (selectedValue.isEmpty()) {
                            baseActivity.showToast("Select ${fieldViewBinding.textFieldName.text}")
                            binding.root.scrollToView(fieldViewBinding.root)
                            return
                        }
                        val fieldObject = JsonObject()
                        fieldObject.addProperty("field_id", "${field.id}")
                        fieldObject.addProperty("value", "$selectedValue")
                        fieldsArray.add(fieldObject)
                    }
                }

                R.id.layout_field_text -> {
                    val fieldViewBinding = LayoutFieldTextBinding.bind(view)
                    val field =
                        LayoutFieldTextBinding.bind(view).layoutFieldText.tag as InAppForm.Field
                    // Trims every character at or below a space, so input made only of spaces or
                    // control characters counts as empty.
                    val enteredValue = fieldViewBinding.editText.text.toString().trim { it <= ' ' }
                    // Clears an error left from an earlier attempt before checking again.
                    fieldViewBinding.textInputLayout.error = null
                    if (enteredValue.isEmpty()) {
                        fieldViewBinding.textInputLayout.error = "Fill this field"
                        binding.root.scrollToView(fieldViewBinding.root)
                        return
                    }
                    val fieldObject = JsonObject()
                    fieldObject.addProperty("field_id", "${field.id}")
                    fieldObject.addProperty("value", "$enteredValue")
                    fieldsArray.add(fieldObject)
                }
            }
        }
        payload.add("fields", fieldsArray)
        // The callback can fire several times: Loading shows progress, and Error or Success hides
        // it again.
        viewModel.updateForm(payload) {
            when (it) {
                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                }

                is ResultState.Loading -> {
                    showLoading(getString(R.string.msg_updating))
                }

                is ResultState.Success -> {
                    hideLoading()
                    val parentFragment = parentFragment
                    if (parentFragment is InAppFormDialogFragment) {
                        // Success is reported with the form that was submitted; the parent decides
                        // what comes next.
                        parentFragment.onUpdateSuccess(inAppForm)
                    }
                }
            }
        }
    }

    /**
     * Inflates a check-box block that is not yet attached, so the container's layout params apply.
     * It then adds one check box per value and appends the block to the form container.
     */
    private fun addCheckBoxField(
        field: InAppForm.Field,
        inflater: LayoutInflater,
        lastField: Boolean
    ) {
        val fieldViewBinding =
            LayoutFieldCheckBoxBinding.inflate(inflater, binding.layoutFields, false)
        fieldViewBinding.textFieldName.text = field.name
        // Tag read back in onClickSubmit to get the field id.
        fieldViewBinding.layoutFieldCheckBox.tag = field
        fieldViewBinding.viewDiv.isVisible = lastField.not()
        field.fieldValues?.forEach {
            val checkBox = AppCompatCheckBox(requireContext())
            checkBox.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Each generated box gets its own id so the views can be told apart.
            checkBox.id = View.generateViewId()
            // The template string turns any value type into its text form; this label is also what
            // onClickSubmit sends.
            checkBox.text = "$it"
            checkBox.setTextColor(checkBox.context.getCompatColor(R.color.app_text_color))
            checkBox.setPadding(with(DimensionUtils) { checkBox.context.dpToPx(12) })
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            fieldViewBinding.layoutCheckbox.addView(checkBox)
        }
        binding.layoutFields.addView(fieldViewBinding.root)
    }

    /**
     * Builds a radio group block like addCheckBoxField, but its buttons go into a RadioGroup so
     * that only one can be checked.
     */
    private fun addRadioButtonField(
        field: InAppForm.Field,
        inflater: LayoutInflater,
        lastField: Boolean
    ) {
        val fieldViewBinding =
            LayoutFieldRadioButtonsBinding.inflate(inflater, binding.layoutFields, false)
        fieldViewBinding.viewDiv.isVisible = lastField.not()
        fieldViewBinding.textFieldName.text = field.name
        fieldViewBinding.layoutFieldRadioButtons.tag = field

        field.fieldValues?.forEach {
            val radioButton = AppCompatRadioButton(requireContext())
            radioButton.layoutParams =
                RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // A unique id lets the RadioGroup track the checked button and lets onClickSubmit find
            // it by checkedRadioButtonId.
            radioButton.id = View.generateViewId()
            radioButton.text = "$it"
            radioButton.setTextColor(radioButton.context.getCompatColor(R.color.app_text_color))
            radioButton.setPadding(with(DimensionUtils) { radioButton.context.dpToPx(12) })
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            // Swaps the default radio circle for the selector drawable.
            radioButton.setButtonDrawable(radioButton.context.getCompatDrawable(R.drawable.ic_check_selector))
            fieldViewBinding.rgValues.addView(radioButton)
        }
        binding.layoutFields.addView(fieldViewBinding.root)
    }

    /**
     * Text blocks hold only a label and an input, so no child views are built here; onClickSubmit
     * reads editText directly.
     */
    private fun addTextField(field: InAppForm.Field, inflater: LayoutInflater, lastField: Boolean) {
        val fieldViewBinding =
            LayoutFieldTextBinding.inflate(inflater, binding.layoutFields, false)
        fieldViewBinding.viewDiv.isVisible = lastField.not()
        fieldViewBinding.textFieldName.text = field.name
        fieldViewBinding.layoutFieldText.tag = field
        binding.layoutFields.addView(fieldViewBinding.root)
    }

    /**
     * Scrolls vertically to the top of view, measured in this scroll view's own coordinates.
     */
    private fun NestedScrollView.scrollToView(view: View) {
        val childOffset = Point()
        // Offsets start from the view and its direct parent; x is added up too but not used for
        // the scroll.
        getDeepChildOffset(this as ViewGroup, view.parent, view, childOffset)
        smoothScrollTo(0, childOffset.y)
    }

    // Adds up the child's left/top offsets through each parent until mainParent is reached
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent,
        child: View,
        accumulatedOffset: Point
    ) {
        // Example: a block at top 40 inside a container at top 200 inside the scroll view gives y
        // = 40 + 200 = 240.
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        // Stops once the scroll view is reached. The given view must sit inside mainParent, or the
        // walk keeps climbing past it.
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }
}
