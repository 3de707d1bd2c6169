/*
 * Lets the user set a custom server base URL and stores it in sessionManager.customBaseUrl.
 * Checking a chip fills the URL field with a preset host, and the helper text shows the default
 * URL from resources plus any saved custom URL. btnMyIp builds a URL from the URL field, or from
 * the IP field when the URL field is empty, saves it and closes the sheet, while btnReset clears
 * the saved value. binding is created in onCreateView, so onViewCreated and onClickMyIp depend on
 * that call running first.
 */
package com.mellefen.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mellefen.R
import com.mellefen.databinding.DialogConfigurationBottomBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.showToast
import com.mellefen.preferences.SessionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConfigBottomDialog : Hilt_ConfigBottomDialog() {

    /**
     * Assigned only in onCreateView; reading it before that throws.
     */
    private lateinit var binding: DialogConfigurationBottomBinding

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfigurationBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            chipGrpUrls.setOnCheckedStateChangeListener { group, _ ->
                Log.i("ConfigBottomDialog", "Selected chip -> ${group.checkedChipId}")
                // An id that matches no chip, such as after every chip is unchecked, passes null
                // and clears the field.
                tilUrl.editText?.setText(when (group.checkedChipId) {
                    R.id.chip_beta -> "beta.app.example"
                    R.id.chip_prod -> "enterprise.app.example"
                    R.id.chip_sit -> "sit.app.example"
                    R.id.chip_test -> "test.app.example"
                    R.id.chip_uat -> "uat.app.example"
                    else -> null
                })
            }

            tilUrl.helperText = buildString {
                append("Default: ", getString(R.string.base_url))
                // The second line appears only when a custom URL is saved.
                sessionManager.customBaseUrl?.let { customUrl ->
                    append("\nCustom: ", customUrl)
                }
            }

            btnMyIp.setOnClickListener(::onClickMyIp)
            // Reset stores null as the custom URL before closing.
            btnReset.setOnClickListener { sessionManager.customBaseUrl = null; dialog?.dismiss() }
        }
    }

    private fun onClickMyIp(view: View) {
        view.hideSoftInput;
        val tilUrl = binding.tilUrl
        val tilIpAddress = binding.tilIpAddress

        var url = tilUrl.editText?.text.toString().trimEnd() as String? // url might be null
        val ipAddress = tilIpAddress.editText?.text.toString().trimEnd()

        // The URL field wins over the IP field; URLs without a scheme get https://
        url = when {
            url.isNullOrEmpty() and ipAddress.isNullOrEmpty() -> null
            // An IP taken from the IP field is saved as entered, with no scheme added.
            url.isNullOrEmpty() -> ipAddress
            url.startsWith("https://") || url.startsWith("http://") -> url;
            else -> "https://$url"
        }
        // A non-empty result is saved and the sheet closes; otherwise a toast is shown and the
        // sheet stays open.
        if (!url.isNullOrEmpty()) {
            sessionManager.customBaseUrl = url
            dialog?.dismiss()
        } else requireContext().showToast("Enter valid Url")
    }

    override fun getTheme(): Int = R.style.DialogFragment

    companion object {

        /**
         * The instance gets an empty arguments Bundle.
         */
        fun newInstance() = ConfigBottomDialog().apply {
            arguments = Bundle()
        }
    }
}
