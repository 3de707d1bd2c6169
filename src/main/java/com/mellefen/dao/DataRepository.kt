package com.mellefen.dao

import android.os.Bundle
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.SupplySource
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.utilities.ConnectivityObserver
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

class DataRepository @Inject constructor(
    dataSource: IDataSource,
    private val connectivityObserver: ConnectivityObserver
) : BaseRepository(dataSource) {

    fun getConnectivityObserver(): Flow<ConnectivityObserver.Status> = connectivityObserver.observe()

    suspend fun getStates(): ResultState<List<IdName>> {
        return networkCall {
            val dao = dataSource.appDatabase.cacheDao()
            val data = dao.getStates()
                .sortedBy { it.name }
                .map { IdName(it.id, it.name ?: "N/A") }

            if (data.isNotEmpty()) {
                data
            } else {
                // Nothing cached yet: fetch from the server and cache the result
                dataSource.getAuthService().states().run {
                    dao.insertStates(*toTypedArray())
                    sortedBy { it.name }
                        .map { IdName(it.id, it.name ?: "N/A") }
                }
            }
        }
    }

    suspend fun getCities(stateId: Int): ResultState<List<IdName>> = networkCall {
        dataSource.getAuthService(DataRepositoryGetCitiesClosure2x1(this@DataRepository, stateId))
            .cities(stateId)
            .sortedBy { it.name }
            .map { IdName(it.id, it.name ?: "N/A") }
    }

    suspend fun getCityList(): ResultState<List<IdName>> = networkCall {
        val dao = dataSource.appDatabase.cacheDao()
        val data = dao.getCities()
            .sortedBy { it.name }
            .map { IdName(it.id, it.name ?: "N/A") }

        if (data.isNotEmpty()) {
            data
        } else {
            // Nothing cached yet: fetch from the server and cache the result
            dataSource.getAuthService().cities().run {
                dao.insertCities(*toTypedArray())
                sortedBy { it.name }
                    .map { IdName(it.id, it.name ?: "N/A") }
            }
        }
    }

    suspend fun getSupplySources(): ResultState<List<SupplySource>> = networkCall {
        dataSource.getAuthService(DataRepositoryGetSupplySourcesClosure2x1(this@DataRepository))
            .supplySource()
            .sortedBy { it.name }
    }

    suspend fun signUp(signUpRequest: SignUpRequest): ResultState<ResponseBody> {
        return if (dataSource.isAirplaneModeOn) {
            ResultState.Error(ApiServiceException(500, "Please turn off Airplane mode"))
        } else {
            networkCall(DataRepositorySignUpClosure2(signUpRequest, this))
        }
    }

    suspend fun verifyOtp(request: SignUpRequest, otp: String): ResultState<SuccessResponse> = networkCall {
        val jsonObject = JsonObject().apply {
            addProperty("is_vendor", (!request.isDriver).toString())
            addProperty("mobile_number", request.phoneNumber)
            addProperty("otp", otp)
        }

        dataSource.getAuthService().verifyOtp(jsonObject)
    }

    suspend fun updateDriverProfile(
        driverDetail: DriverDetail?,
        request: ProfileUpdateRequest
    ): ResultState<SuccessResponse> = networkCall {
        val data = dataSource.apiService.updateDriverProfile(request).also {
            // Clears the last profile sync time.
            dataSource.sessionManager.removeKeyValue("profile_sync_date_time")
        }

        val oldDriverDetail = driverDetail ?: getDriverDetails()
        oldDriverDetail.apply {
            fatherName = request.fatherName
            dateOfBirth = request.dateOfBirth
            permanentAddressDetails = request.permanentAddress.toAddressDetail()
            currentAddressDetails = request.currentAddress.toAddressDetail()
            addressSame = request.isAddressSame
            languagesKnown = request.languagesKnown
            workingPreferences = request.workingPreferences
            dutyTimings = request.dutyTimings

            dataSource.appDatabase.userDao().updateDriverDetails(this)
            dataSource.ctPushEvent("profile_updated", mutableMapOf("Is Driver" to true))

            with(Firebase.analytics) {
                setUserId(id.toString())
                DriverDetail.setUserProperties(this, this@apply, dataSource.sessionManager)
                logEvent("profile_updated", Bundle().apply {
                    putBoolean("is_driver", true)
                })
            }
        }

        data
    }

}
