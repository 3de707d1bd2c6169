/*
 * Builds two Retrofit services with the same setup but different interceptors: ApiService uses
 * AuthTokenInterceptor and AuthService uses UnAuthInterceptor, and both interceptors get the
 * SessionManager from AppModule. The services share one lenient Gson converter and the base URL
 * from resources. Each service has its own OkHttp client with 120-second timeouts, redirect
 * following and no automatic retry on connection failure. Each client also runs a Sentry
 * interceptor after the session interceptor. Every provider is a singleton, so each client and
 * service is built once per component.
 */
package com.mellefen.di

import android.app.Application

import com.mellefen.R
import com.mellefen.network.ApiService
import com.mellefen.network.AuthService
import com.mellefen.network.AuthTokenInterceptor
import com.mellefen.network.UnAuthInterceptor
import com.mellefen.preferences.SessionManager
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import dagger.Module
import dagger.Provides

import io.sentry.okhttp.SentryOkHttpInterceptor

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides dependencies which will have objects with Application-specific lifecycle.
 */

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideAuthInterceptor(sessionManager: SessionManager): AuthTokenInterceptor {
        return AuthTokenInterceptor(sessionManager)
    }

    @Provides
    @Singleton
    fun provideUnAuthInterceptor(sessionManager: SessionManager): UnAuthInterceptor {
        return UnAuthInterceptor(sessionManager)
    }

    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory {
        // Lenient strictness lets Gson accept malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        val builder = GsonBuilder()
            .setStrictness(Strictness.LENIENT)
        return GsonConverterFactory.create(builder.create())
    }

    @Provides
    @Singleton
    fun provideApiService(
        application: Application,
        authTokenInterceptor: AuthTokenInterceptor,
        gsonConverterFactory: GsonConverterFactory
    ): ApiService {
        // Application interceptors run in the order they are added, so the Sentry interceptor sees
        // the request after the auth interceptor has changed it.
        val okHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(authTokenInterceptor)
            .addInterceptor( SentryOkHttpInterceptor())
            .retryOnConnectionFailure(false)
            .build()
        // Retrofit rejects a base URL that does not end in a slash, and resolves relative endpoint
        // paths against it.
        val retrofit = Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthService(
        application: Application,
        unAuthInterceptor: UnAuthInterceptor,
        gsonConverterFactory: GsonConverterFactory
    ): AuthService {
        val okHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(unAuthInterceptor)
            .addInterceptor( SentryOkHttpInterceptor())
            .retryOnConnectionFailure(false)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
        return retrofit.create(AuthService::class.java)
    }
}
