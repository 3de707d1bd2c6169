/*
 * Holds the fetch state of one notification for the detail activity. fetchNotificationDetail first
 * publishes Loading, then replaces it with the ResultState returned by the repository. The
 * activity observes the read-only notificationInfo.
 */
package com.mellefen.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationDetailViewModel @Inject constructor(
    private val dataRepository: DataRepository
) : ViewModel() {


    /**
     * Kept private so only this class can publish states.
     */
    private val _notificationInfo = MutableLiveData<ResultState<NotificationInfo>>()

    val notificationInfo: LiveData<ResultState<NotificationInfo>>
        get() = _notificationInfo

    fun fetchNotificationDetail(notificationId: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed.
            _notificationInfo.value = ResultState.Loading()
            // The repository's Success or Error result is published unchanged.
            _notificationInfo.value = dataRepository.getNotificationDetail(notificationId)
        }
    }
}
