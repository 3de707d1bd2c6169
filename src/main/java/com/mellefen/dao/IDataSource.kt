/*
 * Gathers in one contract the dependencies and device state that repositories use: string lookup,
 * CleverTap, session and trip storage, network services, the database and connectivity or location
 * status. Callers reach every collaborator through this interface.
 */
package com.mellefen.dao

import android.content.ContentResolver
import android.content.res.AssetManager
import android.location.Location
import android.net.Uri
import com.mellefen.clevertap.ICleverTap
import com.mellefen.db.AppDatabase
import com.mellefen.model.location.DeviceInfoModel
import com.mellefen.network.ApiService
import com.mellefen.network.AuthService
import com.mellefen.network.IfscService
import com.mellefen.network.MQTTClient
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.google.gson.JsonObject
import java.io.File
import okhttp3.OkHttpClient

interface IDataSource: IStringRes, ICleverTap {

    val sessionManager: SessionManager

    val tripPreferences: TripPreference

    val contentResolver: ContentResolver

    val apiService: ApiService

    val ifscService: IfscService

    val mqttClient: MQTTClient

    /**
     * Nullable, so callers must handle a missing asset manager.
     */
    val assetManager: AssetManager?

    val baseUrl: String

    val appDatabase: AppDatabase

    val deviceInfo: DeviceInfoModel

    /**
     * Nullable, so callers need a fallback when no location is known.
     */
    val currentLocation: Location?

    val isLocationEnabled: Boolean

    val isNetworkConnected: Boolean

    val isAirplaneModeOn: Boolean

    val cacheDir: File?

    val provideLoginFormJson: JsonObject

    /**
     * Suspends until an address for the coordinates is resolved. A null result has to be handled
     * by the caller.
     */
    suspend fun awaitAddressByLocation(lat: Double, lng: Double): String?

    fun toFile(uri: Uri): File?

    fun getAuthService(callback: ((OkHttpClient.Builder) -> Unit)? = null): AuthService
}
