/*
 * Shows an in-app form passed in as a Parcelable argument: its title, a web page loaded from its
 * URL, and one button for each field of the BUTTONS type. Build the fragment with newInstance,
 * because onViewCreated reads the form back from the arguments before it builds anything. Tapping
 * a button sends FormViewModel a JSON payload holding the form id, that field's id and the field's
 * name as its value. The fragment then shows loading, error or success, and on success it tells
 * the parent fragment, if that parent is an InAppFormDialogFragment.
 */
package com.mellefen.ui.inapp

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import com.mellefen.R
import com.mellefen.databinding.PageInAppWebFormBinding
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.notification.EFieldType
import com.mellefen.model.notification.InAppForm
import com.mellefen.mvvm.ResultState
import com.mellefen.widget.swipebutton.DimensionUtils
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppWebFormFragment : Hilt_InAppWebFormFragment() {

    private lateinit var binding: PageInAppWebFormBinding
    private lateinit var inAppForm: InAppForm
    private val viewModel: FormViewModel by viewModels()

    companion object {
        const val IN_APP_FORM = "in_app_form"
        fun newInstance(inAppForm: InAppForm): InAppWebFormFragment {
            val bundle = Bundle().also {
                it.putParcelable(IN_APP_FORM, inAppForm)
            }
            return InAppWebFormFragment().also { it.arguments = bundle }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PageInAppWebFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // API 33 added the typed getParcelable, so older versions use the deprecated call with a
        // safe cast. The !! throws if the argument is missing or is not an InAppForm.
        inAppForm = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(IN_APP_FORM, InAppForm::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(IN_APP_FORM) as? InAppForm
        })!!

        binding.textTitle.text = inAppForm.title
        // Throws if the form has no URL.
        binding.webView.loadUrl(inAppForm.url!!)
        // Clears the container so that only the buttons added below are in it.
        binding.layoutFields.removeAllViews()

        // A null field list adds no buttons, and fields of other types are skipped.
        inAppForm.fields?.forEach {
            if (it.fieldType == EFieldType.BUTTONS.type) {
                addButtonField(it)
            }
        }
    }

    private fun addButtonField(field: InAppForm.Field) {
        val button = MaterialButton(requireContext()).apply {
            // Width 0 with weight 1 gives each button an equal share of the row where the
            // container lays out by weight, so three buttons each take a third.
            layoutParams = RadioGroup.LayoutParams(
                0,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                // Sets a 10 dp margin on the left, top and right, and none on the bottom.
                val margin = with(DimensionUtils) { context.dpToPx(10) }
                setMargins(margin, margin, margin, 0)
            }
            id = View.generateViewId()
            text = field.name
            setOnClickListener { onClickFieldButton(field) }
        }
        binding.layoutFields.addView(button)
    }

    private fun onClickFieldButton(field: InAppForm.Field) {
        val payload = JsonObject().apply {
            // Both ids are sent as strings.
            addProperty("form_id", inAppForm.id.toString())
            add("fields", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("field_id", field.id.toString())
                    addProperty("value", field.name)
                })
            })
        }

        viewModel.updateForm(payload) {
            // The result can arrive after the view or context is gone, so it is ignored then.
            if (view == null || context == null) return@updateForm

            when (it) {
                is ResultState.Loading -> showLoading(getString(R.string.msg_updating))

                is ResultState.Error -> {
                    hideLoading()
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                }

                is ResultState.Success -> {
                    hideLoading()
                    context?.showToast(getString(R.string.msg_submited_success))
                    (parentFragment as? InAppFormDialogFragment)?.onUpdateSuccess(inAppForm)
                }
            }
        }
    }
}
