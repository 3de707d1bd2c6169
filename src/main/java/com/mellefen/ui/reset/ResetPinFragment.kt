/*
 * Collects a mobile number for a PIN reset and passes it to the activity-scoped ResetViewModel as
 * a PasswordRequest. The continue button is enabled only once the input reaches a configured
 * length, and saved state pre-fills the field. sendOtp reports Loading, Error or Success through a
 * callback, and only Success moves on to the OTP destination.
 */
package com.mellefen.ui.reset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.databinding.FragmentResetPinBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@AndroidEntryPoint
class ResetPinFragment : Hilt_ResetPinFragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws, so every use must come after view
     * creation.
     */
    lateinit var binding: FragmentResetPinBinding
    /**
     * Scoped to the activity, so the same instance and its saved state are shared with the other
     * reset screens hosted there.
     */
    private val viewModel :ResetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        val phoneNumLength =resources.getInteger(R.integer.phone_number_length)
        // Registered before the field is pre-filled below, so restored text also updates the
        // button state.
        binding.editMobNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Null text counts as length 0. With a configured length of 10, nine
                    // characters keep the button disabled and ten enable it.
                    binding.btnContinue.isEnabled = (s?.length?:0) >= phoneNumLength
                }
            }
        })
        binding.editMobNumber.editText?.setText(viewModel.savedStateHandle.get<CharSequence>("mobile_number"))
        binding.btnContinue.setOnSafeClickListener(::onClickContinue)
        // Read after the plain mobile number, so a stored request's number replaces it when both
        // are present.
        val data = viewModel.savedStateHandle.get<PasswordRequest>("password_request")
        data?.let {
            binding.editMobNumber.editText?.setText(it.mobNumber)
        }
    }

    private fun onClickContinue(view: View) {
        view.hideSoftInput
        // Trimming drops leading and trailing spaces and control characters before the number is
        // sent.
        val mobileNum = binding.editMobNumber.editText?.text.toString().trim { it <= ' ' }
        val passwordRequest = PasswordRequest(viewModel.isDriver,mobileNum)
        viewModel.sendOtp(passwordRequest){
            // The result can arrive after the view is destroyed; returning then avoids touching
            // the view or navigation controller.
            if(this@ResetPinFragment.view==null||context==null) return@sendOtp
            when(it){
                is ResultState.Error -> {
                    context?.showAlertDialog(R.string.title_error,it.exception.errorMessage)
                    hideLoading()
                }
                is ResultState.Loading -> {
                    showLoading(getString(R.string.label_request_otp))
                }
                is ResultState.Success -> {
                    hideLoading()
                    findNavController().safeNavigate(
                        ResetPinFragmentDirections.actionFragmentResetToOtp()
                    )
                }
            }
        }
    }
}
