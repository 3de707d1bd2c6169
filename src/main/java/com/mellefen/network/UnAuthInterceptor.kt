package com.mellefen.network

import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.DateTimeUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the calls made before login (sign up, OTP, login, master data): as [AuthTokenInterceptor], without the token.
 */
class UnAuthInterceptor(private val sessionManager: SessionManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Accept", "application/json")

        builder.addHeader("Accept-Language", sessionManager.selectedLanguage.languageCode)

        builder.addHeader("app_code", "268")

        builder.addHeader("app_version", "13.4.2")

        DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")?.let {
            builder.addHeader("device_timestamp", it)
        }
        return chain.proceed(builder.build())
    }
}
