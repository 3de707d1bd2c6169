/*
 * Serves as the app's data layer over an injected IDataSource, reaching the remote API and auth
 * service, the database DAOs, the session manager and trip preferences through it. Most public
 * suspend methods wrap their work in networkCall or networkApiCall, so callers receive a
 * ResultState rather than a thrown exception; the rest return values directly and let failures
 * propagate. Server results are often written into the DAOs, session manager or trip preferences
 * before being returned, so later local reads such as getUserDetails, getTripDetails and
 * getPendingTripDetails see them. Many requests share the addLocationDetails helpers at the bottom
 * to attach a location_details field. Successful actions are reported through ctPushEvent and, for
 * profiles, Firebase Analytics.
 */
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
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.gamification.DriverProfile
import com.mellefen.model.gamification.LeaderBoardModel
import com.mellefen.model.gamification.LeaderBoardResponseModel
import com.mellefen.model.gamification.TripPoints
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import org.json.JSONObject
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.UserDetail
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.net.Uri
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.model.user.verification.SignUpDocumentResponse
import com.mellefen.model.user.verification.VehicleType
import com.mellefen.network.CountingRequestBody
import com.mellefen.network.MQTTClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.mellefen.model.earnings.EarningUiModel
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.driver.MyRequestDetail
import com.mellefen.model.user.trip.CompletedTripUiModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.util.Log
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.form.FormDataModel
import com.mellefen.model.location.WayPointDataModel
import com.mellefen.utilities.DateTimeUtil
import org.eclipse.paho.client.mqttv3.MqttException
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.trips.stops.StopDetail
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.refer.Refer
import com.mellefen.model.refer.ReferralDriverModel
import com.mellefen.model.trips.UPITokenResponse
import androidx.core.net.toFile
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.trips.ClientModel
import com.mellefen.model.notification.NotificationDetail
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.model.notification.InAppForm
import com.mellefen.model.user.TOSResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlin.text.Charsets
import android.location.Location
import com.mellefen.model.CheckInResponse
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.bank.BankDetails
import java.net.HttpURLConnection

/**
 * The dataSource argument is handed to BaseRepository and read back through an inherited
 * dataSource property; gson, networkCall and networkApiCall are used unqualified here and are not
 * declared in this class.
 */
