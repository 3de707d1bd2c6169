/*
 * Backs the add-vehicle form: it loads the RC document, vehicle types and fuel types from
 * DataRepository into LiveData, and it lists model years. Each fetch writes its result on
 * viewModelScope. Observers see only the read-only LiveData views. The upload reports through a
 * callback instead of LiveData.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.user.fleetowner.FoVehicle
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.mvvm.ResultState
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class AddVehicleViewModel @Inject constructor(
    private val dataRepository: DataRepository
) : ViewModel() {

    private val _rcDocument = MutableLiveData<ResultState<DocumentModel?>>()
    private val _vehicleTypes = MutableLiveData<ResultState<List<VehicleType>?>>()
    private val _vehicleFuelTypes = MutableLiveData<ResultState<List<String>?>>()
    /**
     * Built once when the ViewModel is created, so the newest year stays the same for the
     * ViewModel's whole life.
     */
    private val _years = MutableLiveData<List<String>>().apply {
        val list = mutableListOf<String>()
        // Years from the current one back to 1951, newest first
        for (i in Calendar.getInstance().get(Calendar.YEAR) downTo 1951) {
            list.add(i.toString())
        }
        value = list
    }

    val rcDocument: LiveData<ResultState<DocumentModel?>>
        get() = _rcDocument
    val vehicleTypes: LiveData<ResultState<List<VehicleType>?>>
        get() = _vehicleTypes
    val vehicleFuelTypes: LiveData<ResultState<List<String>?>>
        get() = _vehicleFuelTypes
    val years: LiveData<List<String>>
        get() = _years

    /**
     * Loading is set before the coroutine starts, so observers see it at once. If a vehicle is
     * given, its document is built from that vehicle and the repository is not called. A failed
     * conversion becomes an Error with code 500 and the exception message, or a fallback text if
     * there is none.
     */
    fun fetchRcDocument(foVehicle: FoVehicle? = null) {
        _rcDocument.value = ResultState.Loading()
        viewModelScope.launch {
            if (foVehicle != null) {
                try {
                    _rcDocument.value = ResultState.Success(foVehicle.toDocumentModel())
                } catch (e: Exception) {
                    _rcDocument.value = ResultState.Error(
                        ApiServiceException(
                            500,
                            e.message ?: "RC Document not found"
                        )
                    )
                }
            } else _rcDocument.value = dataRepository.getDocumentByCode("RC")
        }
    }

    fun fetchVehicleTypes() {
        _vehicleTypes.value = ResultState.Loading()
        viewModelScope.launch {
            _vehicleTypes.value = dataRepository.getVehicleTypes()
        }
    }

    /**
     * No Loading state is posted, so observers see only the final result.
     */
    fun fetchVehicleFuelTypes() {
        viewModelScope.launch {
            _vehicleFuelTypes.value = dataRepository.getVehicleFuelTypes()
        }
    }

    /**
     * Loading and the result go only to the callback, so nothing is kept for later observers. The
     * callback runs inside viewModelScope, so it is not called if the ViewModel is cleared before
     * the upload ends.
     */
    fun uploadRcDocument(
        documentModel: DocumentModel,
        imageUris: List<Uri>? = null,
        extras: Map<String, String>? = null,
        isSourceFromCamera: Boolean,
        callback: (ResultState<ResponseBody?>) -> Unit
    ) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val result = dataRepository.uploadVerifiedDocument(
                documentModel, imageUris, extras, isSourceFromCamera
            )
            callback(result)
        }
    }
}
