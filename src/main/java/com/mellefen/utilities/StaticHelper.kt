/*
 * Stateless helpers that build a readable device name, measure the distance between two map
 * points, resolve endpoint paths against a base URL, and turn multipart request bodies into text
 * for logs and Crashlytics. The URL helpers rely on isAbsoluteUrl to decide when an endpoint is
 * returned unchanged. recordErrorLog depends on parseMultipart, and both swallow their failures.
 */
package com.mellefen.utilities

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.Log

import com.mellefen.R
import com.mellefen.preferences.SessionManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.net.URI
import java.util.HashMap
import java.util.Locale

import okhttp3.MultipartBody

import okio.Buffer

object StaticHelper {
    const val TAG = "StaticHelper"
    /**
     * Get device Name.
     *
     * @return device name.
     */
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            var model = Build.MODEL
            // The check is case-sensitive: manufacturer "Google" with model "Google Pixel" yields
            // "Google Pixel", while "samsung" with "SM-G991B" yields "Samsung SM-G991B".
            if (model.startsWith(manufacturer)) {
                if (model.isNotEmpty()) {
                    model = model[0].run { if (isLowerCase()) titlecase(Locale.ENGLISH) else toString() } + model.substring(1)
                }
            } else {
                var defaultModel = manufacturer
                if (manufacturer.isNotEmpty()) {
                    defaultModel = manufacturer[0].run { if (isLowerCase()) titlecase(Locale.ENGLISH) else toString() } + manufacturer.substring(1)
                }
                model = "$defaultModel $model"
            }
            return model
        }


    /**
     * distanceTo returns metres as a Float; the provider strings given to Location are only
     * labels.
     */
    fun getDistanceInMeter(locationA: LatLng, locationB: LatLng): Double {
        val startPoint = Location("locationA")
        startPoint.latitude = locationA.latitude
        startPoint.longitude = locationA.longitude

        val endPoint = Location("locationB")
        endPoint.latitude = locationB.latitude
        endPoint.longitude = locationB.longitude

        return startPoint.distanceTo(endPoint).toDouble()
    }

    fun getUrlWithOutPrefix(context: Context, sessionManager: SessionManager, endPoint: String): String {

        // A null custom URL falls back to the resource here, and an empty one falls back in the
        // else branch below, so the result never starts from an empty base.
        val baseUrl = sessionManager.customBaseUrl ?: context.resources.getString(R.string.base_url)

        return if (baseUrl.isNotEmpty()) {
            baseUrl + endPoint
        } else {
            context.resources.getString(R.string.base_url) + endPoint
        }

    }


    /**
     * Only URIs with a scheme count as absolute; a string that URI cannot parse throws, and the
     * exception is printed and treated as relative.
     */
    private fun isAbsoluteUrl(urlStr: String): Boolean {
        try {
            Log.d(TAG, "Yes, i am urlStr! :${urlStr}")
            val uri = URI(urlStr)
            if (uri.isAbsolute) {
                Log.d(TAG, "Yes, i am absolute! :${urlStr}")
                return true
            } else {
                Log.d(TAG, "Ohh noes, it's a relative URI! :${urlStr}")
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        return false
    }

    /**
     * Absolute endpoints pass through untouched; relative ones get the same base-URL choice as
     * getUrlWithOutPrefix.
     */
    fun getAbsoluteUrl(context: Context, sessionManager: SessionManager, endPoint: String): String {
        if (isAbsoluteUrl(endPoint)) {
            return endPoint
        }

        val baseUrl = sessionManager.customBaseUrl ?: context.resources.getString(R.string.base_url)

        return if (baseUrl.isNotEmpty()) {
            baseUrl + endPoint
        } else {
            context.resources.getString(R.string.base_url) + endPoint
        }

    }

    fun getAbsoluteUrl(customBaseUrl: String, endPoint: String): String {
        return if (!isAbsoluteUrl(endPoint)) {
            customBaseUrl + endPoint
        } else {
            endPoint
        }
    }


    fun getUrl(baseUrl: String?, urlPath: String?): String? {
        return try {
            if (urlPath.isNullOrEmpty()) {
                null
            } else if (urlPath.startsWith("http")) {
                urlPath
            } else if (baseUrl.isNullOrEmpty()) {
                null
            } else {
                val isBaseUrlEndedWithSlash = baseUrl[baseUrl.length - 1] == '/' && baseUrl.length > 1
                val isUrlPathStartWithSlash = urlPath[0] == '/' && urlPath.length > 1
                if (isBaseUrlEndedWithSlash) {
                    if (isUrlPathStartWithSlash) {
                        baseUrl + urlPath.subSequence(1, urlPath.length) // Remove leading slash from the path
                    } else {
                        baseUrl + urlPath
                    }
                } else {
                    if (isUrlPathStartWithSlash) {
                        baseUrl + urlPath
                    } else {
                        "$baseUrl/$urlPath"
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each part's key comes from the text after the first '=' in content-disposition, cut at ';'
     * and unquoted: form-data; name="user"; filename="a.png" gives user. Parts with the same name
     * overwrite each other, and any error returns "", because parsedMessage is only set after the
     * loop finishes.
     */
    private fun parseMultipart(multipartBody: MultipartBody): String {
        var parsedMessage = ""
        try {
            val parts = multipartBody.parts
            val map: MutableMap<String, String> =
                HashMap()

            for (part in parts) {
                val headers = part.headers
                val name =
                    headers?.get("content-disposition")?.split("=")?.get(1)?.substringBefore(";")?.replace("\"", "") ?: ""
                val keys: Set<String>? = headers?.names()
                print(keys)
                val body = part.body
                val buffer = Buffer()
                // Copies the whole part body into memory to read it as UTF-8, which is why
                // OutOfMemoryError is caught.
                body.writeTo(buffer)
                map[name] = buffer.readUtf8()
            }
            parsedMessage = map.toString()
        } catch (ignored: OutOfMemoryError) {
        } catch (e: Exception) {
        }
        return parsedMessage
    }

    fun recordErrorLog(key: String, builder: MultipartBody.Builder) {
        try {
            // OkHttp's build throws when no parts were added; the Exception handler catches that,
            // and nothing is sent.
            val value = parseMultipart(builder.build())
            Log.e(TAG, """RecordErrorLog -  
                |Key -> $key 
                |Value -> $value""".trimMargin())
            // The same text is both the custom key's value and a log line in the next crash
            // report.
            Firebase.crashlytics.setCustomKey(key, value)
            Firebase.crashlytics.log(value)
        } catch (ignored: OutOfMemoryError) {
            ignored.printStackTrace()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }
}
