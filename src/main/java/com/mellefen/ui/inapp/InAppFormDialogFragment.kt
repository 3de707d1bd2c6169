/*
 * Shows a full-screen, non-cancelable dialog that pages through the in-app forms held by the
 * activity-scoped MainViewModel. It shows one page per form, or only the form whose id was passed
 * in the arguments. FormPageAdapter builds each page as either a web form or a native form
 * fragment. Swiping is off, so the pager moves only through navigateNext, which closes the dialog
 * after the last page. onUpdateSuccess drops a finished form from the view model's lists before
 * advancing, and the language button stores the chosen language and flags CHANGE_LANGUAGE on the
 * previous back stack entry before popping.
 */
package com.mellefen.ui.inapp

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellefen.R
import com.mellefen.databinding.DialogInAppFormBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.language.LanguageModel
import com.mellefen.model.notification.EFieldType
import com.mellefen.model.notification.InAppForm
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class InAppFormDialogFragment : Hilt_InAppFormDialogFragment() {

    internal lateinit var binding: DialogInAppFormBinding

    private lateinit var formPageAdapter: FormPageAdapter

    internal val viewModel by activityViewModels<MainViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppCompatDialog_FullScreen).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.apply {
                // requestFeature must run before any content is added to the window, which is why
                // it is called while the dialog is being built.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                requestFeature(Window.FEATURE_NO_TITLE)
            }

            // A back-key release is always consumed, so a mandatory form cannot be left with back.
            // Only optional forms go through the activity's back dispatcher. Other keys fall
            // through to default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (!viewModel.isInAppMandatory) // Dismisses dialog only for optional enabled
                        baseActivity.onBackPressedDispatcher.onBackPressed()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInAppFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives -1, and an id of zero or below fails the check further down, so
        // all forms are shown.
        val selectedFormId = arguments?.getInt(SELECTED_FORM_ID, -1) ?: -1

        val forms = viewModel.formInAppNotifications
        // This returns before formPageAdapter is set, so navigateNext must not run when there are
        // no forms.
        if (forms.isEmpty()) {
            dialog?.dismiss()
            return
        }

        // The session language is read off the main thread each time the view reaches RESUMED, so
        // a language chosen elsewhere shows on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val session = withContext(Dispatchers.IO) {
                    viewModel.dataSource.sessionManager.selectedInAppLanguage
                }
                binding.btnLanguage.text = session.language
            }
        }
        binding.btnLanguage.setOnSafeClickListener(::onClickSelectLanguage)
        formPageAdapter = FormPageAdapter(this)

        // For example, id 7 adds only the form with id 7, and the dialog closes if no form has
        // that id.
        if (selectedFormId > 0) {
            val form = forms.find { it.id == selectedFormId }
            if (form == null) {
                dialog?.dismiss()
                return
            }
            formPageAdapter.addPage(form)
        } else {
            forms.forEach { form -> formPageAdapter.addPage(form) }
        }

        binding.viewPager.apply {
            isUserInputEnabled = false
            adapter = formPageAdapter
        }
    }

    /**
     * This stores the picked language and marks the previous back stack entry with CHANGE_LANGUAGE
     * = true so that screen can react. It then pops this dialog instead of dismissing it.
     */
    private fun onClickSelectLanguage(v: View) {
        v.hideSoftInput
        val sessionList = LanguageModel.getAvailableLanguages()
        MaterialAlertDialogBuilder(v.context, net.mellefen.driverapp.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
            .setTitle(R.string.select_your_language)
            .setItems(sessionList.map { it.language }.toTypedArray()) { _, position ->
                val session = sessionList[position]

                viewModel.dataSource.sessionManager.selectedInAppLanguage = session
                findNavController().apply {
                    previousBackStackEntry?.savedStateHandle?.set(CHANGE_LANGUAGE, true)
                    popBackStack()
                }
            }.create().show()
    }

    class FormPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Every page is added in onViewCreated before the adapter is attached, so no change
         * notifications are needed.
         */
        private val pages = ArrayList<BaseFragment>()

        override fun getItemCount() = pages.size

        override fun createFragment(position: Int) = pages[position]

        fun addPage(appForm: InAppForm) {
            // A form is a web form only if it has a non-empty url and at least one field of
            // BUTTONS type. Null fields count as false, so the native page is used.
            val isWebForm = !appForm.url.isNullOrEmpty() && appForm.fields?.any { field ->
                field.fieldType == EFieldType.BUTTONS.type
            } == true
            pages.add(if (isWebForm) InAppWebFormFragment.newInstance(appForm) else InAppFormPageFragment.newInstance(appForm))
        }
    }

    fun navigateNext() {
        val currIndex = binding.viewPager.currentItem
        // With 3 pages, index 2 closes the dialog, and index 0 animates to index 1.
        if (currIndex == (formPageAdapter.itemCount - 1)) {
            dialog?.dismiss()
        } else {
            binding.viewPager.setCurrentItem(currIndex + 1, true)
        }
    }

    /**
     * The form is removed by id from the form list. The cached notifications are changed only when
     * they are in the Success state and contain that id, and the new list is pushed through
     * updateInAppNotifications.
     */
    fun onUpdateSuccess(inAppForm: InAppForm) {
        val form = viewModel.formInAppNotifications.find { it.id == inAppForm.id }
        viewModel.formInAppNotifications.remove(form)


        val inAppNotification = viewModel.inAppNotifications.value
        val notifications = if (inAppNotification is ResultState.Success) inAppNotification.data.toMutableList() else null
        if (notifications?.find { it.id == inAppForm.id } != null) {
            notifications.remove(form)
            viewModel.updateInAppNotifications(notifications)
        }

        navigateNext()
    }

    companion object {
        /**
         * Argument key read in onViewCreated.
         */
        const val SELECTED_FORM_ID = "selected_form_id"
        /**
         * Saved state key set on the previous back stack entry after a language change.
         */
        const val CHANGE_LANGUAGE = "change_language"
    }
}
