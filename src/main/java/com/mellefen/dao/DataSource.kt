/*
 * Implements IDataSource on top of an Android Context, turning context lookups, shared singletons
 * and helper extensions into properties and calls for the repositories. Nearly every property is a
 * getter evaluated on each access, so callers get the current session settings, location or
 * timestamp rather than a cached value. Several members cast the context to MyApplication, so this
 * class expects the application context. Analytics calls go through CleverTapHelper.
 */
package com.mellefen.dao

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.location.Location
import android.net.Uri
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.db.AppDatabase
import com.mellefen.extension.awaitAddressByLocation
import com.mellefen.extension.getAppUniqueId
import com.mellefen.extension.getBatteryInfo
import com.mellefen.extension.getDeviceDetails
import com.mellefen.extension.locationEnabled
import com.mellefen.extension.isAirplaneModeOn
import com.mellefen.extension.isInternetConnected
import com.mellefen.model.location.DeviceInfoModel
import com.mellefen.network.ApiRetrofit
import com.mellefen.network.ApiService
import com.mellefen.network.AuthService
import com.mellefen.network.IfscService
import com.mellefen.network.MQTTClient
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.utilities.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import javax.inject.Inject
import okhttp3.OkHttpClient

class DataSource @Inject constructor(private val context: Context) : IDataSource {

    /**
     * A custom base URL saved in the session takes precedence over the base_url string resource.
     */
    override val baseUrl: String
        get() = sessionManager.customBaseUrl ?: context.getString(R.string.base_url)

    override val appDatabase: AppDatabase
        get() = AppDatabase.getInstance(context)

    override val sessionManager: SessionManager
        get() = SessionManager.getInstance(context)

    override val tripPreferences: TripPreference
        get() = TripPreference.getInstance(context)

    override val assetManager: AssetManager
        get() = context.assets

    override val contentResolver: ContentResolver
        get() = context.contentResolver

    override val cacheDir: File
        get() = context.cacheDir

    /**
     * The unchecked cast throws ClassCastException if the injected context is not MyApplication.
     */
    override val mqttClient: MQTTClient
        get() = (context as MyApplication).getMQTTClient()

    /**
     * doOnBuilder is forwarded unchanged to ApiRetrofit along with the current sessionManager.
     */
    override fun getAuthService(doOnBuilder: (OkHttpClient.Builder.() -> Unit)?): AuthService =
        ApiRetrofit.createAuthenticateService(
            AuthService::class.java,
            sessionManager,
            doOnBuilder
        )

    /**
     * ApiRetrofit.createService runs on every access of this property, with the current
     * sessionManager.
     */
    override val apiService: ApiService get() =
        ApiRetrofit.createService(ApiService::class.java, sessionManager)

    override val ifscService: IfscService get() =
        ApiRetrofit.createIfscService(IfscService::class.java)

    override val isAirplaneModeOn: Boolean get() = context.isAirplaneModeOn()

    override val isNetworkConnected: Boolean get() = context.isInternetConnected()

    override val isLocationEnabled: Boolean get() = context.locationEnabled

    /**
     * Prefers the application's live location. With any other context, it rebuilds a Location from
     * the session's saved details under the provider name MyLocation, or returns null when none
     * are saved.
     */
    override val currentLocation: Location?
        get() {
            return if (context is MyApplication) context.currentLocation
            else sessionManager.locationDetails?.toLocation("MyLocation")
        }

    override suspend fun awaitAddressByLocation(latitude: Double, longitude: Double): String? =
        context.awaitAddressByLocation(latitude, longitude)

    override fun toFile(uri: Uri): File = FileUtils.getFile(context, uri)

    /**
     * Any exception, such as an unknown resource id, yields an empty string instead of
     * propagating; the formatted overload below behaves the same way.
     */
    override fun getStringRes(id: Int): String {
        return try {
            context.getString(id)
        } catch (e: Exception) {
            ""
        }
    }

    override fun getStringRes(id: Int, vararg formatArgs: Any?): String {
        return try {
            context.getString(id, *formatArgs)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A new JSON object is built on each access. The app_code and app_version values are fixed
     * literals, while device_timestamp and device_details are read at that moment.
     */
    override val provideLoginFormJson: JsonObject get() {
        val baseJson = JsonObject()
        baseJson.addProperty("app_code", "268")
        baseJson.addProperty("app_version", "13.4.2")
        baseJson.addProperty("country_code", context.getString(R.string.country_code))
        baseJson.addProperty("isd_code", context.getString(R.string.isd_code))
        baseJson.addProperty("device_id", sessionManager.getAppUniqueId())
        baseJson.addProperty(
            "device_timestamp",
            DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        )
        baseJson.add("device_details", Gson().toJsonTree(context.getDeviceDetails()))
        return baseJson
    }

    /**
     * Pairs the current battery info with a timestamp taken at access time, so two reads can
     * differ.
     */
    override val deviceInfo: DeviceInfoModel
        get() {
            return DeviceInfoModel(
                context.getBatteryInfo(), DateTimeUtil.getCurrentTimeStamp(
                    "yyyy-MM-dd'T'HH:mm:ssZ"
                )
            )
        }

    /**
     * Pushes the profile first, then the current location only when the application has one;
     * pushProfile below follows the same order.
     */
    override fun onUserLogin(profile: Map<String, Any>) {
        val myApplication = context as MyApplication
        CleverTapHelper.onUserLogin(myApplication, profile)
        myApplication.currentLocation?.let {
            CleverTapHelper.pushCurrentLocation(myApplication, it)
        }
    }

    override fun pushProfile(profile: Map<String, Any>) {
        val myApplication = context as MyApplication
        CleverTapHelper.pushProfile(myApplication, profile)
        myApplication.currentLocation?.let {
            CleverTapHelper.pushCurrentLocation(myApplication, it)
        }
    }

    override fun fcmRegistration(fcmToken: String) =
        CleverTapHelper.registerFcmId(context, fcmToken)

    /**
     * Casts the context to MyApplication, unlike fcmRegistration, which passes the context as it
     * is.
     */
    override fun ctPushEvent(event: String, eventAction: Map<String, Any?>?) =
        CleverTapHelper.pushEvent(context as MyApplication, event, eventAction)
}
