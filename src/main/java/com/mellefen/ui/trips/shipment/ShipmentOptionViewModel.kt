/*
 * Backs a shipment options screen by loading delivery options and a text summary of a stop's
 * assets from the repository, exposing each as LiveData of ResultState. fetchOption and
 * callMasking both refresh isDriverCalled before publishing their result. A single 30-second
 * countdown publishes remaining milliseconds; restartTimer starts it afresh and onCleared cancels
 * it.
 */
package com.mellefen.ui.trips.shipment

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mellefen.dao.DataRepository
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.ResponseBody

class ShipmentOptionViewModel @Inject constructor(val repository: DataRepository) :
    ViewModel() {

    /**
     * Null whenever no countdown is running; onFinish and cancelTimer reset it so startTimer can
     * create a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * True only when the repository check returns Success with true; any other state sets it
     * false.
     */
    var isDriverCalled = false
    private val _options = MutableLiveData<ResultState<List<String>>>()
    val options: LiveData<ResultState<List<String>>>
        get() = _options

    private val _assets = MutableLiveData<ResultState<String>>()
    val assets: LiveData<ResultState<String>>
        get() = _assets

    private val _leftTime = MutableLiveData<Long>()
    val leftTime: LiveData<Long>
        get() = _leftTime

    private fun startTimer() {
        if (countDownTimer == null) {
            // Ticks once per second for 30 seconds, so leftTime counts down from about 30000
            // toward 0.
            countDownTimer = object : CountDownTimer(30000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    _leftTime.value = millisUntilFinished
                }

                override fun onFinish() {
                    // Posts 0 explicitly because the last tick may arrive above zero.
                    _leftTime.value = 0
                    countDownTimer = null
                }
            }.start()
        }
    }

    /**
     * Cancels any running countdown first so the full 30 seconds begin again.
     */
    fun restartTimer(){
        if(countDownTimer != null){
            countDownTimer!!.cancel()
            countDownTimer = null
            startTimer()
        }else{
            startTimer()
        }
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    fun fetchOption(orderId: Long, orderStatus: String) {
        viewModelScope.launch {
            val resultState = repository.isDriverCalled(orderId)
            // The driver check completes before Loading is posted, so options keep their previous
            // value during it.
            isDriverCalled = resultState is ResultState.Success && resultState.data!!
            _options.value = ResultState.Loading()
            _options.value = repository.getDeliveryOptions(orderId, orderStatus)
        }
    }

    fun fetchAssets(tripId: Long, stopId: Long) {
        viewModelScope.launch {
            _assets.value = ResultState.Loading()
            val assetResult = repository.getAssets(tripId, stopId)
            try {
                if (assetResult is ResultState.Success) {
                    val assets = assetResult.data
                    // Keeps assets with both a name and reference numbers; name "A" with refs 1
                    // and 2 becomes "A - [1, 2]", entries joined with ", ".
                    val str = assets.filter { !it.name.isNullOrEmpty() && !it.refNums.isNullOrEmpty() }.joinToString {
                        "${it.name} - ${it.refNums?.joinToString(prefix = "[", postfix = "]")}"
                    }
                    _assets.value = ResultState.Success(str)
                } else {
                    _assets.value = assetResult as ResultState<String>
                }
            } catch (e: Exception) {
                // Exceptions while building the summary become an Error state.
                _assets.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }

    fun callMasking(orderId: Long, callback: (ResultState<ResponseBody>) -> Unit) {
        // Loading reaches the callback before the coroutine starts.
        callback.invoke(ResultState.Loading())
        viewModelScope.launch {
            val response = repository.callMasking(orderId)
            val resultState = repository.isDriverCalled(orderId)
            isDriverCalled = resultState is ResultState.Success && resultState.data!!
            // Runs after isDriverCalled is refreshed, so the callback can read the updated flag.
            callback(response as ResultState<ResponseBody>)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }
}
