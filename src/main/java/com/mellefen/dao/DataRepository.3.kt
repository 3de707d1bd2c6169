package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject

class DataRepository private constructor(val dataSource: IDataSource) : BaseRepository() {

    suspend fun resetPin(passwordRequest: PasswordRequest): ResultState<SuccessResponse> {
        return networkApiCall {
            val locationDetails = dataSource.sessionManager.getLocationDetailsAsJson()?.let {
                JSONObject(it)
            }

            val userResetPasswordForm = dataSource.getProvideLoginFormJson().apply {
                addProperty("phone_number", passwordRequest.mobNumber)
                addProperty("otp", passwordRequest.otp!!)
                addProperty("password", passwordRequest.newPassword!!)
                addProperty("is_vendor", (!passwordRequest.isDriver).toString())
                add("location_details", gson.toJsonTree(locationDetails))
            }
            val response = dataSource.getAuthService().resetPassword(userResetPasswordForm)

            dataSource.ctPushEvent("Password Changed", mutableMapOf("Is Driver" to passwordRequest.isDriver))

            response
        }
    }

    suspend fun requestLoginOtp(loginRequest: LoginRequest, notSendOtp: Boolean? = null): ResultState<ResponseBody> {
        if (dataSource.isAirplaneModeOn) {
            return ResultState.Error(
                ApiServiceException(
                500,
                    "Please turn off Airplane mode"
                )
            )
        }

        return networkCall {
            val locationDetails = dataSource.sessionManager.getLocationDetailsAsJson()?.let {
                JSONObject(it)
            }

            val userLoginForm = dataSource.getProvideLoginFormJson().apply {
                addProperty("mobile_number", loginRequest.mobileNumber.toString())
                addProperty("is_vendor", (!loginRequest.isDriver).toString())
                add("location_details", gson.toJsonTree(locationDetails))
                notSendOtp?.takeIf { it }?.apply {
                    addProperty("not_send_otp", notSendOtp)
                }
            }
            dataSource.getAuthService().sendLoginOtp(userLoginForm)
        }
    }

    suspend fun loginUser(loginRequest: LoginRequest): ResultState<UserDetail?> =
        networkApiCall(DataRepositoryLoginUserResultClosure(loginRequest, this)).apply {
        if (this is ResultState.Success) {
            try {
                withContext(Dispatchers.IO, DataRepositoryLoginUserClosure2())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // get details from server
    suspend fun getRemoteUserDetails(): ResultState<UserDetail?> {
        return networkApiCall {
            val isDriver = dataSource.sessionManager.isDriverLoggedIn
            val isVendor = dataSource.sessionManager.isVendorLoggedIn
            if (!isDriver && !isVendor) {
                throw ApiServiceException(
                    403,
                    "User not logged in. Login in again"
                )
            }
            val userApiResponse = dataSource.apiService.getUserDetails(!isDriver)
            if (isDriver) {
                gson.fromJson(userApiResponse, DriverDetail::class.java)!!.let { detail ->

                    dataSource.pushProfile(
                        DriverDetail.prepareCleverTapProfile(
                            detail,
                            dataSource.sessionManager,
                            dataSource as IStringRes
                        )
                    )
                    // Firebase analytics
                    DriverDetail.setUserProperties(
                        Firebase.analytics,
                        detail,
                        dataSource.sessionManager
                    )

                    UserDetail.Driver(detail)
                }
            } else {
                gson.fromJson(userApiResponse, FleetOwnerDetail::class.java)!!.let { detail ->
                    dataSource.pushProfile(
                        FleetOwnerDetail.prepareCleverTapProfile(
                            detail,
                            dataSource.sessionManager,
                            dataSource as IStringRes
                        ) as Map<String?, Any?>
                    )

                    FleetOwnerDetail.setUserProperties(
                        Firebase.analytics,
                        detail,
                        dataSource.sessionManager
                    )
                    UserDetail.FleetOwner(detail)
                }
            }.apply {
                dataSource.sessionManager.saveUpdatedTimeInMillis("profile_sync_date_time")
            }
        }.apply {
            // save data to local storage
            if (this is ResultState.Success) {
                try {
                    when (data) {
                        is UserDetail.FleetOwner -> dataSource.appDatabase.userDao()
                            .saveVendorDetail(vendor = data.fleetOwner)
                        is UserDetail.Driver -> dataSource.appDatabase.userDao()
                            .saveDriverDetail(driver = data.driver)
                    }

                    dataSource.sessionManager.saveUserDetails(data)
                } catch (e: Exception) {
                    return ResultState.Error(ApiValidationUtil.validateApiException(e))
                }
            }
        }
    }

    suspend fun getRemoteDriverDetails(): ResultState<DriverDetail?> {
        return getRemoteUserDetails().let { userResponse ->
            when (userResponse) {
                is ResultState.Success -> {
                    when (val userDetail = userResponse.data) {
                        is UserDetail.Driver -> {
                            ResultState.Success(userDetail.driver)
                        }
                        else -> ResultState.Error(
                            ApiServiceException(
                                404,
                                "Driver details not found"
                            )
                        )
                    }
                }
                is ResultState.Error -> ResultState.Error(userResponse.exception)
                else -> ResultState.Error(
                    ApiServiceException(
                        404,
                        "Something went wrong. Try again"
                    )
                )
            }
        }
    }

}
