/*
 * Supplies data for the signup document step as LiveData: vehicle types, fuel types, a year list
 * and the upload result, each filled from DataRepository inside viewModelScope. Callers invoke the
 * fetch or upload methods and then observe the matching LiveData. The year list is built once at
 * construction and needs no call.
 */
package com.mellefen.ui.signup.document

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.util.Calendar
import javax.inject.Inject

class DocFragViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : ViewModel() {

    private val _vehicleFuelTypes = MutableLiveData<ResultState<List<String>>>()

    val vehicleFuelTypes: LiveData<ResultState<List<String>>>
        get() = _vehicleFuelTypes

    private val _vehicleTypes = MutableLiveData<ResultState<List<VehicleType>>>()

    val vehicleTypes: LiveData<ResultState<List<VehicleType>>>
        get() = _vehicleTypes

    /**
     * Exposed as MutableLiveData itself, so code outside this class can also set it.
     */
    val documentUploadResponse = MutableLiveData<ResultState<ResponseBody>>()

    private val _years = MutableLiveData<List<String>>()
    val years: LiveData<List<String>>
        get() = _years

    init {
        // Years from the current one down to 1951, newest first
        val yearList = mutableListOf<String>()
        var currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // Stops once the value reaches 1950, so the list holds the current year minus 1950
        // entries.
        while (currentYear > 1950) {
            yearList.add(currentYear.toString())
            currentYear -= 1
        }

        // setValue must run on the main thread, so this relies on the view model being constructed
        // there.
        _years.value = yearList
    }

    fun fetchVehicleTypes() {
        viewModelScope.launch {
            // Loading is posted first; the repository call then suspends, and its ResultState
            // replaces Loading once it returns.
            _vehicleTypes.value = ResultState.Loading()
            _vehicleTypes.value = dataRepository.getVehicleTypes()
        }
    }

    fun fetchVehicleFuelTypes() {
        viewModelScope.launch {
            _vehicleFuelTypes.value = dataRepository.getVehicleFuelTypes()
        }
    }

    fun uploadVerifiedDocument(
        documentModel: DocumentModel,
        imageUris: List<Uri>? = null,
        extras: Map<String, String>? = null,
        isSourceFromCamera: Boolean
    ) {
        // Set before launch, so observers see Loading even before the coroutine body runs.
        documentUploadResponse.value = ResultState.Loading()
        viewModelScope.launch {
            documentUploadResponse.value = dataRepository.uploadVerifiedDocument(
                documentModel,
                imageUris,
                extras,
                isSourceFromCamera
            )
        }
    }
}
