/*
 * Runs a password-reset flow through DataRepository: send an OTP, verify it, then reset the PIN.
 * Each call reports Loading to its callback, then the repository's result. A successful send
 * passes the request to saveData under KEY_PWD_REQUEST, and updateOtp later writes a received OTP
 * into the request read from savedStateHandle under that key. A 30-second CountDownTimer feeds
 * leftTime for a resend countdown and is cancelled in onCleared.
 */
package com.mellefen.ui.reset

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.SuccessResponse
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class ResetViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {
    /**
     * Null means no countdown is running; startTimer creates one only while this is null, and
     * onFinish resets it so a later start works.
     */
    private var countDownTimer: CountDownTimer? = null
    private val _otp = MutableLiveData<ResultState<String>>()
    private val _leftTime = MutableLiveData<Long>()
    var isDriver = true

    companion object {
        const val KEY_PWD_REQUEST = "password_request"
        const val TAG = "ResetViewModel"
    }

    val otp: LiveData<ResultState<String>>
        get() = _otp

    val leftTime: LiveData<Long>
        get() = _leftTime

    // Counts down 30 seconds, publishing the remaining time every second
    fun startTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _leftTime.value = millisUntilFinished
                }

                override fun onFinish() {
                    // onFinish publishes 0 as the final value, so observers see the countdown end
                    // even if the last tick stayed above zero.
                    _leftTime.value = 0
                    countDownTimer = null
                }
            }.also { it.start() }
        }
    }

    fun restartTimer() {
        // The timer is cancelled and cleared first because startTimer ignores calls while a timer
        // exists.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
            startTimer()
        } else startTimer()
    }

    fun cancelTimer() {
        if (countDownTimer != null) countDownTimer!!.cancel()
        countDownTimer = null
    }

    fun sendOtp(passwordRequest: PasswordRequest, callback: (ResultState<ResponseBody>) -> Unit) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val body = dataRepository.sendOtp(passwordRequest)
            // Only successful sends are stored, so saveOtp finds a request only after a send
            // succeeded.
            if (body is ResultState.Success) saveData(KEY_PWD_REQUEST, passwordRequest)
            callback(body)
        }
    }

    fun setOtp(otp: String?) {
        _otp.value = ResultState.Success(otp ?: "")
    }

    fun verifyOtp(
        passwordRequest: PasswordRequest,
        otp: String,
        callback: (ResultState<SuccessResponse>) -> Unit
    ) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val response = dataRepository.verifyResetOtp(passwordRequest, otp)
            // This changes the caller's own request object, so the verified otp stays on it for
            // later calls such as changePassword.
            if (response is ResultState.Success) passwordRequest.setOtp(otp)
            callback(response)
        }
    }

    fun changePassword(
        passwordRequest: PasswordRequest,
        callback: (ResultState<SuccessResponse>) -> Unit
    ) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val changePasswordResponse = dataRepository.resetPin(passwordRequest)
            callback(changePasswordResponse)
        }
    }

    fun updateOtp(resultState: ResultState<String>) {
        saveOtp(resultState)
        _otp.value = resultState
    }

    private fun saveOtp(resource: ResultState<String>) {
        // Non-success states only reach the LiveData, and if no request is saved under the key,
        // nothing is written.
        if (resource is ResultState.Success<*>) {
            val request = savedStateHandle.get<PasswordRequest>(KEY_PWD_REQUEST)
            request?.setOtp(resource.data as String)
        }
    }


    override fun onCleared() {
        super.onCleared()

        // Cancelling stops further ticks, so leftTime is not set after the ViewModel is cleared.
        cancelTimer()
    }
}
