/*
 * Loads gamification data from DataRepository in viewModelScope coroutines. Leaderboard and driver
 * profile results go to read-only LiveData, each fetch posting Loading and then the repository's
 * ResultState. Filter options and the state list are handed to caller callbacks instead, receiving
 * Loading and then the result. isLeaderboardExist reads the latest leaderboard value
 * synchronously, so it reflects only what has already been posted.
 */
package com.mellefen.ui.gamification

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.model.IdName
import com.mellefen.model.gamification.Badges
import com.mellefen.model.gamification.DriverProfile
import com.mellefen.model.gamification.LeaderBoardModel
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class GamificationViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataRepository : DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

    val dataSource: IDataSource = dataRepository.dataSource

    /** *********************************************************************************
     * LIVEDATA
     ********************************************************************************* */

    private val _leaderBoard = MutableLiveData<ResultState<List<LeaderBoardModel>>>()
    val leaderBoard: LiveData<ResultState<List<LeaderBoardModel>>> get() = _leaderBoard

    private val _driverProfile = MutableLiveData<ResultState<DriverProfile>>()
    val driverProfile: LiveData<ResultState<DriverProfile>> get() = _driverProfile

    private val _badges = MutableLiveData<ResultState<List<Badges>>>()
    val badges: LiveData<ResultState<List<Badges>>> get() = _badges

    /**
     * True only for a Success holding a non-empty list. It is false before any fetch, while
     * Loading, and on any other result; since postValue applies later, a result just posted may
     * not be visible yet.
     */
    val isLeaderboardExist: Boolean
        get() {
            if (_leaderBoard.value is ResultState.Success) {
                val list = (_leaderBoard.value as ResultState.Success).data
                return list.isNotEmpty()
            }
            return false
        }
    /* *********************************************************************************
* LEADER BOARD
*********************************************************************************** */
    fun fetchLeaderBoard(name: String? = null) {
        viewModelScope.launch {
            // Both values come from postValue, so if the result is posted before the main thread
            // handles Loading, observers may see only the result.
            _leaderBoard.postValue(ResultState.Loading())
            _leaderBoard.postValue(dataRepository.getLeaderBoardData(name))
        }
    }

    /**
     * Each call starts its own coroutine, so with overlapping calls the one whose result is posted
     * last wins.
     */
    fun fetchProfile(driverId: Long) {
        viewModelScope.launch {
            _driverProfile.postValue(ResultState.Loading())
            _driverProfile.postValue(dataRepository.getDriverProfile(driverId))
        }


    }

    /**
     * Returns a fixed two-entry list, ids 0 and 1, without calling the repository.
     */
    fun fetchFilterOptions(callback: (ResultState<List<IdName>>) -> Unit) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the callback is invoked on the main
            // thread.
            callback(ResultState.Loading())
            val list = listOf(IdName(0, "All India"), IdName(1, "State"))
            callback(ResultState.Success(list))
        }
    }

    fun fetchStateList(callback: (ResultState<List<IdName>>) -> Unit) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            // The repository's ResultState is forwarded as-is, whether it succeeds or fails.
            callback(dataRepository.getStates())
        }
    }

}
