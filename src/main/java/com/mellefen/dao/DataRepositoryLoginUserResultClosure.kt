/*
 * Logs a user in and sets up the app session for the role the request names. It builds the login
 * form from the data source's base JSON, adding the push token, saved location, role flag and
 * whichever credentials the request carries, then posts it to the auth service. The response is
 * parsed as a fleet owner or a driver. That result is pushed to profile tracking, the MQTT client,
 * Crashlytics and Analytics, and is stored in the Room DAO and the session manager. A sign-up or
 * login event is then logged, and the typed UserDetail is returned.
 */
package com.mellefen.dao

import android.os.Bundle
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.UserDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.network.MQTTClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonParser

internal class DataRepositoryLoginUserResultClosure(
    private val loginRequest: LoginRequest,
    private val repository: DataRepository
) : suspend () -> UserDetail {

    override suspend fun invoke(): UserDetail {
        val firebaseAnalytics = Firebase.analytics
        val isDriver = loginRequest.isDriver

        // A missing FCM token does not block the login
        val fcmToken = try {
            repository.fcmToken()
        } catch (ignore: Exception) {
            null
        }

        // The saved location is a JSON string. When none is saved, locationDetailsJson stays null,
        // and Gson's toJsonTree(null) gives a JSON null, so the location_details key is still
        // sent.
        val savedLocationDetails = repository.dataSource.sessionManager.locationDetailsAsJson

        var locationDetailsJson = savedLocationDetails?.let { locationDetails ->
            JsonParser.parseString(locationDetails)
        }

        // The form starts from the data source's base JSON, and each addProperty or add below
        // replaces any key of the same name already in it.
        val jsonObject = repository.dataSource.provideLoginFormJson

        jsonObject.addProperty("fcm_id", fcmToken.toString())

        jsonObject.add(
            "location_details",
            repository.gson.toJsonTree(locationDetailsJson)
        )

        // The server's flag is the inverse of the request's: a driver login sends "false" and a
        // fleet owner login sends "true".
        jsonObject.addProperty(
            "is_vendor",
            isDriver.not().toString()
        )

        // Each optional credential is added only when it is present, so both null and an empty
        // string leave the key out of the form.
        if (!loginRequest.mobileNumber.isNullOrEmpty()) {
            jsonObject.addProperty("username", loginRequest.mobileNumber)
        }
        if (loginRequest.callVerified) {
            jsonObject.addProperty("is_verified", "true")
        }
        if (!loginRequest.pinCode.isNullOrEmpty()) {
            jsonObject.addProperty("password", loginRequest.pinCode)
        }
        if (!loginRequest.otp.isNullOrEmpty()) {
            jsonObject.addProperty("otp", loginRequest.otp)
        }
        // A QR code is sent only for drivers, even if a fleet owner request carries one.
        if (isDriver && !loginRequest.qrCode.isNullOrEmpty()) {
            jsonObject.addProperty("qr_code", loginRequest.qrCode)
        }

        // The same raw response is parsed into a different model type depending on the role the
        // request asked for, not on anything in the response.
        val userldentifierJson = repository.dataSource.getAuthService().userLogin(jsonObject)

        val userDetail: UserDetail
        if (isDriver.not()) {
            val vendorDetail: FleetOwnerDetail = repository.gson.fromJson(
                userldentifierJson,
                FleetOwnerDetail::class.java
            )

            repository.dataSource.onUserLogin(
                FleetOwnerDetail.prepareCleverTapProfile(
                    vendorDetail,
                    repository.dataSource.sessionManager,
                    repository.dataSource
                )
            )

            // Fleet owner logins set the MQTT user id to null, while the driver branch sets it to
            // the driver's id.
            MQTTClient.USER_ID = null
            Firebase.crashlytics.setUserId(vendorDetail.id.toString())
            firebaseAnalytics.setUserId(vendorDetail.id.toString())
            FleetOwnerDetail.setUserProperties(
                firebaseAnalytics,
                vendorDetail,
                repository.dataSource.sessionManager
            )

            // The fleet owner detail is written to the database before the session credentials and
            // saved number are updated, so both stores hold the new user once this branch ends.
            repository.dataSource.appDatabase.userDao().saveVendorDetail(vendorDetail)
            userDetail = UserDetail.FleetOwner(vendorDetail)

            repository.dataSource.sessionManager.saveVendorCredentials(vendorDetail)
            repository.dataSource.sessionManager.savedFleetOwnerNumber = loginRequest.mobileNumber
        } else {
            // Driver branch: the same steps as the fleet owner branch, using the driver model and
            // the driver-specific DAO and session fields.
            val driverDetail: DriverDetail = repository.gson.fromJson(
                userldentifierJson,
                DriverDetail::class.java
            )

            repository.dataSource.onUserLogin(
                DriverDetail.prepareCleverTapProfile(
                    driverDetail,
                    repository.dataSource.sessionManager,
                    repository.dataSource
                )
            )

            MQTTClient.USER_ID = driverDetail.id
            Firebase.crashlytics.setUserId(driverDetail.id.toString())
            firebaseAnalytics.setUserId(driverDetail.id.toString())
            DriverDetail.setUserProperties(
                firebaseAnalytics,
                driverDetail,
                repository.dataSource.sessionManager
            )

            repository.dataSource.appDatabase.userDao().saveDriverDetail(driverDetail)

            repository.dataSource.sessionManager.saveDriverCredentials(driverDetail)
            repository.dataSource.sessionManager.savedDriverNumber = loginRequest.mobileNumber

            userDetail = UserDetail.Driver(driverDetail)
        }

        // The comparison is exact and case-sensitive. Any other value, including null, takes the
        // login path and fires the login events instead.
        if (loginRequest.loginBy == "SIGN_UP") {
            repository.dataSource.ctPushEvent(
                "Signed Up", mutableMapOf(
                    Pair("Is Driver", isDriver)
                )
            )
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.METHOD,
                if (isDriver) "Driver"
                else "Fleet Owner"
            )
            bundle.putBoolean("is_driver", isDriver)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        } else {
            // The login event also records how the login was made and where the number came from.
            // Both values are passed as they are, even when null.
            val map = mutableMapOf<String, Any?>()

            map["Is Driver"] = isDriver
            map["Login By"] = loginRequest.loginBy
            map["Pick Number From"] = loginRequest.pickNumberFrom

            repository.dataSource.ctPushEvent("User Logged In", map)
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.METHOD,
                if (isDriver) "Driver"
                else "Fleet Owner"
            )

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
        }
        // The result is returned only after storage and analytics have finished. If the service
        // call or parsing throws, no event is logged and nothing is saved.
        return userDetail
    }
}
