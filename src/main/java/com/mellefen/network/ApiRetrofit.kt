/*
 * Builds Retrofit services on demand. createService adds the token interceptor,
 * createAuthenticateService adds the pre-login interceptor plus an optional client hook, and
 * createIfscService adds neither and uses the IFSC URL. Each call makes a new OkHttpClient and
 * Retrofit and reads the base URL only at that moment, so a later change to the URL leaves
 * services already built unchanged.
 */
package com.mellefen.network

import com.mellefen.preferences.SessionManager
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services outside dependency injection, in the way di/NetworkModule does,
 * against the base URL that [SessionManager.baseUrl] gives.
 */
object ApiRetrofit {

    /** Where IFSC codes are looked up. */
    var ifscBaseUrl = "https://ifsc.razorpay.com/"

    fun <T> createService(service: Class<T>, sessionManager: SessionManager): T =
        create(service, sessionManager.baseUrl, AuthTokenInterceptor(sessionManager), null)

    fun <T> createAuthenticateService(
        service: Class<T>,
        sessionManager: SessionManager,
        doOnBuilder: ((OkHttpClient.Builder) -> Unit)?
    ): T = create(service, sessionManager.baseUrl, UnAuthInterceptor(sessionManager), doOnBuilder)

    fun <T> createIfscService(service: Class<T>): T = create(service, ifscBaseUrl, null, null)

    private fun <T> create(
        service: Class<T>,
        baseUrl: String,
        interceptor: Interceptor?,
        doOnBuilder: ((OkHttpClient.Builder) -> Unit)?
    ): T {
        // Waits up to 120 seconds each to connect, write and read, and does not retry a failed
        // connection.
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
        interceptor?.let { builder.addInterceptor(it) }
        // The hook runs after the interceptor has been added, so any interceptors it adds come
        // later in the chain.
        doOnBuilder?.invoke(builder)
        // Retrofit rejects a base URL whose path does not end in a slash. The lenient Gson accepts
        // loosely formed JSON.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
            .build()
            .create(service)
    }
}
