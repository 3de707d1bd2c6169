/*
 * Drives the sign-up screens: each repository call runs in viewModelScope, sends Loading to the
 * caller's callback first, then passes on the repository's ResultState unchanged. signUp and
 * verifyOtp save the request under SIGNUP_REQUEST only on Success. A 30-second CountDownTimer
 * publishes remaining milliseconds through leftTime, and the single countDownTimer field keeps at
 * most one timer running. onCleared cancels it.
 */
package com.mellefen.ui.signup

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.user.SupplySource
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import com.mellefen.mvvm.ResultState.Loading
import com.mellefen.mvvm.ResultState.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class SignUpViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : BaseAndroidViewModel(
    application,
    savedStateHandle
) {

    var isDriver = true
    /**
     * Non-null only while a countdown is live; onFinish and cancelTimer reset it so startTimer can
     * begin a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val SIGNUP_REQUEST = "SIGNUP_REQUEST"
        const val TAG = "SignUpViewModel"
    }

    private val _otp = MutableLiveData<ResultState<String>>()
    val otp: LiveData<ResultState<String>>
        get() = _otp

    private val _leftTime = MutableLiveData<Long>()
    val leftTime: LiveData<Long>
        get() = _leftTime

    fun fetchSupplySource(callback: (ResultState<List<SupplySource>>) -> Unit) {

        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.getSupplySources()
            callback(response)
        }
    }

    fun fetchCityList(callback: (ResultState<List<IdName?>?>) -> Unit) {

        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.getCityList()
            callback(response)
        }
    }

    fun signUp(request: SignUpRequest, callback: (ResultState<ResponseBody>) -> Unit) {
        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.signUp(request)
            // A failed submission is never written to saved state.
            if (response is Success) {
                saveData(
                    SIGNUP_REQUEST, request
                )
            }
            callback(response)
        }
    }

    fun verifyOtp(
        signUpRequest: SignUpRequest, otp: String,
        callback: (ResultState<SuccessResponse?>) -> Unit
    ) {
        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.verifyOtp(signUpRequest, otp)
            if (response is Success) {
                // Sets the code on the caller's own request object before saving, so the stored
                // request carries the otp the server accepted.
                signUpRequest.otp = otp
                saveData(
                    SIGNUP_REQUEST, signUpRequest
                )
            }
            callback(response)
        }

    }

    fun createUser(signUpRequest: SignUpRequest, callback: (ResultState<OTPResponse>) -> Unit) {
        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.createUser(signUpRequest)
            callback(response)
        }
    }

    fun userLoginByPin(loginRequest: LoginRequest, callback: (ResultState<UserDetail?>) -> Unit) {

        viewModelScope.launch {
            callback(Loading())

            val response = dataRepository.loginUser(loginRequest)
            callback(response)
        }
    }

    fun startTimer() {
        // While a timer is running this does nothing and the countdown is not reset; restartTimer
        // does that.
        if (countDownTimer == null) {
            // Create and start a new timer
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // This uses setValue, so startTimer must be called on the main thread.
                    _leftTime.value = millisUntilFinished
                }

                override fun onFinish() {
                    // Timer finished
                    _leftTime.value = 0
                    // Clearing the field lets a later startTimer create a fresh countdown.
                    countDownTimer = null
                }
            }.start()
        }
    }

    fun restartTimer() {
        countDownTimer?.let {
            // Cancelling before dropping the reference stops the old timer from sending more
            // ticks; both branches end in startTimer.
            it.cancel()
            countDownTimer = null
            startTimer()
        } ?: startTimer()

    }
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null

    }
    override fun onCleared() {
        // Stops ticks from reaching leftTime after the ViewModel is gone.
        cancelTimer()
        super.onCleared()
    }

    fun updateOtp(resultState: ResultState<String>) {
        // Uses setValue, so call this from the main thread only.
        _otp.value = resultState
    }
}