class DataRepository @Inject constructor(
    dataSource: IDataSource,
    connectivityObserver: ConnectivityObserver
) : BaseRepository(dataSource) {

    /**
     * observe() is called once during construction and the resulting Flow is kept, so every
     * collector of this property receives the same Flow object.
     */
    val connectivityObserver: Flow<ConnectivityObserver.Status?> = connectivityObserver.observe()

    /**
     * Cache first: the cached states are read, and only when that read yields no rows is the auth
     * service asked for the list, which is then inserted into the cache and sorted and mapped the
     * same way. Names are sorted before null names are replaced with "N/A", so nameless states
     * sort as nulls and come first.
     */
    suspend fun getStates(): ResultState<List<IdName>> {
        return networkCall {
            val dao = dataSource.appDatabase.cacheDao()
            val data = dao.getStates()
                .sortedBy { it.name }
                .map { IdName(it.id, it.name ?: "N/A") }

            // An empty cache triggers the fetch, not a failed read. If the server also returns an
            // empty list, an empty array is inserted and an empty result returned, so the next
            // call fetches again.
            if (data.isNotEmpty()) {
                data
            } else {
                // Nothing cached yet: fetch from the server and cache the result
                dataSource.getAuthService().states().run {
                    // Rows are inserted in server order; the name ordering is applied on every
                    // read instead of being stored.
                    dao.insertStates(toTypedArray())
                    sortedBy { it.name }
                        .map { IdName(it.id, it.name ?: "N/A") }
                }
            }
        }
    }

    /**
     * Not cached: each call asks the server. For example, stateId 5 is passed both to the closure
     * object given to getAuthService and to cities(5), and the result is sorted by name with null
     * names shown as "N/A".
     */
    suspend fun getCities(stateId: Int): ResultState<List<IdName>> = networkCall {
        dataSource.getAuthService(DataRepositoryGetCitiesClosure2x1(this@DataRepository, stateId))
            .cities(stateId)
            .sortedBy { it.name }
            .map { IdName(it.id, it.name ?: "N/A") }
    }

    /**
     * Same cache-first flow as getStates, but over all cities through cities() with no state
     * filter, using the cache DAO's city table.
     */
    suspend fun getCityList(): ResultState<List<IdName>> = networkCall {
        val dao = dataSource.appDatabase.cacheDao()
        val data = dao.getCities()
            .sortedBy { it.name }
            .map { IdName(it.id, it.name ?: "N/A") }

        // An empty cache leads to a single fetch that fills the table; later calls are served from
        // the cached rows.
        if (data.isNotEmpty()) {
            data
        } else {
            // Nothing cached yet: fetch from the server and cache the result
            dataSource.getAuthService().cities().run {
                dao.insertCities(toTypedArray())
                sortedBy { it.name }
                    .map { IdName(it.id, it.name ?: "N/A") }
            }
        }
    }

    /**
     * Always fetched from the server and sorted by name; nothing is cached.
     */
    suspend fun getSupplySources(): ResultState<List<SupplySource>> = networkCall {
        dataSource.getAuthService(DataRepositoryGetSupplySourcesClosure2x1(this@DataRepository))
            .supplySource()
            .sortedBy { it.name }
    }

    /**
     * Airplane mode is checked before any request. When it is on, an Error with status 500 and a
     * user-facing message is returned and networkCall is never entered.
     */
    suspend fun signUp(signUpRequest: SignUpRequest): ResultState<ResponseBody> {
        return if (dataSource.isAirplaneModeOn) {
            ResultState.Error(ApiServiceException(500, "Please turn off Airplane mode"))
        } else {
            networkCall(DataRepositorySignUpClosure2(signUpRequest, this))
        }
    }

    /**
     * is_vendor is the negation of isDriver sent as text, so a driver request sends "false" and a
     * vendor request sends "true".
     */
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
        // The server update runs first. Only after it returns is profile_sync_date_time removed,
        // the key that getRemoteUserDetails saves again after its next fetch.
        val data = dataSource.apiService.updateDriverProfile(request).also {
            // Clears the last profile sync time.
            dataSource.sessionManager.removeKeyValue("profile_sync_date_time")
        }

        // A caller that already holds the cached DriverDetail can pass it and skip the database
        // read; otherwise getDriverDetails loads it from userDao.
        val oldDriverDetail = driverDetail ?: getDriverDetails()
        // Only the fields carried by the request are overwritten; every other field of the cached
        // record is kept, and the whole record is written back with updateDriverDetails.
        oldDriverDetail.apply {
            fatherName = request.fatherName
            dateOfBirth = request.dateOfBirth
            permanentAddressDetails = request.permanentAddress.toAddressDetail()
            currentAddressDetails = request.currentAddress.toAddressDetail()
            isAddressSame = request.isAddressSame
            languagesKnown = request.languagesKnown
            workingPreferences = request.workingPreferences
            dutyTimings = request.dutyTimings

            dataSource.appDatabase.userDao().updateDriverDetails(this)
            // The event and analytics steps run after the local write, inside the same networkCall
            // block, so a failure in any of them is also handled by that wrapper even though the
            // server already accepted the change.
            dataSource.ctPushEvent("profile_updated", mutableMapOf("Is Driver" to true))

            // The Firebase user id is the driver id as text; user properties are recomputed from
            // the updated record before profile_updated is logged with is_driver true.
            with(Firebase.analytics) {
                setUserId(id.toString())
                DriverDetail.setUserProperties(this, this@apply, dataSource.sessionManager)
                logEvent("profile_updated", Bundle().apply {
                    putBoolean("is_driver", true)
                })
            }
        }

        // The server's response is the result, not the updated local record.
        data
    }

    /**
     * Sends the profile update, stores the updated fleet owner details locally and logs the update.
     * @param fleetOwnerDetail cached details to update; loaded from the database when null
     * @param request profile changes to send
     */
    suspend fun updateFleetOwnerProfile(
        fleetOwnerDetail: FleetOwnerDetail?,
        request: ProfileUpdateRequest
    ): ResultState<SuccessResponse> {
        // Same order as updateDriverProfile: server call, removal of the sync key, local update,
        // then events. The fields copied here are a smaller set than the driver path and use the
        // fleet owner's field names.
        return networkCall {
            val response: SuccessResponse = dataSource.apiService.updateFleetOwnerProfile(request)
            dataSource.sessionManager.removeKeyValue("profile_sync_date_time")
            // A null fleetOwnerDetail is replaced by a fresh read of the stored fleet owner.
            val updatedData = fleetOwnerDetail ?: dataSource.appDatabase.userDao().getFleetOwnerDetails()
            updatedData.fatherName = request.fatherName
            updatedData.dateOfBirth = request.dateOfBirth
            updatedData.permanentAddress = request.permanentAddress.toAddressDetail()
            updatedData.currentAddress = request.currentAddress.toAddressDetail()
            updatedData.isAddressSame = request.isAddressSame
            updatedData.workingPreferences = request.workingPreferences

            dataSource.appDatabase.userDao().updateFleetOwnerDetails(updatedData)
            // The "Is Driver" flag is false here, so the shared profile_updated event name tells
            // the two roles apart by this property and by the Firebase is_driver parameter.
            dataSource.ctPushEvent("profile_updated", mutableMapOf("Is Driver" to false))
            val firebaseAnalytics = Firebase.analytics
            firebaseAnalytics.setUserId(updatedData.id.toString())
            FleetOwnerDetail.setUserProperties(firebaseAnalytics, updatedData, dataSource.sessionManager)
            val params = Bundle()
            params.putBoolean("is_driver", false)
            firebaseAnalytics.logEvent("profile_updated", params)
            // The server response is returned after the database and analytics steps have
            // completed.
            response
        }
    }

    suspend fun createUser(request: SignUpRequest): ResultState<OTPResponse> {
        // Builds the sign-up body on top of provideLoginFormJson. phoneNumber and password are
        // forced with !!, so a request missing either throws inside networkApiCall before anything
        // is sent.
        return networkApiCall {
            val savedLocationDetails = dataSource.sessionManager.locationDetailsAsJson
            // The saved location string is parsed back into a JSON element so it nests as
            // structure; when nothing is saved, null is handed to toJsonTree.
            val locationDetails = savedLocationDetails?.let { JsonParser.parseString(it) }
            val data = dataSource.provideLoginFormJson
            data.add("location_details", gson.toJsonTree(locationDetails))
            data.addProperty("is_driver", request.isDriver.toString())
            data.addProperty("is_vendor", (!request.isDriver).toString())
            data.addProperty("phone_number", request.phoneNumber!!)
            data.addProperty("password", request.password!!)
            data.addProperty("source", request.supplySource?.id.toString())
            data.addProperty("vendor_type", request.vendorType)
            // Optional keys appear only when meaningful: otp and fleet_invite_code when non-empty,
            // and is_verified only when it is exactly true, so false and null both leave the key
            // out.
            if (!request.otp.isNullOrEmpty()) {
                data.addProperty("otp", request.otp!!)
            }
            if (!request.fleetInviteCode.isNullOrEmpty()) {
                data.addProperty("fleet_invite_code", request.fleetInviteCode)
            }
            if (request.isVerified == true) {
                data.addProperty("is_verified", request.isVerified.toString())
            }
            val response = dataSource.getAuthService().createUser(data)
            // Only after createUser returns is the plain password copied onto the response's pin
            // field and the session marked as signed up.
            response.pin = request.password
            dataSource.sessionManager.isSignedUp = true
            response
        }
    }

    suspend fun sendOtp(passwordRequest: PasswordRequest): ResultState<ResponseBody> {
        // Uses the same base form and location element as createUser, adding only phone_number and
        // is_vendor.
        return networkApiCall {
            val savedLocationDetails = dataSource.sessionManager.locationDetailsAsJson
            val locationDetails = savedLocationDetails?.let { JsonParser.parseString(it) }
            val data = dataSource.provideLoginFormJson
            data.addProperty("phone_number", passwordRequest.mobNumber)
            data.addProperty("is_vendor", (!passwordRequest.isDriver).toString())
            data.add("location_details", gson.toJsonTree(locationDetails))
            dataSource.getAuthService().sendOtp(data)
        }
    }

    /**
     * Fetches the leaderboard and marks the entry of the current user.
     * @param stateName state whose leaderboard is fetched
     */
    suspend fun getLeaderBoardData(stateName: String?): ResultState<List<LeaderBoardModel>> {
        // Leaderboard rows are matched against the session's userId to flag the caller's own
        // entry.
        return networkApiCall {
            val currentDriverId = dataSource.sessionManager.userId
            val score: LeaderBoardResponseModel = dataSource.apiService.getLeaderboard(stateName)
            val data = score.results.also {
                // map is used only for its side effect: each entry's isMyRank becomes true exactly
                // when its id equals currentDriverId, and the same results list is returned.
                it.map { item -> item.isMyRank = item.id == currentDriverId }
            }
            data
        }
    }

    /**
     * @param driverId id of the driver whose profile is fetched
     */
    suspend fun getDriverProfile(driverId: Long): ResultState<DriverProfile> {
        return networkApiCall {
            dataSource.apiService.getDriverProfile(driverId)
        }
    }

    /**
     * @param tripID id of the trip whose points are fetched
     */
    suspend fun getTripPoints(tripID: Long): ResultState<TripPoints> {
        return networkCall {
            dataSource.apiService.getTripPoints(tripID)
        }
    }

    /**
     * @param request otp request
     * @return success response
     */
    suspend fun verifyResetOtp(
        request: PasswordRequest,
        otp: String
    ): ResultState<SuccessResponse> {
        // Builds the same body shape as verifyOtp, but from PasswordRequest's mobNumber, and posts
        // it to the same verifyOtp endpoint.
        return networkCall {
            val data = JsonObject()
            data.addProperty("is_vendor", (!request.isDriver).toString())
            data.addProperty("mobile_number", request.mobNumber)
            data.addProperty("otp", otp)
            dataSource.getAuthService().verifyOtp(data)
        }
    }

    suspend fun resetPin(passwordRequest: PasswordRequest): ResultState<SuccessResponse> {
        // otp and newPassword are required through !!; a missing one throws inside the wrapper
        // before the request.
        return networkApiCall {
            val locationDetails = dataSource.sessionManager.locationDetailsAsJson?.let {
                JsonParser.parseString(it)
            }

            val userResetPasswordForm = dataSource.provideLoginFormJson.apply {
                addProperty("phone_number", passwordRequest.mobNumber)
                addProperty("otp", passwordRequest.otp!!)
                addProperty("password", passwordRequest.newPassword!!)
                addProperty("is_vendor", (!passwordRequest.isDriver).toString())
                add("location_details", gson.toJsonTree(locationDetails))
            }
            val response = dataSource.getAuthService().resetPassword(userResetPasswordForm)

            // Password Changed is pushed only after resetPassword returned, carrying the role flag
            // from the request.
            dataSource.ctPushEvent("Password Changed", mutableMapOf("Is Driver" to passwordRequest.isDriver))

            response
        }
    }

    suspend fun requestLoginOtp(loginRequest: LoginRequest, notSendOtp: Boolean? = null): ResultState<ResponseBody> {
        // The airplane-mode check comes before networkCall, so the 500 Error is returned without
        // building a request.
        if (dataSource.isAirplaneModeOn) {
            return ResultState.Error(
                ApiServiceException(
                500,
                    "Please turn off Airplane mode"
                )
            )
        }

        return networkCall {
            val locationDetails = dataSource.sessionManager.locationDetailsAsJson?.let {
                JsonParser.parseString(it)
            }

            val userLoginForm = dataSource.provideLoginFormJson.apply {
                addProperty("mobile_number", loginRequest.mobileNumber.toString())
                addProperty("is_vendor", (!loginRequest.isDriver).toString())
                add("location_details", gson.toJsonTree(locationDetails))
                // takeIf passes the Boolean through only when it is true, so not_send_otp is added
                // only for true; null and false both omit the key.
                notSendOtp?.takeIf { it }?.apply {
                    addProperty("not_send_otp", notSendOtp)
                }
            }
            dataSource.getAuthService().sendLoginOtp(userLoginForm)
        }
    }

    suspend fun loginUser(loginRequest: LoginRequest): ResultState<UserDetail?> =
        networkApiCall(DataRepositoryLoginUserResultClosure(loginRequest, this)).apply {
        // Only on Success does a second closure run on Dispatchers.IO; any exception from it is
        // printed and swallowed, so the caller still receives the Success result.
        if (this is ResultState.Success) {
            try {
                withContext(Dispatchers.IO, DataRepositoryLoginUserClosure2())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // get details from server
    suspend fun getRemoteUserDetails(): ResultState<UserDetail> {
        return networkApiCall {
            // The role comes from session flags. With neither flag set, a 403 ApiServiceException
            // is thrown inside the networkApiCall block before any request is made.
            val isDriver = dataSource.sessionManager.isDriverLoggedIn
            val isVendor = dataSource.sessionManager.isVendorLoggedIn
            if (!isDriver && !isVendor) {
                throw ApiServiceException(
                    403,
                    "User not logged in. Login in again"
                )
            }
            // getUserDetails receives !isDriver, so a vendor session passes true. The raw response
            // is parsed by gson into the role's detail type and a null parse fails on !!.
            val userApiResponse = dataSource.apiService.getUserDetails(!isDriver)
            if (isDriver) {
                // For a driver, the profile is pushed through pushProfile and Firebase user
                // properties are set before the detail is wrapped as UserDetail.Driver.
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
                // Fleet owner path mirrors the driver path with FleetOwnerDetail's helpers and
                // wraps the result as UserDetail.FleetOwner.
                gson.fromJson(userApiResponse, FleetOwnerDetail::class.java)!!.let { detail ->
                    dataSource.pushProfile(
                        FleetOwnerDetail.prepareCleverTapProfile(
                            detail,
                            dataSource.sessionManager,
                            dataSource as IStringRes
                        )
                    )

                    FleetOwnerDetail.setUserProperties(
                        Firebase.analytics,
                        detail,
                        dataSource.sessionManager
                    )
                    UserDetail.FleetOwner(detail)
                }
            }.apply {
                // Runs for either role after parsing and stores the sync time under the same key
                // that the profile update methods remove.
                dataSource.sessionManager.saveUpdatedTimeInMillis("profile_sync_date_time")
            }
        }.apply {
            // save data to local storage
            if (this is ResultState.Success) {
                // Persisting happens after the network wrapper has produced Success, so a database
                // or session failure here is mapped through validateApiException and returned as
                // an Error even though the server call succeeded.
                try {
                    when (data) {
                        is UserDetail.FleetOwner -> dataSource.appDatabase.userDao()
                            .saveVendorDetail(vendor = data.fleetOwner)
                        is UserDetail.Driver -> dataSource.appDatabase.userDao()
                            .saveDriverDetail(driver = data.driver)
                    }

                    // The detail is saved to the DAO first and then to the session manager.
                    dataSource.sessionManager.saveUserDetails(data)
                } catch (e: Exception) {
                    // This return is non-local: it leaves getRemoteUserDetails itself and replaces
                    // the Success result with the Error.
                    return ResultState.Error(ApiValidationUtil.validateApiException(e))
                }
            }
        }
    }

    suspend fun getRemoteDriverDetails(): ResultState<DriverDetail> {
        // Narrows the role result: a Success holding a fleet owner becomes a 404 Error, an Error
        // is rewrapped with the same exception, and any other state becomes a generic 404.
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

    suspend fun getRemoteVendorDetails(): ResultState<FleetOwnerDetail?> {
        // Mirrors getRemoteDriverDetails for the fleet owner role; a Success holding a driver
        // becomes a 404 Error.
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

            // Builds a one-part form whose photo field carries the picked image.
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)

            // toFile must turn the content Uri into a File; a null result fails on !!. The content
            // resolver's MIME type, when known, becomes the part's media type.
            val file = dataSource.toFile(photoUri)
            val fileType = dataSource.contentResolver.getType(photoUri)
            val requestFile = file!!.asRequestBody(fileType?.toMediaTypeOrNull())
            // The CountingRequestBody is given a null listener, so no progress is reported for
            // this upload.
            val request = CountingRequestBody(requestFile, null)
            multipartBody.addFormDataPart("photo", file.name, request)

            // The session role picks the endpoint and the DAO column: the server's photo value is
            // required through !! and written for the session user id.
            val response = if (!dataSource.sessionManager.isDriverLoggedIn) {
                val id = dataSource.sessionManager.userId
                val response = dataSource.apiService.uploadFleetOwnerPic(id, multipartBody.build().parts)
                dataSource.appDatabase.userDao().updateFoPhoto(id, response.photo!!)
                response
            } else {
                val id = dataSource.sessionManager.userId
                val response = dataSource.apiService.uploadProfilePic(id, multipartBody.build().parts)
                dataSource.appDatabase.userDao().updateDriverPhoto(id, response.photo!!)
                response
            }
            // The local file is deleted only after the upload and the DAO update succeeded; if any
            // earlier step throws, the file remains.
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
            // The states list is reordered through the sorting closure object; a null states list
            // stays null because of the safe call.
            response.states = response.states?.sortedWith(DataRepositoryGetOnBoardingDocumentsInvokeSuspendInlinedSortedByClosure2x1<String>())
            response
        }
    }

    suspend fun getDocumentByCode(code: String): ResultState<DocumentModel> {
        return networkCall {
            // Fetches through getRcDocuments with the given code and picks the first document
            // whose code equals it exactly, case-sensitive; no match or a null list raises a 404
            // inside the wrapper.
            dataSource.apiService.getRcDocuments(code).documents?.find {
                it.code == code
            } ?: throw ApiServiceException(404, "Document not found")
        }
    }

    suspend fun getVehicleTypes(): ResultState<List<VehicleType>> {
        return networkCall {
            // Server order is replaced by the order that the sorting closure object defines.
            dataSource.apiService.getVehicleTypes().sortedWith(DataRepositoryGetVehicleTypesInvokeSuspendInlinedSortedByClosure2x1<VehicleType>())
        }
    }

    suspend fun getVehicleFuelTypes(): ResultState<List<String>> {
        return networkCall {
            dataSource.apiService.getVehicleFuelTypes()
        }
    }

    suspend fun getUserDetails(): UserDetail {
        // Local read with no ResultState. A driver session wins when both flags are set and sets
        // MQTTClient.USER_ID to the driver's id; a vendor session sets it to null; with neither
        // flag a 403 is thrown to the caller.
        return if (dataSource.sessionManager.isDriverLoggedIn) {
            dataSource.appDatabase.userDao().getDriverDetails().also {
                MQTTClient.USER_ID = it.id
            }.let { UserDetail.Driver(it) }
        } else if (dataSource.sessionManager.isVendorLoggedIn) {
            MQTTClient.USER_ID = null
            UserDetail.FleetOwner(dataSource.appDatabase.userDao().getFleetOwnerDetails())
        } else {
            throw ApiServiceException(403, "User Credentials not found. Please Login again.")
        }
    }

    suspend fun getDriverDetails(): DriverDetail {
        // Reads the stored driver directly; any database exception reaches the caller unwrapped.
        return dataSource.appDatabase.userDao().getDriverDetails()
    }

    suspend fun getFleetOwnerDetails(): ResultState<FleetOwnerDetail?> {
        // Any exception from the database read becomes a 403 Error with a fixed message; the
        // exception itself is not kept.
        return try {
            val user = dataSource.appDatabase.userDao().getFleetOwnerDetails()
            ResultState.Success(user)
        } catch (ex: Exception) {
            ResultState.Error(ApiServiceException(403, "Vendor Details not found"))
        }

    }

    suspend fun searchFleetOwner(
            mobileNumber: String
    ): ResultState<FleetOwnerDetail> {
        return networkCall {
            // Straight lookup by mobile number, wrapped by networkCall.
            dataSource.apiService.searchFleetOwner(mobileNumber)
        }
    }

    suspend fun requestToFleetOwner(
            fleetId: Long
    ): ResultState<SuccessResponse> {
        return networkCall {
            // The request event is pushed only after requestToFleetOwner returns.
            dataSource.run {
                val jsonObject = JsonObject().apply {
                    addProperty("fleet_id", fleetId)
                }
                val response = apiService.requestToFleetOwner(jsonObject)
                ctPushEvent("driver_requested_fo")
                response
            }
        }
    }

    suspend fun deleteJoinFleetRequest(
            requestId: Int
    ): ResultState<SuccessResponse> {
        return networkCall {
            // The delete event is pushed only after deleteRequestToFleetOwner returns.
            dataSource.run {
                val response = apiService.deleteRequestToFleetOwner(requestId)
                ctPushEvent("deleted_driver_requested_fo")
                response
            }
        }
    }

    suspend fun getMyRequestsToFo(): ResultState<List<MyRequestDetail>> {
        return networkCall { dataSource.apiService.getMyRequestsToFo() }
    }

    suspend fun registerToken(token: String? = null): ResponseBody {
        // Not wrapped: any failure reaches the caller.
        val jsonObject = JsonObject()
        // Without a given token the current FCM token is fetched
        val newToken = if (token.isNullOrEmpty()) fcmToken() else token
        jsonObject.addProperty("fcm_id", newToken)
        // The token goes to fcmRegistration before the server call, and isFcmRegistered is set
        // only after the role-specific endpoint returned.
        dataSource.fcmRegistration(newToken)
        val response = if (dataSource.sessionManager.isDriverLoggedIn) dataSource.apiService.registerDriverFcmToken(jsonObject)
        else dataSource.apiService.registerFoFcmToken(jsonObject)
        dataSource.sessionManager.isFcmRegistered = true
        return response
    }

    suspend fun updateDutyStatus(online: Boolean): ResultState<DutyStatusResponse> = networkApiCall {
        // Location details are attached first; online is sent as text.
        val jsonObject = JsonObject()
        addLocationDetails(jsonObject)
        jsonObject.addProperty("online", online.toString())
        dataSource.apiService.postDutyStatus(jsonObject).apply {
            // Reporting hubs are stored only when going online. Going offline, or a null hubs
            // value, stores an empty list. isOnline follows the requested state only after the
            // server accepted it.
            dataSource.sessionManager.saveList("reporting_hubs", (if (online) hubs else null) ?: emptyList())
            dataSource.sessionManager.isOnline = online
            dataSource.ctPushEvent("Duty Status Changed", mutableMapOf("Is Online" to online))
        }
    }

    suspend fun getEarnings(selectedDate: Pair<LocalDate, LocalDate>, selectedDriverId: Long?): ResultState<EarningUiModel> = networkApiCall {
        // Dates are sent as dd-MM-yyyy with English locale. end_date is the selected end plus one
        // day, so at a month's end plusDays rolls into the next month.
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH)
        val vendorLoggedIn = dataSource.sessionManager.isVendorLoggedIn
        // A driver session always sends its own userId; a vendor session sends selectedDriverId as
        // text, which is "null" when none is selected.
        val driverId = if (vendorLoggedIn.not()) dataSource.sessionManager.userId.toString() else selectedDriverId.toString()
        dataSource.apiService.getEarnings(
                mapOf(
                        "start_date" to formatter.format(selectedDate.first),
                        "end_date" to formatter.format(selectedDate.second.plusDays(1)),
                        "is_vendor" to vendorLoggedIn.toString(),
                        "driver_id" to driverId
                )
        ).run { this.toEarningUiModel(dataSource) }
    }

    suspend fun getCompletedTrips(selectedDatePair: Pair<LocalDate, LocalDate>, selectedDriverId: Long?): ResultState<CompletedTripUiModel> = networkApiCall {
        // Date and driver handling match getEarnings: dd-MM-yyyy dates, end_date one day after the
        // selected end, and driver_id taken from the session or the selection.
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH)
        val vendorLoggedIn = dataSource.sessionManager.isVendorLoggedIn
        val driverId = if (vendorLoggedIn.not()) dataSource.sessionManager.userId.toString() else selectedDriverId.toString()
        dataSource.apiService.getCompletedTrips(
                mapOf(
                        "start_date" to formatter.format(selectedDatePair.first),
                        "end_date" to formatter.format(selectedDatePair.second.plusDays(1)),
                        "is_vendor" to vendorLoggedIn.toString(),
                        "driver_id" to driverId
                )
        ).run {
            // validateData runs on the response before it is mapped to the UI model.
            validateData()
            this.toCompletedTripUiModel
        }
    }

    suspend fun getQc(orderNumber: String): ResultState<QcForm?> {
        return networkCall {
            dataSource.apiService.getQc(orderNumber)
        }
    }

    suspend fun updateQc(orderId: String, requestData: QcForm, qcFiles: HashMap<String, String>):
            ResultState<ResponseBody?> {
        return networkApiCall {
            // The QC form is serialised by gson into the data part.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            requestBody.addFormDataPart("data", gson.toJsonTree(requestData).toString())
            // Each qcFiles entry maps a form field name to a Uri string whose file is attached
            // under that field name. A Uri that toFile cannot resolve throws on !! and aborts the
            // whole upload.
            for ((key, value) in qcFiles) {
                val uri = Uri.parse(value)
                val file = dataSource.toFile(uri)!!
                val mimeType = dataSource.contentResolver.getType(uri)
                Log.d("Repository", "Qc selectedFile -> $file and Uri -> $uri")
                val fileBody = file.asRequestBody(mimeType?.toMediaTypeOrNull())
                requestBody.addFormDataPart(key, file.name, fileBody)
            }
            dataSource.apiService.updateQc(orderId, requestBody.build().parts)
        }
    }

    suspend fun acknowledgeDispatch(dispatchId: Long, notificationType: String=""): ResponseBody? {
        // Not wrapped. notification_type defaults to an empty string and is still sent as its own
        // part.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("dispatch_id", dispatchId.toString())
                .addFormDataPart("notification_type", notificationType)
        return dataSource.apiService.acknowledgeDispatch(body.build().parts)
    }

    suspend fun bookingDecision(dispatchId: Long, orderModel: OrderModel, action: String):
            ResponseBody {
        // The request JSON is built off the main thread
        val request = withContext(Dispatchers.IO,
                DataRepositoryBookingDecisionRequestJsonClosure(orderModel, action, dispatchId, this))

        val responseBody = dataSource.apiService
                .bookingDecision(orderModel.id, request)
        // Trip Decision is pushed only after bookingDecision returned; a null order number is
        // reported as empty text.
        dataSource.ctPushEvent("Trip Decision", mutableMapOf(
                "Dispatch ID" to dispatchId,
                "Order Number" to (orderModel.number ?: ""),
                "Action" to action))
        return responseBody
    }

    suspend fun getUpcomingTrips(
        pendingTripCallback: ((List<TripDetail>) -> Unit)
    ): MutableList<TripModel> {
        // Reconciles stored trip state with the server's upcoming list. A trip whose status is not
        // "New" (ignoring case) is the candidate for the active trip; "New" trips are returned to
        // the caller.
        val trips = dataSource.apiService.getUpcomingTrips()

        // An empty list means no trip: the callback gets an empty list, trip preferences and
        // stored trips are cleared and the orders id sequence is reset.
        if (trips.isEmpty()) {
            pendingTripCallback(listOf())
            dataSource.tripPreferences.clearAll()
            dataSource.appDatabase.tripDao().deleteTrips()
            clearOrderSequence()
            return arrayListOf()
        }

        val newTrips = trips.filter {
            !it.status.equals("New", true)
        }

        // When every trip is "New", stored trips are deleted and the callback gets nothing, but
        // trip preferences are left as they were.
        if (newTrips.isEmpty()) {
            pendingTripCallback(listOf())
            dataSource.appDatabase.tripDao().deleteTrips()
        } else {
            // The first non-New trip becomes the active one and is removed from trips, so the
            // returned list no longer contains it; further non-New trips stay in trips.
            val trip = newTrips.first()
            trips.remove(trip)

            dataSource.appDatabase.tripDao().saveTrip(trip)
            // A different id from the stored tripId means a new active trip: preferences are wiped
            // before its id and number are stored, and the offline location sequence is reset if
            // no saved locations remain.
            if (trip.id != dataSource.tripPreferences.tripId) {
                dataSource.tripPreferences.clearAll()
                dataSource.tripPreferences.tripId = trip.id
                dataSource.tripPreferences.tripNumber = trip.tripNumber
                clearOfflineLocation()
            }

            // The active trip's prepared response becomes lastTripResponse, which later requests
            // such as attemptHub send as trip_last_response.
            val tripResponse = TripDetail.prepareTripResponse(trip)
            dataSource.tripPreferences.lastTripResponse = tripResponse
            val uiTrips = arrayListOf<TripDetail>()

            // Every non-New trip, the active one included, is transformed and validated against
            // trip preferences before the callback receives the list.
            newTrips.forEach {
                val uiTrip = TripDetail.transform(it)
                TripDetail.validateTripDetail(uiTrip, dataSource.tripPreferences)
                uiTrips.add(uiTrip)
            }
            pendingTripCallback(uiTrips)

        }

        // validateData runs on the order of every trip still in the returned list.
        trips.forEach {
            it.order?.validateData()
        }

        return trips
    }

    // Resets the offline location id sequence once no saved locations remain
    private suspend fun clearOfflineLocation() {
        try {
            // The sequence is reset only when the offline location table is empty; any saved row
            // makes this return early.
            val locationCount = dataSource.appDatabase.tripDao().savedLocationCount()
            if (locationCount > 0)
                return

            val supportDb = dataSource.appDatabase.openHelper.writableDatabase
            // Writes sqlite_sequence directly so the table's next generated id continues from 1;
            // errors are logged and never thrown.
            supportDb.execSQL("UPDATE sqlite_sequence SET seq = 1 WHERE name = 'offline_locations'")
        } catch (e: Exception) {
            Log.e("LocationService", "Offline Location Seq Reset Error", e)
        }
    }

    private fun clearOrderSequence() {
        // Unlike clearOfflineLocation, it does not check for remaining rows; within this class it
        // is called only after deleteTrips in getUpcomingTrips' empty-list branch.
        try {
            val supportDb = dataSource.appDatabase.openHelper.writableDatabase
            supportDb.execSQL("UPDATE sqlite_sequence SET seq = 1 WHERE name = 'orders'")
        } catch (e: Exception) {
            Log.e("LocationService", "Orders Seq Reset Error", e)
        }
    }

    suspend fun tripDecision(
        tripModel: TripModel,
        action: String,
        reason: String?
    ): ResponseBody {
        // Not wrapped. The location and action body is built on Dispatchers.IO, and reason is
        // added afterwards only when non-null.
        val requestJson = withContext(Dispatchers.IO) {
            JsonObject()
                .apply {
                    // App location details
                    addLocationDetails(this)
                    addProperty("action", action)
                }
        }
        if (reason != null) {
            requestJson.addProperty("reason", reason)
        }

        val result = dataSource.apiService.tripDecision(tripModel.id, requestJson)
        // Only "accept" changes local state: the status becomes Accepted, the trip is saved, and
        // its prepared response becomes lastTripResponse.
        if (action == "accept") {
            tripModel.status = "Accepted"
            dataSource.appDatabase.tripDao().saveTrip(tripModel)
            dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(tripModel)
            val orderType = tripModel.order?.orderType
            // Trip Decision is pushed only for subscription orders (labelled Fixed) or spot orders
            // (labelled Spot); an accepted trip with any other or no order type pushes nothing.
            if (orderType != null && orderType == "subscription") {
                dataSource.ctPushEvent("Trip Decision", mutableMapOf<String, Any>().also {
                    it["Action"] = action
                    it["Order Type"] = "Fixed"
                    it["Trip Number"] = tripModel.tripNumber
                })
            } else if (orderType != null && orderType == "spot") {
                dataSource.ctPushEvent("Trip Decision", mutableMapOf<String, Any>().also {
                    it["Action"] = action
                    it["Order Type"] = "Spot"
                    it["Trip Number"] = tripModel.tripNumber
                })
            }
        }
        return result
    }

    @Throws(ApiServiceException::class)
    suspend fun syncTrip(): TripDetail {
        // Not wrapped; declared to throw ApiServiceException.
        val response = dataSource.apiService.syncTrip()
        // The body is read fully and trimmed of every character at or below a space, so whitespace
        // around "{}" still counts as an empty body.
        val tripResponse = String(response.byteStream().readBytes()).trim { it <= ' ' }
        // The force-sync flag is cleared before the empty check, so it is cleared even when no
        // trip is found.
        dataSource.tripPreferences.isTripForceSync = null
        // Check for empty body
        if (tripResponse == "{}") {
            throw ApiServiceException(404, "Trip not found or completed")
        }

        // The parsed trip's prepared response becomes lastTripResponse before the trip is saved; a
        // null parse fails on !!.
        val tripModel = gson.fromJson(tripResponse, TripModel::class.java)
        dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(tripModel!!)
        val tripDao = dataSource.appDatabase.tripDao()
        tripDao.saveTrip(tripModel)
        // The trip is read back through getPendingTrips rather than built from the parsed model,
        // so the result is the database's view; no pending trip gives a 404.
        val tripDetail = tripDao.getPendingTrips().firstOrNull()
            ?: throw ApiServiceException(404, "Trip details not found or completed")
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
        return tripDetail
    }

    suspend fun getTripDetails(): ResultState<TripDetail> {
        // A missing pending trip returns a 404 Error early through the elvis return; the rest is
        // done by a closure run on Dispatchers.IO.
        return try {
            val tripDetail = dataSource.appDatabase.tripDao().getPendingTrips().firstOrNull()
                ?: return ResultState.Error(
                    ApiServiceException(
                        404,
                        "Trip not found"
                    )
                )
            withContext(Dispatchers.IO, DataRepositoryGetTripDetailsClosure2(tripDetail, this))
        } catch (e: Exception) {
            // Any exception, including one from the closure, is mapped through
            // validateApiException.
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun getPendingTripDetails(): List<TripDetail> {
        val tripList = dataSource.appDatabase.tripDao().getPendingTrips().toList()
        // An empty list is returned directly, skipping the Dispatchers.IO closure.
        if (tripList.isEmpty()) {
            return tripList
        }
        return withContext(Dispatchers.IO, DataRepositoryGetPendingTripDetailsClosure2(tripList, this))
    }

    suspend fun attemptHub(tripDetail: TripDetail, formJson: JsonObject): ResultState<TripResponse> {
        // A trip with no current stop returns a 400 Error without a request.
        val currentStopDetail =
            tripDetail.currentStopDetail ?: return ResultState.Error(
                ApiServiceException(
                    400,
                    "Current Stop data not found"
                )
            )
        return networkApiCall {
            // App location details
            addLocationDetails(formJson)
            formJson.addProperty("key_order_status", "")
            dataSource.tripPreferences.lastTripResponse?.let {
                formJson.add("trip_last_response", gson.toJsonTree(it))
            }
            val tripResponse = dataSource.apiService.attemptHub(
                tripDetail.tripModel.id,
                currentStopDetail.stopModel.id, formJson
            )
            // The event name depends on the stop type; other stop types push no attempt event
            // here.
            if (currentStopDetail.stopModel.stopType == "Hub") {
                dataSource.ctPushEvent(
                    "Hub Attempted",
                    TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                )
            } else if (currentStopDetail.stopModel.stopType == "Hub Return") {
                dataSource.ctPushEvent(
                    "Hub Return Attempted",
                    TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                )
            }
            // All-Stops-Done is checked case-insensitively for every stop type, so a Hub attempt
            // can push both Hub Attempted and All Stops Done.
            if ("All-Stops-Done".equals(tripResponse.status, true)) {
                val properties = TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
                dataSource.ctPushEvent("All Stops Done", properties)
            }
            return@networkApiCall tripResponse
        }
    }

    suspend fun tripValidationByScreen(tripId: Long, screen: String?): FormDataModel {
        // Not wrapped. location_details is taken from the stored JSON string as is, without the
        // address lookup that addLocationDetails performs.
        val requestJson = JsonObject()
        requestJson.add("location_details", gson.toJsonTree(dataSource.sessionManager.locationDetailsAsJson))
        requestJson.addProperty("screen_name", screen)
        return dataSource.apiService.tripValidationByScreen(tripId, requestJson)
    }

    suspend fun updateActivity(wayPointDataModel: WayPointDataModel): ResponseBody {
        // The body is built by a closure on Dispatchers.IO from the waypoint and this repository.
        val jsonObject = withContext(
            Dispatchers.IO,
            DataRepositoryUpdateActivityJsonObjectClosure(wayPointDataModel, this)
        )
        // device_timestamp is added only when getCurrentTimeStamp returns a value in
        // yyyy-MM-dd'T'HH:mm:ssZ form.
        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.let {
            jsonObject.addProperty("device_timestamp", it)
        }
        return dataSource.apiService.updateActivity(jsonObject)
    }

    suspend fun updateGpsStatus(jsonObject: JsonObject): ResultState<ResponseBody> {
        return networkCall { dataSource.apiService.updateGpsStatus(jsonObject) }
    }

    //Update device shutdown and on times and their battery percentage
    suspend fun updateDeviceStatus(): ResponseBody {
        // Not wrapped. Sends the shutdown and boot times and battery percentages as stored in the
        // session manager; nothing here changes them after sending.
        val sessionManager = dataSource.sessionManager
        val jsonObject = JsonObject()
        jsonObject.addProperty("dev_shutdown_time", sessionManager.lastShutdownTime)
        jsonObject.addProperty("dev_boot_time", sessionManager.lastOnTime)
        jsonObject.addProperty("before_battery_percent", sessionManager.beforeShutdownBattery)
        jsonObject.addProperty("after_battery_percent", sessionManager.afterOnBattery)
        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.let {
            jsonObject.addProperty("device_timestamp", it)
        }
        return dataSource.apiService.updateDeviceStatus(jsonObject)
    }
    /**
     * Api to finish loading the order
     */
    suspend fun finishLoading(tripDetail: TripDetail): ResultState<TripResponse> {
        return networkCall {
            // The location body is produced by a closure object run on Dispatchers.IO.
            val locationJsonObject = withContext(
                Dispatchers.IO,
                DataRepositoryFinishLoadingLocationJsonObjectClosure2x1(this@DataRepository)
            )

            val response =
                dataSource.apiService.finishLoading(tripDetail.tripModel.id, locationJsonObject)
            // Finished Loading is pushed only after finishLoading returned, using the trip stop
            // property map.
            dataSource.ctPushEvent(
                "Finished Loading",
                TripDetail.getTripStopPropertyMap(tripDetail, dataSource.tripPreferences)
            )
            response
        }
    }

    suspend fun isDriverCalled(orderId: Long): ResultState<Boolean> {
        // Reads only trip preferences and makes no request; the wrapper still turns it into a
        // ResultState.
        return networkApiCall { dataSource.tripPreferences.isDriverCalled(orderId) }
    }

    /**
     * Api to get delivery options
     */
    suspend fun getDeliveryOptions(orderId: Long, orderStatus: String): ResultState<List<String>> {
        // The delivery options request is done by a closure object given orderStatus, this
        // repository and orderId.
        return networkApiCall(
            DataRepositoryGetDeliveryOptionsClosure2(orderStatus, this, orderId)
        )
    }

    /**
     * Api call when driver reach stop
     */
    suspend fun reachedStop(tripDetail: TripDetail,
                            jsonObject: JsonObject,
                            orderStatus: String): ResultState<TripResponse> {
        // The reached-stop request is done by a closure object given the trip, this repository,
        // the caller's jsonObject and orderStatus.
        return networkApiCall(
            DataRepositoryReachedStopClosure2(tripDetail, this, jsonObject, orderStatus)
        )
    }

    suspend fun startEndTrip(
        tripDetail: TripDetail,
        selectedUri: Uri?,
        multipartBodyBuilder: MultipartBody.Builder
    ): ResultState<TripResponse> {
        // The caller's MultipartBody.Builder and optional selected Uri are handed to the closure
        // object that sends the request.
        return networkApiCall(
            DataRepositoryStartEndTripClosure2(tripDetail, this, multipartBodyBuilder, selectedUri)
        )
    }

    /**
     * Sync all non published mqtt locations to server and removes them from DB.
     */
    internal suspend fun syncMqtt() {
        // mqttClient.syncMqtt is used as a busy flag: a call made while it is set returns at once,
        // and finally clears it however the sync ends.
        val mqttClient = dataSource.mqttClient
        if (mqttClient.syncMqtt) {
            return
        }
        mqttClient.syncMqtt = true
        try {
            // Offline locations are read from the database and handed to the client's syncMqtt
            // together with a callback object.
            val offlineLocations = getSuspendOfflineLocations()
            if (offlineLocations.isNotEmpty()) {
                // Stored locations are deleted and socketAttemptCount reset only when syncMqtt
                // returns true; on false or an exception they stay for the next call.
                if (mqttClient.syncMqtt(offlineLocations, DataRepositorySyncMqttPublishedClosure)) {
                    //delete
                    deleteSuspendOfflineLocations()
                    dataSource.tripPreferences.socketAttemptCount = 0
                }
            }
        } catch (e: Exception) {
            // MqttException is logged with its reason code; any other exception is logged with its
            // stack trace.
            if (e is MqttException) {
                Log.e(
                    "LocationService",
                    "Sync MqttException -> " + e.message + " " + e.reasonCode
                )
            } else {
                Log.e("LocationService", "MQTT Sync Failed!", e)
            }
        } finally {
            mqttClient.syncMqtt = false
        }
    }

    suspend fun attemptPickRtoStop(jsonObject: JsonObject,
                                   tripDetail: TripDetail,
                                   scannedOrderList: List<String>): ResultState<TripResponse> {
        // Picking up RTO stops is done by a closure object given the trip, the body, this
        // repository and the scanned order list.
        return networkApiCall(
            DataRepositoryAttemptPickRtoStopClosure2(tripDetail, jsonObject, this, scannedOrderList)
        )
    }

    suspend fun optimizeRoute(tripDetail: TripDetail): ResultState<SuccessResponse> {
        // Route optimisation is done by a closure object given the trip and this repository.
        return networkApiCall(
            DataRepositoryOptimizeRouteClosure2(tripDetail, this)
        )
    }

    suspend fun cancelTrip(tripDetail: TripDetail): ResultState<TripResponse> {
        return networkCall(
            DataRepositoryCancelTripClosure2(tripDetail, this)
        )
    }

    suspend fun completeTrip(tripDetail: TripDetail, doneForTheDay: Boolean = false):
            ResultState<TripResponse> {
        // doneForTheDay defaults to false and is passed to the completion closure object.
        return networkCall(
            DataRepositoryCompleteTripClosure2(tripDetail, doneForTheDay, this)
        )
    }

    suspend fun updateReorder(tripDetail: TripDetail?,
                              selectedStopDetail: StopDetail): ResultState<ReOrderResponse> {
        // A null tripDetail returns a 404 Error before any request.
        tripDetail ?: return ResultState.Error(ApiServiceException(404,
                "Trip Details not found. Refresh the trip."))
        return networkApiCall {
            val params = JsonObject()
            addLocationDetails(params)
            val response = dataSource.apiService.updateReorder(tripId = tripDetail.tripModel.id,
                    stopId = selectedStopDetail.stopModel.id, jsonObject = params)
            val dao = dataSource.appDatabase.tripDao()
            // The server's reorder response is applied to the stored trip through updateReorder
            // before the Reorder Clicked event is pushed.
            dao.updateReorder(response, tripDetail, selectedStopDetail)
            val data = mutableMapOf(Pair("Trip Number", tripDetail.tripModel.tripNumber),
            Pair("Order Number", selectedStopDetail.orderModel?.number ?: ""),
                    Pair("Stop ID", selectedStopDetail.stopModel.id))
            dataSource.ctPushEvent("Reorder Clicked",data)
            response
        }
    }

    suspend fun uploadProof(tripId: Long, selectedUri: Uri, docType : String?): ResultState<ResponseBody> {
        return networkApiCall {
            val selectFile = dataSource.toFile(selectedUri)
            // Size in megabytes
            val calculateFileSize = (selectFile!!.length() / (1024 * 1024.0))
            Log.d("Repository", "####Selected File $selectFile -> $selectedUri -> $calculateFileSize")
            // Files over 3 MB are refused before upload: 3,400,000 bytes is about 3.24 MB and
            // throws IllegalAccessException inside the wrapper, while exactly 3,145,728 bytes
            // passes. A null file fails earlier on !!.
            if (calculateFileSize > 3)
                throw IllegalAccessException("File size is too large. must be less than 3MB")

            // Fixed app_code and app_version parts are sent as written, followed by location and,
            // when available, device_timestamp.
            val postFormBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("app_code", "268")
                .addFormDataPart("app_version", "13.4.2")
            addLocationDetails(postFormBuilder)

            DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.also {
                postFormBuilder.addFormDataPart("device_timestamp", it)
            }

            // document_type is sent only when docType is given.
            docType?.also {
                postFormBuilder.addFormDataPart("document_type", it)
            }

            val type = dataSource.contentResolver.getType(selectedUri)
            val requestBody = selectFile.asRequestBody(type?.toMediaTypeOrNull())
            postFormBuilder.addFormDataPart("file", selectFile.name, requestBody)

            dataSource.apiService.uploadTripDocument(tripId, postFormBuilder.build().parts)
        }
    }

    @Throws(JSONException::class)
    suspend fun uploadTripProof(
        tripDetail: TripDetail,
        podModel: PODModel,
        progressListener: CountingRequestBody.Listener? = null
    ): ResponseBody {
        // Not wrapped, so failures reach the caller. document_type is the order number as text.
        val postFormBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("app_code", "268")
            .addFormDataPart("app_version", "13.4.2")
            .addFormDataPart("document_type", podModel.orderNumber.toString())

        addLocationDetails(postFormBuilder)

        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.also {
            postFormBuilder.addFormDataPart("device_timestamp", it)
        }

        var selectFile: File? = null;

        // imagePath may be a file: Uri string or a plain path; plain paths are wrapped with
        // Uri.fromFile before toFile resolves them.
        podModel.imagePath?.also { pImagePath ->

            val selectedUri: Uri = if (pImagePath.startsWith("file")) {
                Uri.parse(pImagePath)
            } else
                Uri.fromFile(File(pImagePath))

            selectFile = dataSource.toFile(selectedUri)
            val type: String? = dataSource.contentResolver.getType(selectedUri)

            Log.d("Repository", "selectFile -> $selectFile and Uri -> $selectedUri")

            val requestBody = selectFile!!.asRequestBody(type?.toMediaTypeOrNull())
            // The file part is wrapped in CountingRequestBody so progressListener, when given,
            // receives upload progress.
            val countingBody = CountingRequestBody(requestBody, progressListener)
            postFormBuilder.addFormDataPart("file", selectFile!!.name, countingBody)
        }

        // Each top-level jsonData value that is a String, Int, Boolean, JSONObject or JSONArray
        // becomes a text part; other types, such as Long or Double, are skipped.
        podModel.jsonData?.also { jsonObject ->
            jsonObject.keys()?.also { keys ->
                keys.forEach { key ->
                    when (val value = jsonObject.get(key)) {
                        is String -> postFormBuilder.addFormDataPart(key!!, value)
                        is Int -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is Boolean -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is JSONObject -> postFormBuilder.addFormDataPart(key!!, value.toString())
                        is JSONArray -> postFormBuilder.addFormDataPart(key!!, value.toString())
                    }

                }
            }
        }

        val body = dataSource.apiService.uploadTripDocument(
            podModel.tripId,
            postFormBuilder.build().parts
        )

        // The local file is deleted only after uploadTripDocument returned.
        if(selectFile!=null && selectFile!!.exists()){
            selectFile!!.delete()
        }
        // Amount defaults to "0.0" when jsonData is null or has no amount key.
        val amount = podModel.jsonData?.optString("amount", "0.0") ?: "0.0"

        // The order number is reported as the Charges Type, matching the document_type sent above.
        val data = mutableMapOf(Pair("Trip Number", tripDetail.tripModel.tripNumber),
            Pair("Charges Type", podModel.orderNumber),
            Pair("Amount", amount))
        dataSource.ctPushEvent("Trip Charges Uploaded",data)

        return body
    }

    suspend fun uploadTripPod(podModel: PODModel, listener: CountingRequestBody.Listener) = run {
        // Builds one multipart form for a saved PODModel, uploads it to its order or trip, then
        // deletes the POD row and its local images; the location part is added through the chained
        // builder extension.
        val imageBodyBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("app_code", "268")
            .addFormDataPart("app_version", "13.4.2")
            .addLocationDetails()

        // file documents are sent with the order number as their document type
        if (podModel.docType == "file") {
            imageBodyBuilder.addFormDataPart("document_type", podModel.orderNumber.toString())
        } else
            imageBodyBuilder.addFormDataPart("document_type", podModel.docType.toString())

        // device_timestamp is added only when a timestamp is available.
        val currentTimeStamp = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        currentTimeStamp?.let {
            imageBodyBuilder.addFormDataPart("device_timestamp", it)
        }

        // The main image is attached under podModel.docKey as its field name; a file: string is
        // parsed, anything else is treated as a plain path.
        podModel.imagePath?.let {
            val imageUri = if (it.startsWith("file"))
                Uri.parse(it)
            else
                Uri.fromFile(File(it))

            val file = dataSource.toFile(imageUri)
            val imageType    = dataSource.contentResolver.getType(imageUri)

            Log.d("Repository", "selectFile -> $file and Uri -> $imageUri")

            val requestBody       = file!!.asRequestBody(imageType?.toMediaTypeOrNull())

            val countingRequestBody = CountingRequestBody(requestBody, listener)

            imageBodyBuilder
                .addFormDataPart(podModel.docKey,
                    file.name, countingRequestBody)
        }

        // Extra proof images are numbered from zero: three paths are sent as pod_image0,
        // pod_image1 and pod_image2, each with progress reporting to listener.
        podModel.podImagePaths?.let {
            it.forEachIndexed { index, url ->
                val imageUri = Uri.parse(url)
                val file = dataSource.toFile(imageUri)
                val imageType = dataSource.contentResolver.getType(imageUri)

                Log.d("Repository", "POD selectFile -> $file and Uri -> $imageUri")

                val requestBody       = file!!.asRequestBody(imageType?.toMediaTypeOrNull())

                val countingRequestBody = CountingRequestBody(requestBody, listener)

                imageBodyBuilder
                    .addFormDataPart("pod_image$index",
                        file.name, countingRequestBody)
            }
        }

        // pod_count is sent only for a non-empty list, so three images send "3" and a null or
        // empty list sends no count.
        podModel.podImagePaths?.size?.let {
            if (it > 0)
                imageBodyBuilder.addFormDataPart("pod_count", it.toString())
        }

        // Same conversion rule as uploadTripProof: String, Int, Boolean, JSONObject and JSONArray
        // values become text parts and other types are dropped.
        val json = podModel.jsonData
        if (json != null) {
            val keys = json.keys()

            if (keys != null) {
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = json.get(key)

                    if (value is String) {
                        imageBodyBuilder.addFormDataPart(key, value)
                    } else if (value is Int) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is Boolean) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is JSONObject) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    } else if (value is JSONArray) {
                        imageBodyBuilder.addFormDataPart(key, value.toString())
                    }
                }
            }
        }

        // trip proofs go to the trip, every other document to its order
        val responseBody: ResponseBody = if (!podModel.docType.equals("trip_proof")) {
            val orderNumber = podModel.orderNumber
            val body = imageBodyBuilder.build().parts
             // Any docType other than trip_proof needs an order number, enforced with !!.
             dataSource.apiService.uploadOrderDocument(orderNumber!!, body)
        } else {
            dataSource.apiService.uploadTripDocument(podModel.tripId, imageBodyBuilder.build().parts)
        }

        // The POD row is deleted only after the upload returned; a failed upload throws before
        // this line, so the row and files remain.
        dataSource.appDatabase.tripDao().deletePodById(podModel.id)

        podModel.imagePath?.let {
            try {
                File(it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Uri strings are reduced to their path, and the raw string is used when parsing gives no
        // path; each delete failure is printed and ignored.
        podModel.podImagePaths?.forEach {
            try {
                File(Uri.parse(it).path ?: it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return@run responseBody
    }

    suspend fun getOrderLines(
        tripId: Long,
        stopId: Long,
    ) = networkApiCall { dataSource.apiService.getOrderLines(tripId, stopId) }


    suspend fun getDBOrderLines(
        stopId: Long
    ) : ResultState<OrderLineModel> {
        return networkApiCall {
            // Built from the stored stop without a network call; a stop with no order throws
            // NullPointerException inside the wrapper.
            val stopDetail = dataSource.appDatabase.tripDao().getStopDetails(stopId)
            val orderModel = stopDetail.orderModel ?: throw  NullPointerException("Order Details not found")
            val orderLines = orderModel.orderLines
            // toMutableList makes a new list, so adding or removing items in the result leaves
            // orderModel.orderLines unchanged, though the SkuModel items are shared.
            val orderLineModelCopy: MutableList<SkuModel> = orderLines?.toMutableList() ?: mutableListOf()
            OrderLineModel(orderLineModelCopy, orderModel.getSumOfEachItemTotal(),true)
        }
    }

    suspend fun updateOrderLines(
        tripId: Long,
        stopId: Long,
        list: MutableList<SkuModel?>
    ): ResponseBody {
        val jsonObject = JsonObject()
        // Not wrapped; the whole list, including any null entries, is serialised by gson into
        // order_lines.
        jsonObject.add("order_lines", gson.toJsonTree(list))
       return dataSource.apiService.updateOrderLines(tripId, stopId, jsonObject)
    }


    suspend fun getAssets(tripId: Long, stopId: Long) = networkCall { dataSource.apiService.getAssetDetails(tripId, stopId)  }

    suspend fun updateAssets(
        tripId: Long,
        stopId: Long,
        list: MutableList<Assets?>?,
    ) =  networkApiCall {
         val jsonObject = JsonObject()
         // The asset list is serialised by gson into the assets key; a null list is handed to
         // toJsonTree as is.
         jsonObject.add("assets", gson.toJsonTree(list))
         dataSource.apiService.updateAsset(tripId, stopId, jsonObject)
    }

    suspend fun resendOtp(tripId: Long, stopId: Long?) = networkApiCall {
        run {
            val jsonObject = JsonObject()
            addLocationDetails(jsonObject)
            // stop_id is sent only when a stop is given.
            if (stopId != null) {
                jsonObject.addProperty("stop_id", stopId.toString())
            }
            dataSource.apiService.resendOtp(tripId, jsonObject)
        }
    }

    suspend fun callMasking(orderId: Long): ResultState<ResponseBody?> {
        return networkCall {
            val jsonObject = JsonObject()
            jsonObject.addProperty("order_id", orderId.toString())
            val responseBody = dataSource.apiService.callMasking(jsonObject)
            // The order is marked as called in trip preferences only after the server returned;
            // isDriverCalled reads this mark later.
            dataSource.tripPreferences.updateAsDriverCalled(orderId)
            responseBody
        }
    }

    suspend fun checkPaymentStatus(orderId: Long): ResultState<PaymentStatusResponse?> {
        return networkCall {
            val jsonObject = JsonObject()
            // Location details are the only body content besides the order id in the path.
            addLocationDetails(jsonObject)
            dataSource.apiService.checkPaymentStatus(orderId, jsonObject)
        }
    }


    suspend fun checkPaymentStatus(url: String?, params: Map<String, String>): ResultState<Boolean?> {
        return networkApiCall {
            // Posts to a caller-given url with username and a fixed version part; a null url fails
            // on !!.
            val jsonObjectBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", dataSource.sessionManager.userId.toString())
                    .addFormDataPart("version", "13.4.2")
            val locationDetails = dataSource.sessionManager.locationDetails
            // Mock flag and coordinates are added only when location details are cached, followed
            // by every caller param.
            if (locationDetails != null) {
                jsonObjectBuilder.addFormDataPart("is_mock_location", locationDetails.isMockLocation.toString())
                jsonObjectBuilder.addFormDataPart("lat", locationDetails.mLatitude.toString())
                jsonObjectBuilder.addFormDataPart("lon", locationDetails.mLongitude.toString())
            }
            for ((key, value) in params) {
                jsonObjectBuilder.addFormDataPart(key, value)
            }
            val jsonObject = dataSource.apiService.checkPaymentStatus(url!!, jsonObjectBuilder.build().parts)
            // The result is the response's status as a Boolean; a response without a status key
            // gives false.
            if (jsonObject.has("status")) jsonObject["status"].asBoolean else false
        }
    }

    suspend fun generatePaymentToken(orderNumber: String): ResultState<UPITokenResponse> {
        return networkApiCall {
            dataSource.apiService.paymentToken(orderNumber)
        }
    }

    suspend fun clearTrip() {
        // Clears trip preferences and stored trips; unlike getUpcomingTrips' empty-list path, the
        // id sequences are left alone.
        dataSource.tripPreferences.clearAll()
        dataSource.appDatabase.tripDao().deleteTrips()

    }

    
    suspend fun updateFinishedLoading(tripDetail: TripDetail, tripResponse: TripResponse) {
        // The in-memory trip, the database and lastTripResponse all receive the same response;
        // validation runs last so it sees the new state.
        tripDetail.updateFinishLoading(tripResponse)
        dataSource.appDatabase.tripDao().updateFinishLoading(tripDetail, tripResponse)
        dataSource.tripPreferences.lastTripResponse = tripResponse
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
    }

    
    suspend fun updateLastTripResponse(tripDetail: TripDetail, tripResponse: TripResponse, orderStatus: String = "") {
        // Here lastTripResponse is set first, then the in-memory trip and database are updated
        // with orderStatus, and validation runs last.
        dataSource.tripPreferences.lastTripResponse = tripResponse
        tripDetail.updateTripResponse(tripResponse, orderStatus)
        dataSource.appDatabase.tripDao().updateTripDetail(tripDetail, tripResponse, orderStatus)
        TripDetail.validateTripDetail(tripDetail, dataSource.tripPreferences)
    }

    
    suspend fun updateOrder(orderModel: OrderModel) {
        dataSource.appDatabase.tripDao().updateOrder(orderModel)
    }

    suspend fun postRefer(driverModel: ReferralDriverModel): ResultState<ResponseBody> {
        return networkCall {
            val jsonObjectBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("location_details", (dataSource.sessionManager.locationDetailsAsJson).toString())
                    .addFormDataPart("online", dataSource.sessionManager.isOnline.toString())
            val currentTimeStamp = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
            if (currentTimeStamp != null)
                jsonObjectBuilder.addFormDataPart("device_timestamp", currentTimeStamp)
            // The referral is serialised by gson into a single refer_driver_details part.
            jsonObjectBuilder.addFormDataPart("refer_driver_details", gson.toJson(driverModel))
            val responseBody = dataSource.apiService.postRefers(jsonObjectBuilder.build().parts)
            // Driver Referred is pushed only after postRefers returned, with the referred name and
            // number.
            val properties  = mutableMapOf<String, Any>(Pair("Name",driverModel.name), Pair("Driver Number",driverModel.phoneNumber))
            dataSource.ctPushEvent("Driver Referred",properties)
            responseBody
        }
    }

    suspend fun getRefer(): ResultState<Refer> {
        // The referral request is done by a closure object given the API service.
        return networkCall(DataRepositoryGetReferClosure2(dataSource.apiService))
    }

    suspend fun savePOD(podModel: PODModel?) {
        // A null podModel throws NullPointerException from !! before the DAO is called.
        dataSource.appDatabase.tripDao().savePOD(podModel!!)
    }


    suspend fun getPodList(): List<PODModel> {
        return dataSource.appDatabase.tripDao().podList()
    }


    suspend fun getMyDocuments(): ResultState<DocumentResponse> {
        return networkCall {
            val response = dataSource.apiService.getMyDocuments()
            // validateData runs on every driver and vehicle document before the states are sorted
            // into a new mutable list.
            for (document in response.driverDocuments) {
                document.validateData()
            }
            for (document in response.vehicleDocuments) {
                document.validateData()
            }
            response.states = response.states.sorted().toMutableList()
            response
        }
    }

    /**
     * Uploads the document's images together with its form fields and pushes
     * an upload event describing the result.
     */
    suspend fun uploadVerifiedDocument(
        documentModel: DocumentModel,
        imageUris: List<Uri>?,
        extras: Map<String, String>?,
        isSourceFromCamera: Boolean
    ): ResultState<ResponseBody> {
        val isDriverLoggedIn = dataSource.sessionManager.isDriverLoggedIn
        // A failed status read is tolerated: status becomes null and is later reported as the text
        // "null".
        val status = try {
            if (isDriverLoggedIn) {
                dataSource.appDatabase.userDao().getDriverStatus()
            } else {
                dataSource.appDatabase.userDao().getFleetOwnerStatus()
            }
        } catch (e: Exception) {
            null
        }

        val jsonQueryParam = MultipartBody.Builder().setType(MultipartBody.FORM)
        jsonQueryParam.addFormDataPart("doc_type", documentModel.code)
        // page_count is the document's total page count as text; every extras entry is added as
        // its own part after these fields.
        jsonQueryParam.addFormDataPart("page_count", documentModel.getTotalDocumentPage().toString())
        jsonQueryParam.addFormDataPart("identifier", documentModel.identifier)
        jsonQueryParam.addFormDataPart("is_manual_attempt", documentModel.isManualAttempt.toString())

        extras?.entries?.forEach {
            jsonQueryParam.addFormDataPart(it.key, it.value)
        }

        // File parts are numbered from one because i is pre-incremented, so two images are sent as
        // file1 and file2.
        var i = 0
        imageUris?.forEach {
            val fileType = dataSource.contentResolver.getType(it)
            // androidx toFile accepts only file: scheme Uris and throws otherwise; this runs
            // before networkCall, so such an exception reaches the caller.
            val imageFile = it.toFile()
            val requestFile = imageFile.asRequestBody(
                    fileType?.toMediaTypeOrNull()
            )

            val body = CountingRequestBody(requestFile, DataRepositoryUploadVerifiedDocumentCountingRequestBodyClosure3x1())
            jsonQueryParam.addFormDataPart("file" + ++i, imageFile.getName(), body)
        }

        // The upload itself runs in a closure object under networkCall; the analytics event is
        // pushed after it whatever the outcome.
        val result = networkCall(DataRepositoryUploadVerifiedDocumentResultClosure(documentModel, this, jsonQueryParam))

        val properties = mutableMapOf<String, Any>(
                "Is Driver" to isDriverLoggedIn,
                "image_source" to if (isSourceFromCamera) "Camera" else "Gallery",
                "status" to status.toString())

        // The event name is the document code plus a suffix, e.g. code "RC" pushes RCUploaded with
        // status_code 200, or RCUploadFailed with the exception's statusCode.
        when (result) {
            is ResultState.Success -> {
                properties["status_code"] = 200
                dataSource.ctPushEvent(documentModel.code + "Uploaded", properties)
            }

            is ResultState.Error -> {
                properties["status_code"] = result.exception.statusCode
                dataSource.ctPushEvent(documentModel.code + "UploadFailed", properties)
            }

            else -> {}
        }

        return result
    }

    /**
     * Fetches the list of customers, sorted
     */
    suspend fun getCustomers(): ResultState<MutableList<ClientModel>> {
        // Customers are ordered by the sorting closure object and returned as a mutable list.
        return networkCall {
            dataSource.apiService.getCustomers()
                .sortedWith(DataRepositoryGetCustomersInvokeSuspendInlinedSortedByClosure2x1<ClientModel>())
                .toMutableList() }
    }

    /**
     * Fetches the order details from server for the given reference number
     */
    suspend fun getOrderDetails(refNumber: String, list: MutableList<ClientModel>): OrderDetailResponse {
        // Not wrapped; the clients are joined with commas through the transform object.
        return dataSource.apiService.getOrderDetails(refNumber, list.joinToString(",", transform = DataRepositoryGetOrderDetailsClosure2))
    }

    /**
     * Calls the api to scan the orders and returns the resulting TripDetail
     */
    suspend fun scanOrder(associateName: String?, list: MutableList<OrderDetailResponse>, tripId: Long?): ResultState<TripDetail> {
        // A null associateName is passed as an empty string.
        return networkCall(DataRepositoryScanOrderClosure2(list, this, tripId, associateName.orEmpty()))
    }

    /**
     * Searches the hubs around the current location by customer id or QR code.
     * Even though the api returns a list of result, only the first one is returned.
     */
    suspend fun searchHubByQr(customerId: Long?, qrCode: String): ResultState<HubDetail> {
        return networkApiCall {
            // Needs the stored driver for its operating city and cached location details (!!);
            // either missing throws inside the wrapper.
            val driverDetails = this.getDriverDetails()
            val params = HashMap<String, String>()
            val locationDetails = dataSource.sessionManager.locationDetails
            params["lat"] = locationDetails!!.mLatitude.toString()
            params["lng"] = locationDetails.mLongitude.toString()
            params["city_id"] = driverDetails.operatingCityId.toString()
            // qr is added only when non-empty and customer_id only when positive, so null, 0 or
            // negative ids are left out.
            qrCode.takeIf { it.isNotEmpty() }?.apply { params["qr"] = this }
            if (customerId != null && customerId > 0) {
                params["customer_id"] = customerId.toString()
            }
            // Only the first hub is returned; an empty or null result raises a 404.
            val result = dataSource.apiService.getHubs(params).result ?: arrayListOf()
            if (result.isEmpty()) {
                throw ApiServiceException(404, "No Result")
            } else {
                result[0]
            }
        }
    }

    /**
     * Returns the list of Orders belonging to Hub excluding
     * those already present in the trip's stops.
     */
    suspend fun getOrdersByHub(hubId: Long, tripDetail: TripDetail?): ResultState<MutableList<OrderDetail>> {
        return networkApiCall {
            // A null orders list becomes empty.
            val orders = dataSource.apiService.getOrdersByHub(hubId).orders ?: arrayListOf()

            // An order is kept only when no stop matches it by reference number, by number, or by
            // either value appearing in the stop's hubOrderList; for example, an order whose
            // number is already listed in a hub stop is dropped. Without a trip, all orders are
            // returned.
            tripDetail?.let { trip ->
                orders.filter { order ->
                    trip.stopDetails.none {
                        it.orderModel?.referenceNumber?.equals(order.referenceNumber) == true ||
                                it.orderModel?.number?.equals(order.number) == true ||
                                order.referenceNumber in (it.stopModel.hubOrderList
                                        ?: mutableListOf()) ||
                                order.number in (it.stopModel.hubOrderList ?: mutableListOf())
                    }
                }.toMutableList()
            } ?: orders.toMutableList()
        }
    }

    /**
     * Saves the hub
     */
    suspend fun saveHub(hubDetail: HubDetail): ResultState<Long> {
        // Saving the hub is done by a closure object given the hub and this repository.
        return networkApiCall(DataRepositorySaveHubClosure2(hubDetail, this))
    }

    /**
     * Save order for bulk pickup
     */
    suspend fun saveBulkPickupOrder(orderDetail: OrderDetail): ResultState<Long> {
        return networkApiCall {
            // Local insert only; the Long is the value returned by the DAO.
            dataSource.appDatabase.bulkPickupDao().savePickupOrder(orderDetail)
        }
    }

    suspend fun getBulkPickupOrder(): ResultState<HubWithOrderDetail> {
        return try {
            // Reads the stored bulk pickup for the session userId and runs validateDetails; any
            // exception becomes an Error through validateApiException.
            val data = dataSource.appDatabase.bulkPickupDao().getBulkPickUpDetails(dataSource.sessionManager.userId)
            data.validateDetails()
            ResultState.Success(data)
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun deleteBulkPickup(): ResultState<Int> {
        return try {
            // The Int is the DAO's return value; any exception becomes an Error.
            val data = dataSource.appDatabase.bulkPickupDao().deleteHubDetails()
            ResultState.Success(data)
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    suspend fun updateBulkPickup(pickupHubId: Long, dropOffHubId: Long, list: List<OrderDetail>, tripId: Long?): ResultState<TripDetail> {
        return networkApiCall {
            val requestBody = JsonObject()
            // Location, both hub ids and the picked order ids go into one JSON body.
            addLocationDetails(requestBody)
            requestBody.addProperty("hub_id", pickupHubId)
            requestBody.addProperty("dropoff_hub_id", dropOffHubId)
            // The timestamp is converted with toString, so a null timestamp is sent as the text
            // "null".
            requestBody.addProperty("device_timestamp", DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ").toString())
            requestBody.add("order_ids", gson.toJsonTree(list.map { it.id }))
            // trip_id is added only when extending an existing trip; null means a new trip.
            tripId?.let { requestBody.addProperty("trip_id", it) }
            val updateBulkTrip = dataSource.apiService.updateBulkPickup(requestBody)
            dataSource.tripPreferences.lastTripResponse = TripDetail.prepareTripResponse(updateBulkTrip)
            // apply returns the DAO itself, so the save happens before the pending trips are read
            // back; an empty read gives a 404.
            val savedTrip = dataSource.appDatabase.tripDao().apply { saveTrip(updateBulkTrip) }.getPendingTrips().firstOrNull()
                    ?: throw ApiServiceException(404, "Trip details not found")
            TripDetail.validateTripDetail(savedTrip, dataSource.tripPreferences)
            // A null tripId pushes Trip Created By Driver, any other value pushes Trip Assigned By
            // Driver, with the same properties.
            when (tripId) {
                null -> dataSource.ctPushEvent("Trip Created By Driver", mutableMapOf(
                        "Trip Number" to updateBulkTrip.tripNumber,
                        "Total Packages" to list.size,
                        "Is Bulk Pick" to true,
                        "Pickup Hub ID" to pickupHubId,
                        "Drop-off Hub ID" to dropOffHubId)
                )
                else -> dataSource.ctPushEvent("Trip Assigned By Driver", mutableMapOf(
                        "Trip Number" to updateBulkTrip.tripNumber,
                        "Total Packages" to list.size,
                        "Is Bulk Pick" to true,
                        "Pickup Hub ID" to pickupHubId,
                        "Drop-off Hub ID" to dropOffHubId)
                )
            }
            savedTrip
        }
    }

    suspend fun saveNotification(detail: NotificationDetail) {
        dataSource.appDatabase.notificationDao().insert(detail)
    }

    suspend fun getNotifications(): ResultState<List<NotificationInfo>> {
        return networkCall {
            // calculateDuration runs on each notification before the list is returned.
            dataSource.apiService.getNotifications().onEach {
                it.calculateDuration()
            }
        }
    }

    suspend fun getNotificationDetail(notificationId: Int): ResultState<NotificationInfo> {
        return networkApiCall {
            // The detail response is searched for the requested id; a missing entry gives a 404.
            dataSource.apiService.getNotificationDetails(notificationId)
                    .firstOrNull { it.id == notificationId }
                    ?.apply { calculateDuration() }
                    ?: throw ApiServiceException(404, "Message not found")
        }
    }

    suspend fun makeReadNotification(notificationId: Int): ResultState<SuccessResponse> {
        return networkCall { dataSource.apiService.makeReadNotification(notificationId) }
    }

    suspend fun saveOfflineLocationSync(offlineData: OfflineLocation): Long {
        return dataSource.appDatabase.tripDao().saveOffline(offlineData)
    }

    suspend fun getSuspendOfflineLocations(): List<OfflineLocation> {
        return dataSource.appDatabase.tripDao().allSuspendOfflineLocations()
    }

    suspend fun deleteSuspendOfflineLocations(): Int {
        return try {
            // Any delete failure is reported as 0 rows; the DAO's count is converted to Int.
            dataSource.appDatabase.tripDao().deleteSuspendOfflineLocations().toInt()
        } catch (e: Exception) {
            0
        }
    }

    suspend fun getTos(): ResultState<TOSResponse> = networkCall {
        val tosResponse = dataSource.apiService.getTos()
        // validateData receives the base URL before the response is returned.
        tosResponse.validateData(dataSource.baseUrl)
        return@networkCall tosResponse
    }

    suspend fun updateTos(): ResultState<ResponseBody> {
        // Both terms-of-service methods send the same driver_tos Accepted body; this one flags the
        // driver record for the session userId.
        return networkCall {
            val jsonObj = JsonObject()
            jsonObj.addProperty("driver_tos", "Accepted")
            val responseBody = dataSource.apiService.updateTos(jsonObj)
            dataSource.appDatabase.userDao().updateTos(dataSource.sessionManager.userId, true)
            return@networkCall responseBody
        }
    }

    suspend fun updateFoTos(): ResultState<ResponseBody> {
        // Same request as updateTos, but the fleet owner record is flagged locally.
        return networkCall {
            val jsonObj = JsonObject()
            jsonObj.addProperty("driver_tos", "Accepted")
            val responseBody = dataSource.apiService.updateTos(jsonObj)
            dataSource.appDatabase.userDao().updateFoTos(dataSource.sessionManager.userId, true)
            return@networkCall responseBody
        }
    }

    suspend fun getTds(): ResultState<String> = networkCall {
        // The body is read as UTF-8 and logged in full before the check.
        val htmlData =
            dataSource.apiService.getTds().byteStream().readBytes().toString(Charsets.UTF_8)
        Log.d("DataRepo", "htmlData $htmlData")
        // Only content containing the exact lowercase "<html>" tag is accepted; for example,
        // "<html lang=...>" alone fails and gives a 500.
        if (htmlData.contains("<html>"))
            return@networkCall htmlData
        else
            throw ApiServiceException(500, "Invalid html content")
    }


    suspend fun updateUploadStatus(id: String, uploadStatus: PODModel.UploadStatus) {
        // The upload status is stored as its gson JSON string.
        dataSource.appDatabase.tripDao().updatePODStatus(id, gson.toJson(uploadStatus))
    }

    suspend fun getInAppNotifications(): ResultState<List<InAppForm>> {
        return networkApiCall {
            // Events are requested in the selected in-app language and each form is validated
            // against the base URL.
            val lang = dataSource.sessionManager.selectedInAppLanguage.languageCode
            val inAppForms = dataSource.apiService.getEvents(lang)
            inAppForms.forEach { it.validateData(dataSource.baseUrl) }
            return@networkApiCall inAppForms
        }
    }

    suspend fun submitForm(formJson: JsonObject): ResultState<ResponseBody> {
        // Form submission is done by a closure object given the form and this repository.
        return networkApiCall(DataRepositorySubmitFormClosure2(formJson, this))
    }

    suspend fun updatePaymentStatus(id: Long, paymentMode: String, paymentStatus: String): ResultState<Int> {
        return try {
            // Local database update only; any exception becomes an Error through
            // validateApiException.
            val paymentStatusResult = dataSource.appDatabase.tripDao().updatePaymentStatus(id, paymentMode, paymentStatus)
            ResultState.Success(paymentStatusResult)
        } catch (exception: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(exception))
        }
    }

    suspend fun fetchShipmentPaymentRequest(orderModel: OrderModel): ResultState<JSONObject> {
        return networkApiCall {
            // The gson response is converted to an org.json JSONObject through its string form; a
            // null order number fails on !!.
            JSONObject(dataSource.apiService.preparePayRequest(orderModel.number!!).toString())
        }
    }

    suspend fun updateObronexTransaction(orderModel: OrderModel, jsonObject: JSONObject): ResultState<ResponseBody> {
        // The order number is read with !! outside the wrapper, so a null number throws to the
        // caller.
        val shipmentNumber = orderModel.number!!
        val result = networkApiCall {
            dataSource.apiService.updateObronexTransaction(shipmentNumber, JsonParser.parseString(jsonObject.toString()).asJsonObject)
        }
        return when (result) {
            is ResultState.Success -> {
                // On success the model is marked Paid with its payment mode, the change is
                // persisted, and any saved transaction details for this shipment are removed; the
                // persisted status result is not checked.
                orderModel.paymentStatus = "Paid"
                orderModel.paymentMode = "Obronex"
                updatePaymentStatus(orderModel.id, orderModel.paymentMode!!, orderModel.paymentStatus!!)
                dataSource.tripPreferences.removeTransactionDetails(shipmentNumber)
                result
            }
            is ResultState.Error -> {
                // failed updates keep the transaction details in the trip preferences
                dataSource.tripPreferences.saveTransactionDetails(shipmentNumber, jsonObject.toString())
                result
            }
            else -> result
        }
    }

    suspend fun deletePOD(orderNumber: String): Int {

        // Any delete failure is reported as 0 rows.
        return try {
            val dao = dataSource.appDatabase.tripDao()
            dao.deletePodByOrderNumber(orderNumber)
        } catch (e: Exception) {
            0
        }
    }

    suspend fun updateYardActivity(qrCode: String, location: Location? = null, yardEvent: String, online: Boolean = true): ResultState<CheckInResponse> {
        // location defaults to null and online to true; all arguments go into the closure object
        // that sends the request.
        return networkCall(
                DataRepositoryUpdateYardActivityClosure2(qrCode, yardEvent, location, this, online)
        )
    }

    suspend fun getBankAccountDetails(): ResultState<BankAccountDetail> {
        return networkCall {
            val detail = dataSource.apiService.getBankAccountDetails()
            // A missing account number is reported as an error carrying the fleet owner flag
            if (detail.accountNumber.isNullOrEmpty()) {
                val errorBody = JSONObject()
                errorBody.put("has_fleet_owner", detail.hasFleetOwner)
                errorBody.put("fleet_owner_name", null)

                val exception = ApiServiceException(HttpURLConnection.HTTP_BAD_REQUEST, "Account not found")
                exception.errorBody = errorBody.toString()
                throw exception
            } else {
                detail
            }
        }
    }

    suspend fun saveBankAccountDetails(
        bankAccountDetail: BankAccountDetail,
        isUpdate: Boolean
    ): ResultState<JsonObject> {

        // The request carries account number, IFSC code and bank name.
        val result = networkCall {
            val jsonObject = JsonObject()

            jsonObject.addProperty("bank_account_number", bankAccountDetail.accountNumber)
            jsonObject.addProperty("ifsc_code", bankAccountDetail.ifscCode)
            jsonObject.addProperty("bank_name", bankAccountDetail.bankName)

            dataSource.apiService.saveBankDetails(jsonObject)
        }

        // The event name depends on isUpdate and the outcome: a failed update pushes
        // bank_account_update_failed with the exception's statusCode, while a successful add
        // pushes bank_account_added with 200.
        if (result is ResultState.Success) {
            val statusCode = mutableMapOf("status_code" to HttpURLConnection.HTTP_OK)

            val eventName = if (isUpdate) "bank_account_updated"
            else "bank_account_added"

            dataSource.ctPushEvent(eventName, statusCode)
        } else if (result is ResultState.Error) {
            val statusCode = mutableMapOf("status_code" to result.exception.statusCode)

            val eventName = if (isUpdate) "bank_account_update_failed"
            else "bank_account_add_failed"

            dataSource.ctPushEvent(eventName, statusCode)
        }
        return result
    }

    suspend fun getBankDetails(ifscCode: String): ResultState<BankDetails> {
        return networkCall {
            // Looked up through ifscService rather than the main API service.
            dataSource.ifscService.getBankDetails(ifscCode)
        }
    }

    /**
     * Module-visible entry points to the private extensions below, one for JSON bodies and one for
     * multipart forms.
     */
    internal suspend fun addLocationDetails(jsonObject: JsonObject) = jsonObject.addLocationDetails()

    internal suspend fun addLocationDetails(builder: MultipartBody.Builder) = builder.addLocationDetails()

    // Without cached location details the stored JSON is used; otherwise the address is resolved first
    private suspend fun JsonObject.addLocationDetails() {
        // Without cached details, the stored JSON string goes through toJsonTree as is.
        val locationDetails = dataSource.sessionManager.locationDetails
        if (locationDetails == null) {
            add("location_details", gson.toJsonTree(dataSource.sessionManager.locationDetailsAsJson))
        } else {
            // Missing coordinates fall back to 0.0 for the address lookup. The address is set on
            // the locationDetails object, which is then serialised and parsed back so it nests as
            // a JSON object.
            val lat = locationDetails.mLatitude ?: 0.0
            val long = locationDetails.mLongitude ?: 0.0
            locationDetails.address = dataSource.awaitAddressByLocation(lat = lat, lng = long)
            add("location_details", JsonParser.parseString(gson.toJson(locationDetails)))
        }
    }

    private suspend fun MultipartBody.Builder.addLocationDetails():
            MultipartBody.Builder {

        // Multipart counterpart with the same split: the details are sent as one JSON text part,
        // and the builder is returned so calls can chain, as in uploadTripPod.
        val locationInfo = dataSource.sessionManager.locationDetails
        if (locationInfo == null) {
            // Without cached details, the stored string is sent through toString, so a null value
            // becomes the text "null".
            addFormDataPart("location_details",
                dataSource.sessionManager.locationDetailsAsJson.toString())
        } else {
            // Missing coordinates fall back to 0.0, and the looked-up address is set on
            // locationInfo before it is serialised.
            val address = dataSource.awaitAddressByLocation(lat = locationInfo.mLatitude ?: 0.0,
                lng = locationInfo.mLongitude ?: 0.0)
            locationInfo.address = address
            addFormDataPart("location_details", gson.toJson(locationInfo).toString())
        }
        return this
    }
}
