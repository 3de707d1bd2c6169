/*
 * Backs a document screen: on creation it loads the user's details and, unless the session manager
 * reports it already done, registers a token through the repository. Repository results are
 * exposed as LiveData wrapped in ResultState. Each fetch or upload publishes Loading first and
 * then the result. Support contacts are derived from the loaded user details. A 15-second
 * countdown publishes the remaining milliseconds and is cancelled when the ViewModel is cleared.
 */
package com.mellefen.ui.mydocument

import android.app.Application
import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.model.ContactModel
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.model.user.SupportPhoneNumber
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.SignUpDocumentResponse
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class MyDocumentViewModel @Inject constructor(application: Application, savedStateHandle: SavedStateHandle,
                                              private val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle)
{

    val dataSource: IDataSource = dataRepository.dataSource

    private val _userDetails = MutableLiveData<ResultState<UserDetail>>()
    val userDetails: LiveData<ResultState<UserDetail>>
        get() = _userDetails

    // Fetch Onboarding Documents
    private val _obDocuments = MutableLiveData<ResultState<SignUpDocumentResponse>>()
    val obDocuments: LiveData<ResultState<SignUpDocumentResponse>>
        get() = _obDocuments

    private val _contacts = MutableLiveData<Array<ContactModel>>()
    val contacts: LiveData<Array<ContactModel>>
        get() = _contacts

    private val _myDocuments = MutableLiveData<ResultState<DocumentResponse>>()
    val myDocuments : LiveData<ResultState<DocumentResponse>>
         get() = _myDocuments

    /**
     * Both upload methods write to this one LiveData, so observers cannot tell which method
     * produced a result.
     */
    val documentUploadResponse: MutableLiveData<ResultState<ResponseBody>> = MutableLiveData()

    /**
     * Non-null only while a countdown is running, which is how startTimer avoids starting a second
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    private val _leftTime = MutableLiveData<Long>()
    val leftTime : LiveData<Long>
        get() = _leftTime

    /**
     * Both calls launch coroutines in viewModelScope and return immediately, so construction does
     * not wait for either request.
     */
    init {
        fetchUserDetails()
        registerFcmToken()
    }

    private fun registerFcmToken() {
        viewModelScope.launch {
            try {
                // Any exception from the check or the registration is caught and printed, so a
                // failure here never reaches the user-details flow.
                if (!dataSource.sessionManager.isFcmRegistered)
                    dataRepository.registerToken()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchUserDetails() {
        viewModelScope.launch {
            _userDetails.value = ResultState.Loading()
            val userDetailOutput = dataRepository.getRemoteUserDetails()
            if (userDetailOutput is ResultState.Success) {
                // Only FleetOwner and Driver carry support numbers; any other variant leaves the
                // current contacts unchanged.
                when (val details = userDetailOutput.data) {
                    is UserDetail.FleetOwner -> {
                        updateSupportNumbers(details.fleetOwner.supportPhoneNumber)
                    }
                    is UserDetail.Driver -> {
                        updateSupportNumbers(details.driver.supportPhoneNumber)
                    }
                    else -> {}
                }
            }
            // Failures are published too, so observers get the final state whether or not contacts
            // were updated.
            _userDetails.value = userDetailOutput as ResultState<UserDetail>
        }
    }

    private fun updateSupportNumbers(phoneNumbers: List<SupportPhoneNumber>?) {
        // A null or empty list keeps the previous contacts, but a list whose entries all fail
        // validNumber publishes an empty array.
        if (phoneNumbers.isNullOrEmpty()) return

        _contacts.value = phoneNumbers.filter { it.validNumber }
            .map {
                // Every entry that passes validNumber must have a non-null spocName and
                // spocMobile, or the !! throws.
                ContactModel(it.spocName!!, it.spocMobile!!)
            }.toTypedArray()
    }

    fun fetchOnBoardingDocuments() {
        // Loading is set before the coroutine starts, so observers see it right away even before
        // the request begins.
        _obDocuments.value = ResultState.Loading()
        viewModelScope.launch {
            val result = dataRepository.getOnBoardingDocuments()
            _obDocuments.postValue(result)
        }
    }

    fun fetchMyDocuments() {
        viewModelScope.launch {
            _myDocuments.value = ResultState.Loading()
            val result = dataRepository.getMyDocuments()
            _myDocuments.value = result
        }
    }

    /**
     * Performs the same repository call as uploadDocument; only the parameter order differs.
     */
    fun uploadVerifiedDocument(documentModel: DocumentModel, imageUris: List<Uri>? = null, extras: Map<String, String>? = null, isSourceFromCamera: Boolean) {
        documentUploadResponse.value = ResultState.Loading()
        viewModelScope.launch {
            documentUploadResponse.value = dataRepository.uploadVerifiedDocument(documentModel, imageUris, extras,
                isSourceFromCamera)
        }
    }


    fun uploadDocument(documentModel: DocumentModel, imageUris: List<Uri>? = null, isSourceFromCamera: Boolean, extras: Map<String, String>? = null) {
        documentUploadResponse.value = ResultState.Loading()
        viewModelScope.launch {
            documentUploadResponse.value = dataRepository.uploadVerifiedDocument(documentModel, imageUris, extras,
                isSourceFromCamera)
        }
    }

    fun startTimer() {
        if (countDownTimer == null) {
            // A 15000 ms timer with 1000 ms ticks publishes about 15000, 14000, and so on down to
            // roughly 1000, then 0 when it finishes.
            countDownTimer =
                object : CountDownTimer(15000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        _leftTime.value = millisUntilFinished
                    }

                    override fun onFinish() {
                        _leftTime.value = 0
                        // Clearing the field lets a later startTimer begin a new countdown.
                        countDownTimer = null
                    }
                }
            countDownTimer?.start()
        }
    }

    fun restartTimer() {
        if (countDownTimer != null) {
            // Cancelling before restarting stops the old timer's ticks from interleaving with the
            // new one, so the count resets to 15 seconds.
            countDownTimer?.cancel()
            countDownTimer = null
            startTimer()
        } else {
            startTimer()
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Publishing -1 lets observers tell a cancelled countdown from one that reached 0.
        _leftTime.value = -1
    }

    override fun onCleared() {
        // Stops the timer so it does not keep ticking into LiveData after the ViewModel is gone.
        cancelTimer()
        super.onCleared()
    }
}
