/*
 * Shows one in-app item's image, title and short description in a dialog that touch-outside and
 * cancel cannot close, picking the item from the activity-scoped MainViewModel's in-app
 * notification list by the id passed in the arguments. onCreateDialog builds the window and
 * back-key handling. onCreateView inflates the binding that onBindData fills later. onViewCreated
 * observes the list and either binds the matching item or dismisses the dialog.
 */
package com.mellefen.ui.inapp

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.databinding.DialogImagePreviewBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.model.notification.InAppForm
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImagePreviewDialogFragment : Hilt_ImagePreviewDialogFragment() {

	companion object {
		const val SELECTED_FORM_ID = "selected_form_id"
	}

	private lateinit var binding: DialogImagePreviewBinding

	private val viewModel by activityViewModels<MainViewModel>()

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

		val dialog = AppCompatDialog(requireContext(), R.style.DialogFragment)
		dialog.setCanceledOnTouchOutside(false)
		// With cancel off, the close button, a missing item or the back-key path below are what
		// end the dialog.
		dialog.setCancelable(false)

		dialog.window?.run {
			setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
			// Window features must be requested before content is set, so this runs here, before
			// the view is attached.
			requestFeature(Window.FEATURE_NO_TITLE)
		}

		dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				// Key-down returns false and only key-up acts, so one back press triggers one back
				// action.
				if (event.action == KeyEvent.ACTION_UP) {
					// A mandatory item consumes back and does nothing, keeping the dialog open.
					if (viewModel.isInAppMandatory) {
						true
					}
					else {
						baseActivity.onBackPressedDispatcher.onBackPressed()
						true
					}
				}
				else {
					false
				}
			}
			else false
		})
		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogImagePreviewBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// get id from the fragment arguments
		val formId = arguments?.getInt(SELECTED_FORM_ID, -1) ?: -1

		viewModel.inAppNotifications.observe(viewLifecycleOwner) {

			// Non-success states are ignored, leaving the dialog as it is.
			if (it is ResultState.Success) {

				if (it.data.isNotEmpty()) {

					val selected = it.data.firstOrNull { inApp ->
						inApp.id == formId
					}

					// An id with no match in a non-empty list also dismisses the dialog.
					selected?.let(::onBindData) ?: dialog?.dismiss()

				}
				else {
					dialog?.dismiss()
				}

			}

		}

	}

	override fun onStart() {
		super.onStart()
		// Sizing happens in onStart, once the dialog window exists; full width, height wrapped to
		// content.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}

	private fun onBindData(item: InAppForm) {

		// The close button dismisses even when the item is mandatory.
		binding.imgClose.setOnClickListener {
			dialog?.dismiss()
		}

		binding.imgForm.bindThumbnailImage(item.imageUrl, RequestOptions())

		binding.textTitle.text = item.title
		binding.textShortDesc.text = item.shortDescription
		// Hides the description view when the text is null or empty.
		binding.textShortDesc.isVisible = !item.shortDescription.isNullOrEmpty()

	}
}
