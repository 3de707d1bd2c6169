/*
 * Runs a login screen that takes a phone number and PIN, lets the user pick a driver or non-driver
 * role, and sends a LoginRequest to the view model it shares with the host activity. The username
 * field starts out non-focusable, so tapping it asks the host to open a phone selector. The chosen
 * number comes back through phNumberLiveData: on success it fills the field, and on error it
 * unlocks typing by hand. Text watchers copy both fields into two state flows, and combining those
 * flows turns the login button on or off.
 */
package com.mellefen.ui.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.databinding.FragmentLegacyLoginBinding
import com.mellefen.extension.getHideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegacyLoginFragment: Hilt_LegacyLoginFragment() {

    lateinit var binding: FragmentLegacyLoginBinding

    /**
     * Set in onAttach before any view exists; the QR button and the username tap both go through
     * it.
     */
    private lateinit var loginUiCallback: LoginUiCallback

    /**
     * Scoped to the activity, so the phone number picked through the host reaches this fragment
     * through the same instance.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Starts empty and is fed only by the username text watcher, so the login button stays
     * disabled until the user edits the fields.
     */
    private val userNameFlow = MutableStateFlow("")

    private val passwordFlow = MutableStateFlow("")

    private var isDriver = true

    /**
     * Sent as pickNumberFrom: "API" once a number arrives from phNumberLiveData, and "User" after
     * a lookup error or by default.
     */
    private var pickedNumberFrom: String = "User"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws here, at attach time, if the host lacks the callback, instead of failing later on
        // the first tap.
        loginUiCallback = if (context is LoginUiCallback) {
            context
        } else {
            throw IllegalArgumentException("Parent activity must be implement LoginUiCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLegacyLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textVersion.text = getString(R.string.version, "13.4.2")

        binding.btnQr.setOnClickListener {
            loginUiCallback.openQrCode()
        }

        /*
        * Sync isDriver with the button that is checked when the screen loads
        */
        isDriver = binding.btnGrpUser.checkedButtonId == R.id.btnDriver
        // Clearing both fields also empties the flows through the watchers, so switching role
        // disables login. The isChecked guard skips the event for the button being unchecked.
        binding.btnGrpUser.addOnButtonCheckedListener { _, checkedId, isChecked ->
            binding.tilUserName.editText?.text = null
            binding.tilPassword.editText?.text = null
            if (isChecked) isDriver = checkedId == R.id.btnDriver
        }

        // Each result is cleared once handled, because LiveData redelivers its last value to a new
        // observer and a recreated view would otherwise fill or unlock the field again.
        viewModel.phNumberLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Loading -> {}
                is ResultState.Success -> {
                    viewModel.clearPhoneNumber()
                    fillUserName(it.data)
                }
                is ResultState.Error -> {
                    viewModel.clearPhoneNumber()
                    enableUserNameField()
                }
                else -> {}   // null after clearPhoneNumber()
            }
        }

        val suffix: EditText = binding.tilUserName.editText!!
        suffix.setOnSafeClickListener { view: View ->
            view.getHideSoftInput()
            loginUiCallback.openPhoneSelector()
        }
        suffix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                userNameFlow.value = charSequence.toString()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        // While the field is non-focusable, a tap opens the phone selector instead of the
        // keyboard; enableUserNameField reverses this.
        suffix.isFocusable = false
        suffix.isFocusableInTouchMode = false

        val passwordSuffix: EditText = binding.tilPassword.editText!!
        passwordSuffix.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                passwordFlow.value = charSequence.toString()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.btnLogin.setOnSafeClickListener(onSafeClick = ::onClickLogin)

        // Worked case: if this were 10, a five-digit name with any PIN keeps login disabled, while
        // ten characters plus a one-character PIN enable it.
        val userNameLength = resources.getInteger(R.integer.phone_number_length)
        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            userNameFlow.combine(passwordFlow) { userName, password ->
                userName.length == userNameLength && password.isNotEmpty()
            }.collect {
                binding.btnLogin.isEnabled = it
            }
        }
    }

    private fun fillUserName(phoneNumber: String) {
        pickedNumberFrom = "API"
        binding.tilUserName.editText?.setText(phoneNumber)
        binding.tilPassword.editText?.requestFocus()
    }

    private fun enableUserNameField() {
        pickedNumberFrom = "User"
        binding.tilUserName.editText?.apply {
            // Removes the plain click listener and makes the field focusable, so from now on the
            // user types the number.
            this.setOnClickListener(null)
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    private fun onClickLogin(view: View) {
        view.getHideSoftInput()
        val userName = binding.tilUserName.editText?.text.toString()
        val password = binding.tilPassword.editText?.text.toString()
        val loginRequest = LoginRequest(
            isDriver = isDriver,
            mobileNumber = userName,
            pinCode = password,
            pickNumberFrom = pickedNumberFrom,
            loginBy = "PASSWORD"
        )
        // Only sends the request; this fragment does not observe the login result.
        viewModel.userLogin(loginRequest)
    }

}
