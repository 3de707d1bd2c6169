package com.mellefen.ui.bank

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentAddBankAccountBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.isValidIfsc
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.model.EMessageType
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.bank.BankDetails
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Screen for adding a bank account, or updating one when the navigation argument says so. The
 * account number is typed twice. The IFSC code is looked up to fetch branch details. Submit is
 * enabled only once both are in place, and a final check runs on tap before anything is sent.
 */
@AndroidEntryPoint
class AddAccountFragment : Hilt_AddAccountFragment() {

    companion object {
        const val TAG = "AddAccountFragment"
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentAddBankAccountBinding
    /**
     * Scoped to the host activity, so the account list refreshed after a successful submit is the
     * same one other screens of that activity observe.
     */
    private val viewModel: BankAccountViewModel by activityViewModels()
    /**
     * Only isUpdate is read, and it is passed straight to submitBankDetails.
     */
    private val args: AddAccountFragmentArgs by navArgs()

    /**
     * Latest text of each account-number field, pushed on every keystroke so the enable rule below
     * can react without reading the views.
     */
    private val accNumFlow = MutableStateFlow("")
    private val accNumAgainFlow = MutableStateFlow("")
    /**
     * Null until an IFSC lookup succeeds, and set back to null when the user removes the fetched
     * details. A non-null value is what both the button rule and onClickSubmit treat as a
     * confirmed IFSC.
     */
    private val bankDetailsFlow = MutableStateFlow<BankDetails?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddBankAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.tilAccNum.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                accNumFlow.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tilConfirmAccNum.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                accNumAgainFlow.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tilIfscCode.editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = s.toString()
                // A code that passes the format check starts a lookup right away, without waiting
                // for the chip. The error is then cleared after the call, because validateIfscCode
                // may set one of its own first.
                if (inputText.isValidIfsc()) {
                    validateIfscCode(binding.tilIfscCode)
                    binding.tilIfscCode.error = null
                } else {
                    // Inputs of one or two characters get no format message, so the warning
                    // appears only from the third character onward if the text still fails the
                    // check.
                    if (inputText.length > 2) {
                        binding.tilIfscCode.error = getString(R.string.msg_ifsc_format)
                    } else {
                        binding.tilIfscCode.error = null
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The three StateFlows all start with a value, so this emits at once. With an empty
        // account number the first result is false and the button starts disabled. Example:
        // "123456789" in both fields with details loaded gives true; changing either field by one
        // digit gives false.
        val formIsValid = combine(accNumFlow, accNumAgainFlow, bankDetailsFlow) { accNum, accNumAgain, bankDetails ->
            accNum.isNotEmpty() && accNum == accNumAgain && bankDetails != null
        }
        // Collection runs in the view's lifecycleScope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            formIsValid.collect { isValid ->
                binding.btnUpload.isEnabled = isValid
            }
        }
        // AllCaps upper-cases letters as they are entered, so the watcher above and the lookup
        // always see upper-case text.
        binding.tilIfscCode.editText?.filters = arrayOf(InputFilter.AllCaps())
        // Manual lookup for codes the watcher did not auto-submit.
        binding.chipSearchIfsc.setOnClickListener {
            validateIfscCode(binding.tilIfscCode)
        }
        binding.btnUpload.setOnSafeClickListener {
            onClickSubmit(it)
        }
        // LinkMovementMethod is what lets clickable spans in the terms text respond to taps;
        // setting the text alone would leave them inert.
        viewModel.termConditionSpan.observe(viewLifecycleOwner) { spannableString ->
            binding.textTerms.apply {
                setText(spannableString, TextView.BufferType.SPANNABLE)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Characters up to and including space are trimmed from both ends, so whitespace and control
     * characters are dropped. Codes shorter than 5 characters are rejected without a network call.
     * The given view is disabled while the lookup is loading.
     */
    private fun validateIfscCode(view: View) {
        view.hideSoftInput
        binding.tilIfscCode.error = null
        val ifscCode = binding.tilIfscCode.editText?.text.toString().trim { it <= ' ' }
        if (ifscCode.isEmpty() || ifscCode.length < 5) {
            binding.tilIfscCode.error = getString(R.string.err_valid_ifsc_code)
            return
        }
        viewModel.fetchBankDetails(ifscCode) {
            // The result may arrive after the view is destroyed; touching binding then would fail,
            // so late results are dropped.
            if (this@AddAccountFragment.view == null || context == null) {
                return@fetchBankDetails
            }
            when(it) {
                is ResultState.Loading -> {
                    // On success this view is not re-enabled here. Instead onBindBankDetails hides
                    // the field, and removeBankDetails re-enables it later.
                    view.isEnabled = false
                    showLoading()
                }
                is ResultState.Success -> {
                    onBindBankDetails(ifscCode, it.data)
                    hideLoading()
                }
                is ResultState.Error -> {
                    view.isEnabled = true
                    binding.tilIfscCode.error = getString(R.string.err_bank_details_not_found)
                    hideLoading()
                }
            }
        }
    }

    /**
     * Publishing the details may flip the submit button to enabled if the account numbers already
     * match. The IFSC input and search chip are then swapped for a summary card.
     */
    private fun onBindBankDetails(ifscCode: String, bankDetails: BankDetails) {
        bankDetailsFlow.value = bankDetails
        binding.textIfscCode.text = ifscCode
        binding.textBankName.text = bankDetails.bank
        binding.textBranchName.text = bankDetails.branch
        binding.textBankAddress.text = bankDetails.fullAddress
        binding.imgDelete.setOnClickListener(this::removeBankDetails)
        binding.tilIfscCode.isEnabled = false
        binding.tilIfscCode.visibility = View.GONE
        binding.chipSearchIfsc.visibility = View.GONE
        binding.frameBankDetails.visibility = View.VISIBLE
    }

    /**
     * Undoes onBindBankDetails. Clearing the flow disables submit, and the typed IFSC stays in the
     * field so it can be edited and searched again.
     */
    private fun removeBankDetails(view: View) {
        view.hideSoftInput
        bankDetailsFlow.value = null
        binding.frameBankDetails.visibility = View.GONE
        binding.tilIfscCode.isEnabled = true
        binding.tilIfscCode.visibility = View.VISIBLE
        binding.chipSearchIfsc.visibility = View.VISIBLE
    }

    /**
     * Checks run in order, and the first failure sets its message and returns without submitting.
     * Only trailing whitespace is trimmed. An 8-character number such as "12345678" is rejected by
     * the length rule, while 9 or more passes.
     */
    fun onClickSubmit(view: View) {
        view.hideSoftInput
        binding.tilAccNum.error = null
        binding.tilConfirmAccNum.error = null
        binding.tilIfscCode.error = null
        val accountNumber = binding.tilAccNum.editText?.text.toString().trimEnd()
        if (accountNumber.isEmpty() || accountNumber.length < 9) {
            binding.tilAccNum.error = getString(R.string.err_valid_acc_num)
            return
        }
        val confirmNumber = binding.tilConfirmAccNum.editText?.text
            .toString().trimEnd()
        if (confirmNumber.isEmpty()) {
            binding.tilConfirmAccNum.error = getString(R.string.pls_fill_the_field)
            return
        }
        // Exact comparison after trailing trim, so "123456789 " matches "123456789" but a leading
        // space does not.
        if (accountNumber != confirmNumber) {
            binding.tilConfirmAccNum.error = getString(R.string.hint_msg_confirm_acc_num)
            return
        }
        val ifscCode = binding.tilIfscCode.editText?.text.toString().trimEnd()
        if (ifscCode.isEmpty()) {
            binding.tilIfscCode.error = getString(R.string.err_valid_ifsc_code)
            return
        }
        // The submitted IFSC comes from the fetched details, not from the text field.
        val bankDetails = bankDetailsFlow.value
        if (bankDetails == null) {
            binding.tilIfscCode.error = getString(R.string.err_valid_ifsc_code)
            // Resets the screen to the input state so the user can run a lookup again.
            removeBankDetails(binding.imgDelete)
            return
        }
        if (binding.checkTerms.isChecked.not()) {
            binding.root.showSnackBar(getString(R.string.msg_add_bank_acc_terms))
            return
        }

        viewModel.submitBankDetails(args.isUpdate, BankAccountDetail(accountNumber, null, bankDetails.bank, bankDetails.ifsc)) {
            // Safe check that fragment is not destroyed
            if (context == null) {
                return@submitBankDetails
            }
            when(it) {
                is ResultState.Loading -> {
                    showLoading(getString(R.string.submitting))
                }
                is ResultState.Success -> {
                    // Refreshes the shared account list before the dialog so the previous screen
                    // shows the new account.
                    viewModel.fetchBankAccountDetails()
                    val responseJson = it.data
                    hideLoading()
                    // Falls back to fixed text when the response lacks a status or message key.
                    val title = if (responseJson.has("status")) responseJson["status"].asString else "Success"
                    val msg = if (responseJson.has("message")) responseJson["message"].asString else "Bank Account added successfully"
                    // Taken while the fragment is still attached, so the dismiss callback can pop
                    // back without looking it up again.
                    val navController = findNavController()
                    requireContext().showInfoBottomDialog(title, msg) {
                        navController.popBackStack()
                    }
                }
                is ResultState.Error -> {
                    hideLoading()
                    // API failures are reported as an alert dialog, and the form stays filled so
                    // the user can retry.
                    handleApiErrorV2(it.exception, EMessageType.ALERT_DIALOG)
                }
            }
        }

    }

}
