/*
 * Shows the start screen of login, whose buttons send the user onward through the host's
 * LoginUiCallback, and a hidden legacy login path unlocked by a passcode. At creation the fragment
 * reads the passcode from Firebase Remote Config. Taps on the logo are counted until a passcode
 * dialog can open. Only a typed value that equals the remote passcode leads to the legacy login.
 * The language button label is read again from the session manager every time the view resumes.
 */
package com.mellefen.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mellefen.R
import com.mellefen.databinding.FragmentLoginStartupBinding
import com.mellefen.databinding.LayoutCustomInputDialogBinding
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.setOnSafeClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LoginStartupFragment : Hilt_LoginStartupFragment() {

    /**
     * Scoped to the activity, so this fragment shares the one LoginViewModel that sibling login
     * screens use.
     */
    private val viewModel by activityViewModels<LoginViewModel>()
    private lateinit var binding: FragmentLoginStartupBinding
    private var passcodeDialog: AlertDialog? = null

    /**
     * Counts logo taps for the life of the fragment; it is never reset, so once it reaches 5 every
     * later tap opens the dialog.
     */
    private var qrLoginClickAttempt = 0
    /**
     * Stays 0 when the remote read throws, and 0 keeps the logo gesture off because the click
     * handler needs a value above 999.
     */
    private var qrLoginRemotePasscode = 0

    private lateinit var loginUiCallback: LoginUiCallback

    companion object {
        const val TAG = "LoginStartupFragment"
    }

    /**
     * Checks the host here, before any view exists, so the lateinit callback is set before the
     * listeners in onViewCreated can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is LoginUiCallback)
            throw java.lang.IllegalArgumentException("Parent activity must be implement LoginUiCallback")

        loginUiCallback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetch remote config
        val remoteConfig = Firebase.remoteConfig
        qrLoginRemotePasscode = try {
            remoteConfig.getLong("qr_login_passcode").toInt()
        } catch (e: Exception) {
            0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginStartupBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeated taps on the logo open the passcode prompt once a passcode is configured
        binding.imgCompanyLogo.setOnClickListener {
            // Example: with a passcode of 1234, taps one to five only raise the counter and the
            // sixth tap opens the dialog. With a passcode of 999 or less, taps keep counting and
            // the dialog never opens.
            if (qrLoginRemotePasscode > 999 && qrLoginClickAttempt >= 5)
                showPasscodeDialog()
            else
                qrLoginClickAttempt += 1
        }

        binding.appVersion.apply {
            setOnClickListener { loginUiCallback.navigateTo(R.id.activity_about) }
            text = getString(R.string.version, "13.4.2")
        }

        binding.btnLogin.setOnClickListener {
            loginUiCallback.navigateTo(
                LoginStartupFragmentDirections.actionFragmentAuthToRoleSelectorDialog("login")
            )
        }

        binding.btnSignup.setOnClickListener {
            loginUiCallback.navigateTo(
                LoginStartupFragmentDirections.actionFragmentAuthToRoleSelectorDialog("sign_up")
            )
        }

        binding.btnQr.apply {
            // Hidden when the view is created, but the listener is still attached and opens the QR
            // screen through the host.
            visibility = View.GONE
            setOnSafeClickListener { loginUiCallback.openQrCode() }
        }

        binding.btnSettings.apply {
            visibility = View.GONE
            setOnSafeClickListener {
                try {
                    // Shown through childFragmentManager, so the bottom sheet belongs to this
                    // fragment; any exception from showing it is only printed.
                    ConfigBottomDialog.newInstance()
                        .show(childFragmentManager, "bottom_config")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.btnLanguage.apply {
            setOnSafeClickListener { loginUiCallback.openSelectLanguage() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reads the language again on each resume, so returning from the language screen
            // refreshes the label. The read runs on the IO dispatcher and the text is set back on
            // the main thread.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.btnLanguage.text = withContext(Dispatchers.IO) {
                    viewModel.dataSource.sessionManager.selectedLanguage.language
                }
            }
        }
    }

    private fun showPasscodeDialog() {
        // Returns early so repeated logo taps do not stack several dialogs.
        if (passcodeDialog?.isShowing == true)
            return

        val bindingDialog = LayoutCustomInputDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )

        bindingDialog.apply {
            textTitle.text = getString(R.string.msg_passcode)
            val editPasscode = tilPasscode.editText!!.apply {
                disableCopyPaste()
                // Limits input to five characters. Together with the length check below, only
                // four- or five-character entries reach the comparison.
                filters = arrayOf(InputFilter.LengthFilter(5))
            }

            btnPositive.apply {
                setText(R.string.ok_common)
                setOnSafeClickListener {
                    editPasscode.error = null
                    val passcode = editPasscode.text.toString().trim()

                    if (passcode.length < 4)
                        bindingDialog.tilPasscode.error = "Enter a valid passcode"
                    else if (passcode.toInt() == qrLoginRemotePasscode) {
                        loginUiCallback.navigateTo(LoginStartupFragmentDirections.actionToLegacyLogin())
                        // Both buttons dismiss the dialog and clear the field, so the next
                        // qualifying tap builds a new dialog.
                        passcodeDialog?.dismiss()
                        passcodeDialog = null
                    } else
                        bindingDialog.tilPasscode.error = "Enter a valid passcode"
                }
            }

            btnNegative.setOnSafeClickListener {
                passcodeDialog?.dismiss()
                passcodeDialog = null
            }
        }

        passcodeDialog = MaterialAlertDialogBuilder(requireContext())
            .setView(bindingDialog.root)
            .create()
            .apply {
                // The dialog cannot be cancelled by back or an outside touch, so only its two
                // buttons close it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }

        passcodeDialog?.show()
    }
}
