package com.mellefen.dao

import android.net.Uri
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.SignUpDocumentResponse
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.mvvm.ResultState
import com.mellefen.network.CountingRequestBody
import com.mellefen.network.MQTTClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DataRepository : BaseRepository() {

    suspend fun getRemoteVendorDetails(): ResultState<FleetOwnerDetail?> {
        return when (val result = getRemoteUserDetails()) {
            is ResultState.Success -> {
                val user = result.data
                if (user is UserDetail.FleetOwner) {
                    ResultState.Success(user.fleetOwner)
                } else {
                    ResultState.Error(ApiServiceException(404, "Driver details not found"))
                }
            }
            is ResultState.Error -> ResultState.Error(result.exception)
            else -> ResultState.Error(ApiServiceException(404, "Something went wrong. Try again"))
        }
    }

    suspend fun uploadProfilePic(photoUri: Uri): ResultState<UploadPicResponse> {
        return networkApiCall {

            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            val file = dataSource.toFile(photoUri)
            val fileType = dataSource.contentResolver.getType(photoUri)
            val requestFile = file!!.asRequestBody(fileType?.toMediaTypeOrNull())
            val request = CountingRequestBody(requestFile, null)
            multipartBody.addFormDataPart("photo", file.name, request)

            val response = if (!dataSource.sessionManager.isDriverLoggedIn()) {
                val id = dataSource.sessionManager.getUserId()
                val response = dataSource.apiService.uploadFleetOwnerPic(id, multipartBody.build().parts)
                dataSource.appDatabase.userDao().updateFoPhoto(id, response.photo)
                response
            } else {
                val id = dataSource.sessionManager.getUserId()
                val response = dataSource.apiService.uploadProfilePic(id, multipartBody.build().parts)
                dataSource.appDatabase.userDao().updateDriverPhoto(id, response.photo)
                response
            }
            if (file.exists()) {
                file.delete()
            }

            response
        }
    }

    suspend fun getOnBoardingDocuments(): ResultState<SignUpDocumentResponse> {
        return networkCall {
            val response = dataSource.apiService.getOnBoardingDocuments()
            // The RC document is left out of the onboarding list
            response.documents = response.documents?.filter { !it.code.equals("RC", true) }
            response.states = response.states?.sortedWith(DataRepositoryGetOnBoardingDocumentsInvokeSuspendInlinedSortedByClosure2x1())
            response
        }
    }

    suspend fun getDocumentByCode(code: String): ResultState<DocumentModel?> {
        return networkCall {
            dataSource.apiService.getRcDocuments(code).documents?.find {
                it.code == code
            } ?: throw ApiServiceException(404, "Document not found")
        }
    }

    suspend fun getVehicleTypes(): ResultState<List<VehicleType>> {
        return networkCall {
            dataSource.apiService.getVehicleTypes().sortedWith(DataRepositoryGetVehicleTypesInvokeSuspendInlinedSortedByClosure2x1())
        }
    }

    suspend fun getVehicleFuelTypes(): ResultState<List<String>> {
        return networkCall {
            dataSource.apiService.getVehicleFuelTypes()
        }
    }

    suspend fun getUserDetails(): UserDetail {
        return if (dataSource.sessionManager.isDriverLoggedIn()) {
            dataSource.appDatabase.userDao().getDriverDetails().also {
                MQTTClient.USER_ID = it.id
            }.let { UserDetail.Driver(it) }
        } else if (dataSource.sessionManager.isVendorLoggedIn()) {
            MQTTClient.USER_ID = null
            UserDetail.FleetOwner(dataSource.appDatabase.userDao().getFleetOwnerDetails())
        } else {
            throw ApiServiceException(403, "User Credentials not found. Please Login again.")
        }
    }

    suspend fun getDriverDetails(): DriverDetail {
        return dataSource.appDatabase.userDao().getDriverDetails()
    }

    suspend fun getFleetOwnerDetails(): ResultState<FleetOwnerDetail?> {
        return try {
            val user = dataSource.appDatabase.userDao().getFleetOwnerDetails()
            ResultState.Success(user)
        } catch (ex: Exception) {
            ResultState.Error(ApiServiceException(403, "Vendor Details not found"))
        }

    }

}
