/*
 * Exposes the session manager and loads the user's details from the repository into LiveData as a
 * success or error state.
 */
package com.mellefen.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.mellefen.preferences.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val sessionManager: SessionManager,
    private val dataRepository: DataRepository): ViewModel() {
    /**
     * The mutable backing stays private, and observers see only the read-only userDetails.
     */
    private val _userDetails = MutableLiveData<ResultState<UserDetail>>()

    val userDetails: LiveData<ResultState<UserDetail>> by ::_userDetails

    /**
     * Each call launches a new coroutine in viewModelScope, and the result arrives through
     * userDetails, not as a return value.
     */
    fun fetchUserDetails() {
        viewModelScope.launch {
            try {
                val result = dataRepository.getUserDetails()
                _userDetails.value = ResultState.Success(result)
            } catch (e: Exception) {
                // Any exception becomes an Error state holding ApiValidationUtil's interpretation.
                _userDetails.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }

    companion object {
        const val TAG = "MainViewModel"
    }
}
