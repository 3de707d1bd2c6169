/*
 * Loads the driver's referral data into LiveData as soon as the ViewModel is created, and lets the
 * screen reload it by calling fetchDriverRefer again.
 */
package com.mellefen.ui.refer.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.refer.Refer
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReferViewModel @Inject constructor(
    application: Application,
    private val dataRepository: DataRepository,
) : AndroidViewModel(application) {

    companion object {
        const val TAG = "ReferViewModel"
    }

    private val _refer = MutableLiveData<ResultState<Refer>>()
    val refer: LiveData<ResultState<Refer>>
        get() = _refer

    init {
        fetchDriverRefer()
    }

    /**
     * Observers see Loading, then the repository result; overlapping calls each launch, and
     * whichever finishes last sets the final value.
     */
    fun fetchDriverRefer() {
        viewModelScope.launch {
            _refer.value = ResultState.Loading()
            _refer.value = dataRepository.getRefer()
        }
    }
}
