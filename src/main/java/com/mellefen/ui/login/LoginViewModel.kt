/*
 * A ViewModel for a login screen serving drivers and fleet owners. It prefills saved phone
 * numbers, requests and resends login OTPs, validates users, logs in and runs a 30-second resend
 * countdown. Each repository call runs in viewModelScope, and its ResultState goes into a LiveData
 * holder, usually after a Loading value. After a successful OTP request, requestLoginOtp passes
 * the request to saveData under KEY_LOGIN_REQUEST. loginByOtp and resendLoginOtp read that key
 * back from savedStateHandle, so they need that earlier success; without it they post an error.
 */
package com.mellefen.ui.login

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.validateMobileNumber
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class LoginViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

    companion object {
        const val TAG = "LoginViewModel"
        const val KEY_LOGIN_REQUEST = "Login Request"
    }

    /**
     * A null value means no countdown is running. startTimer checks this, and onFinish,
     * restartTimer and cancelTimer reset it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * fetchSavedCredentials reads saved numbers and details through this source's sessionManager.
     */
    val dataSource: IDataSource = dataRepository.dataSource

    private val _driverDetails =  MutableLiveData<DriverDetail>()
    val driverDetails: LiveData<DriverDetail> = _driverDetails

    private val _foDetails =  MutableLiveData<FleetOwnerDetail>()
    val foDetails: LiveData<FleetOwnerDetail> = _foDetails

    /**
     * requestLoginOtp and resendLoginOtp feed this holder. clearOtpResponse sets it to null, and
     * LiveData passes that null on to active observers.
     */
    private val _requestOtpResponse: MutableLiveData<ResultState<ResponseBody?>> = MutableLiveData()
    val requestOtpResponse: LiveData<ResultState<ResponseBody?>> = _requestOtpResponse
    fun clearOtpResponse() {
        _requestOtpResponse.value = null
    }

    /**
     * Unlike the other holders, this one is publicly mutable. validateUser fills it.
     */
    val userValidation: MutableLiveData<ResultState<ResponseBody?>> = MutableLiveData()
    fun clearUserValidation() {
        userValidation.setValue(null)
    }

    private val _keyboardActive= MutableLiveData<Int>()
    val keyboardActive: LiveData<Int> = _keyboardActive

    // Emits a view visibility: 8 (GONE) while the keyboard is shown, 0 (VISIBLE) otherwise
    val keyboardCallback = { isActive: Boolean ->
        val keyboardHeight = if (isActive) {
            8
        } else {
            0
        }
        _keyboardActive.value = keyboardHeight
    }

    /**
     * Each saved number is trimmed and passed to validateMobileNumber. A role's LiveData is set
     * only when that returns a non-null, non-empty value. Stored details win if present; otherwise
     * a minimal object with id 0 and the validated number is posted.
     */
    fun fetchSavedCredentials() {
        viewModelScope.launch {
            dataSource.sessionManager.savedDriverNumber.toString().trim().run {
                getApplication<Application>().validateMobileNumber(this)?.let {
                    if (it.isNotEmpty()) {
                        dataSource.sessionManager.driverDetails?.apply {
                            _driverDetails.value = this
                        } ?: apply {
                            _driverDetails.value = DriverDetail(0, null, it)
                        }
                    }
                }
            }
            dataSource.sessionManager.savedFleetOwnerNumber.toString().trim().run {
                getApplication<Application>().validateMobileNumber(this)?.let {
                    if (it.isNotEmpty()) {
                        dataSource.sessionManager.foDetails?.apply {
                            _foDetails.value = this
                        } ?: apply {
                            _foDetails.value = FleetOwnerDetail(0, "", it)
                        }
                    }
                }
            }
        }
    }

    fun loginByOtp(otp: String) {
        viewModelScope.launch {
            // With no stored request, this posts an HTTP 500 error and returns before any Loading
            // value is set.
            val loginRequest = savedStateHandle.get<LoginRequest>(KEY_LOGIN_REQUEST) ?: run {
                _userDetails.value = ResultState.Error(
                    ApiServiceException(
                        statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR,
                        message = "Something went wrong. Try again"
                    )
                )
                return@launch
            }
            // Marks the retrieved request as an OTP login and adds the entered code before sending
            // it.
            loginRequest.apply {
                loginBy = "OTP"
                this.otp = otp
            }

            _userDetails.value = ResultState.Loading()

            _userDetails.value = dataRepository.loginUser(loginRequest)
        }
    }

    /**
     * On success the repository result passes through unchanged. On error a Bundle is attached
     * holding is_driver from the request.
     */
    fun userLogin(loginRequest: LoginRequest) {
        viewModelScope.launch {
            _userDetails.value = ResultState.Loading()
            dataRepository.loginUser(loginRequest).also { resultState ->
                if (resultState is ResultState.Error) {
                    _userDetails.value = ResultState.Error(resultState.exception,
                        Bundle().also { it.putBoolean("is_driver", loginRequest.isDriver) })
                } else {
                    _userDetails.value = resultState
                }
            }
        }
    }

    fun validateUser(loginRequest: LoginRequest) {
        viewModelScope.launch {
            userValidation.value = ResultState.Loading()
            // This uses the same repository call as requestLoginOtp, but with true as its second
            // argument. The result goes to userValidation, not requestOtpResponse.
            userValidation.value = dataRepository.requestLoginOtp(loginRequest, true)
        }
    }

    fun requestLoginOtp(loginRequest: LoginRequest) {
        // Loading is set at once, before the coroutine starts, unlike the other calls here.
        _requestOtpResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // Resets the OTP holder to an empty success before each request.
            _otp.value = ResultState.Success("")
            dataRepository.requestLoginOtp(loginRequest).also {
                when (it) {
                    is ResultState.Success -> {
                        // Only a successful request is saved, so resend and OTP login reuse the
                        // last request that succeeded.
                        saveData(KEY_LOGIN_REQUEST, loginRequest)
                        _requestOtpResponse.value = it
                    }
                    is ResultState.Error -> {
                        // Adds an is_driver Bundle to the error, as userLogin does.
                        _requestOtpResponse.value = ResultState.Error(it.exception,
                            Bundle().also { bundle ->
                                bundle.putBoolean("is_driver", loginRequest.isDriver)
                            })
                    }
                    is ResultState.Loading -> {}
                }
            }
        }
    }

    fun resendLoginOtp() {
        viewModelScope.launch {
            val loginRequest = savedStateHandle.get<LoginRequest>(KEY_LOGIN_REQUEST) ?: run {
                _requestOtpResponse.value = ResultState.Error(
                    ApiServiceException(
                        statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR,
                        message = "Something went wrong. Try again"
                    )
                )
                return@launch
            }
            // A resend adds no is_driver Bundle on error and does not save the request again.
            _requestOtpResponse.value = ResultState.Loading()
            _requestOtpResponse.value = dataRepository.requestLoginOtp(loginRequest)
        }
    }

    private val _leftTime: MutableLiveData<Long> = MutableLiveData()
    val leftTime: LiveData<Long>
        get() = _leftTime

    fun startTimer() {
        // Calling again while a countdown runs does nothing, so timers never stack.
        if (countDownTimer == null) {
            // Runs 30000 ms in total with ticks about every 1000 ms. leftTime gets the remaining
            // milliseconds, falling from about 30000 toward 0.
            countDownTimer = object: CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _leftTime.value = millisUntilFinished
                }

                override fun onFinish() {
                    // The final value is exactly 0, whatever the last tick posted.
                    _leftTime.value = 0
                    countDownTimer = null
                }
            }.start()
        }
    }

    /**
     * Both branches end in startTimer, giving a fresh 30-second countdown. Cancelling does not
     * call onFinish, so countDownTimer is nulled here; otherwise startTimer would do nothing.
     */
    fun restartTimer() {
        countDownTimer?.run {
            cancel()
            countDownTimer = null
            startTimer()
        } ?: kotlin.run {
            startTimer()
        }
    }

    fun cancelTimer() {
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
    }

    override fun onCleared() {
        // Cancels first so no tick or finish callback posts to leftTime after the ViewModel is
        // cleared.
        cancelTimer()
        super.onCleared()
    }

    /**
     * requestLoginOtp resets this to Success("") and updateOtp overwrites it.
     */
    private val _otp: MutableLiveData<ResultState<String>> = MutableLiveData()
    val otp: LiveData<ResultState<String>>
        get() = _otp

    fun updateOtp(resource: ResultState<String>) {
        _otp.value = resource
    }

    private val _phNumberLiveData: MutableLiveData<ResultState<String>> = MutableLiveData()
    val phNumberLiveData: LiveData<ResultState<String>>
        get() = _phNumberLiveData

    /**
     * Null and empty numbers both become an Error with code 404 and "Not Found". Any other string
     * is wrapped as a Success.
     */
    fun updatePhoneNumber(phoneNumber: String?) {
        if (!phoneNumber.isNullOrEmpty()) {
            _phNumberLiveData.value = ResultState.Success(phoneNumber)
        } else {
            _phNumberLiveData.value =
                ResultState.Error(ApiServiceException(404, "Not Found"))
        }
    }

    fun clearPhoneNumber() {
        _phNumberLiveData.value = null
    }

    /**
     * userLogin and loginByOtp post to this holder. It is declared last, but it is used only
     * inside coroutines launched after construction.
     */
    private val _userDetails: MutableLiveData<ResultState<UserDetail?>> = MutableLiveData()
    val userDetails: LiveData<ResultState<UserDetail?>>
        get() = _userDetails
}
