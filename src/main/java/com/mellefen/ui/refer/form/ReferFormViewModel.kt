/*
 * Keeps the referral form's name, mobile and city as Compose state written only through the update
 * functions, and derives buttonEnabled from those fields via snapshotFlow. Submitting and loading
 * cities run on viewModelScope, each reporting Loading before the repository result.
 */
package com.mellefen.ui.refer.form

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.compose.ofMaxLength
import com.mellefen.dao.DataRepository
import com.mellefen.model.IdName
import com.mellefen.model.refer.ReferralDriverModel
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class ReferFormViewModel @Inject constructor(
    application: Application,
    private val dataRepository: DataRepository,
) : AndroidViewModel(application) {

    companion object {
        const val TAG = "ReferViewModel"
    }

    var nameTextField by mutableStateOf(TextFieldValue())
        private set

    var mobileTextField by mutableStateOf(TextFieldValue())
        private set

    var city: IdName? by mutableStateOf(null)
        private set

    fun updateName(value: TextFieldValue) {
        // Passes each edit through ofMaxLength with a limit of 30 for the name.
        nameTextField = ofMaxLength(value, 30)
    }

    fun updateMobile(value: TextFieldValue) {
        // The limit is the phone_number_length resource, the same value buttonEnabled requires
        // exactly, so a shorter number keeps the button disabled.
        mobileTextField = ofMaxLength(value, getApplication<MyApplication>().resources.getInteger(R.integer.phone_number_length))
    }

    fun updateCity(idName: IdName?) {
        city = idName
    }

    /**
     * Recomputed whenever a state field read here changes: for example a non-empty name, a
     * full-length mobile and a chosen city give true, while a mobile one digit short gives false.
     * It starts false and stops collecting 5 seconds after the last subscriber leaves.
     */
    val buttonEnabled: StateFlow<Boolean> = snapshotFlow {
        nameTextField.text.isNotEmpty() &&
                mobileTextField.text.length == getApplication<MyApplication>().resources.getInteger(R.integer.phone_number_length) &&
                city != null
    }.distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000), initialValue = false
        )

    fun postRefer(referralDriverModel: ReferralDriverModel, callback: (ResultState<ResponseBody>) -> Unit) {
        // The callback receives Loading first, then the repository result; if the ViewModel is
        // cleared mid-request, only Loading may arrive.
        viewModelScope.launch {
            callback(ResultState.Loading())
            callback(dataRepository.postRefer(referralDriverModel))
        }
    }

    private val citiesFlow = MutableStateFlow<ResultState<List<IdName>>?>(null)

    fun fetchCities() {
        viewModelScope.launch {
            citiesFlow.value = ResultState.Loading()
            citiesFlow.value = dataRepository.getCityList()
        }
    }
}
