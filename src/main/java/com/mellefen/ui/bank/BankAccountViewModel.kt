/*
 * Backs a bank-account screen by loading the user's details, saved bank account and PAN document
 * into LiveData, and by building two bold-styled texts: a terms line showing the penny-drop cost
 * and a permission hint. Each fetch first sets Loading, then launches a viewModelScope coroutine
 * that replaces it with the repository's result. IFSC lookup and saving report through a callback
 * instead of LiveData. Construction starts the cost text and the user-details fetch.
 */
package com.mellefen.ui.bank

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.dao.DataRepository
import com.mellefen.extension.getSpannableText
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.bank.BankDetails
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import javax.inject.Inject

class BankAccountViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

    private val _userDetails = MutableLiveData<ResultState<UserDetail>>()
    val hintPermission = MutableLiveData<SpannableString>()
    private val _termConditionSpan = MutableLiveData<SpannableString>()
    private val _bankDetails = MutableLiveData<ResultState<BankAccountDetail>>()
    private val _panDocument = MutableLiveData<ResultState<DocumentModel>>()

    /**
     * Both calls only launch coroutines, so construction does not wait on remote config or the
     * network.
     */
    init {
        fetchPennyDropCheckCost()
        fetchUserDetails()
    }

    val userDetails: LiveData<ResultState<UserDetail>>
        get() = _userDetails

    val termConditionSpan: LiveData<SpannableString>
        get() = _termConditionSpan

    val bankAccountDetails: LiveData<ResultState<BankAccountDetail>>
        get() = _bankDetails

    val panDocument: LiveData<ResultState<DocumentModel>>
        get() = _panDocument

    fun fetchUserDetails() {
        // Loading is set on the calling thread before the coroutine starts, so observers see it
        // before the result replaces it.
        _userDetails.value = ResultState.Loading()
        viewModelScope.launch {
            _userDetails.value = dataRepository.getRemoteUserDetails()
        }
    }

    private fun fetchPennyDropCheckCost() {
        viewModelScope.launch {
            val application = getApplication<MyApplication>()
            // Shows the hint with the default fleet-owner title before any specific owner is
            // known.
            updatePermissionMessage(null)

            // Falls back to the default cost when remote config can't be read
            val pennyDropCheckCost = try {
                Firebase.remoteConfig.getString("penny_drop_check_cost")
            } catch (e: Exception) {
                "3.50"
            }
            // For example, a cost of "3.50" becomes "₹3.50". That text is put into the terms
            // string and matched again below.
            val rupeeAmount = "₹$pennyDropCheckCost"
            val text = application.getString(R.string.add_bank_acc_terms, rupeeAmount)
            val spanString = SpannableString(text)

            // Matches either the heading or the amount text, ignoring case. Every match found gets
            // its own bold span, with flags 0.
            val pattern = Pattern.compile(
                "(TERMS & CONDITIONS)" +
                        "|($rupeeAmount)", Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(spanString)
            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()
                spanString.setSpan(
                    StyleSpan(Typeface.BOLD), startIndex, endIndex, 0
                )
            }
            _termConditionSpan.postValue(spanString)
        }
    }

    fun updatePermissionMessage(fleetOwner: String?) {
        val application = getApplication<MyApplication>()
        // Falls back to "N/A" when the session has no user name. The same value, wrapped in
        // parentheses, is passed to getSpannableText.
        val username = dataRepository.dataSource.sessionManager.userName ?: "N/A"
        // A null owner uses the lowercased fleet-owner title string.
        val fleetOwnerTitle =
            fleetOwner ?: application.getString(R.string.title_fleet_owner).lowercase()
        val text = application.getString(
            R.string.label_no_permission_to_check, username, fleetOwnerTitle
        )
        hintPermission.postValue(application.getSpannableText(text, "($username)"))
    }

    fun fetchBankAccountDetails() {
        _bankDetails.value = ResultState.Loading()
        viewModelScope.launch {
            _bankDetails.value = dataRepository.getBankAccountDetails()
        }
    }

    /**
     * The callback runs twice: at once with Loading, then with the lookup result for the given
     * IFSC code.
     */
    fun fetchBankDetails(
        ifscCode: String,
        callback: (ResultState<BankDetails>) -> Unit
    ) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            callback(dataRepository.getBankDetails(ifscCode))
        }
    }

    /**
     * Calls the callback with Loading, then with the save result. isUpdate is passed to the
     * repository together with the account detail.
     */
    fun submitBankDetails(
        isUpdate: Boolean, bankAccountDetail: BankAccountDetail,
        callback: (ResultState<JsonObject>) -> Unit
    ) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            callback(dataRepository.saveBankAccountDetails(bankAccountDetail, isUpdate))
        }
    }

    fun fetchPanDocument() {
        _panDocument.value = ResultState.Loading()
        viewModelScope.launch {
            // Requests the document by the code "PAN".
            _panDocument.value = dataRepository.getDocumentByCode("PAN")
        }
    }

}
