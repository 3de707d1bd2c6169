/*
 * Declares the Retrofit endpoints for driver account creation, OTP, login, sign-up and password
 * reset, plus the state, city and supply-source lookups. Each is a suspend call, so HTTP failures
 * reach the caller as exceptions such as HttpException. Requests go as raw JsonObject bodies, so
 * the caller builds the field names.
 */
package com.mellefen.network

import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.user.City
import com.mellefen.model.user.State
import com.mellefen.model.user.SupplySource
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthService {

    /**
     * The leading slash makes each path resolve from the host root, which drops any path part of
     * the base URL.
     */
    @POST("/api/drivers/v4/partner/create")
    suspend fun createUser(@Body request: JsonObject): OTPResponse

    @POST("/api/drivers/v4/otp/verify")
    suspend fun verifyOtp(@Body jsonObject: JsonObject): SuccessResponse

    @POST("/api/drivers/v4/reset/otp")
    suspend fun sendOtp(@Body request: JsonObject): ResponseBody

    @POST("/api/drivers/v4/login/otp")
    suspend fun sendLoginOtp(@Body request: JsonObject): ResponseBody

    /**
     * Returns an untyped JsonObject, so the caller reads the response fields by name.
     */
    @POST("/api/drivers/v4/login")
    suspend fun userLogin(
        @Body request: JsonObject
    ): JsonObject

    @POST("/api/drivers/v4/signup")
    suspend fun signUp(
        @Body request: JsonObject
    ): ResponseBody

    @POST("/api/drivers/v4/password/reset")
    suspend fun resetPassword(
        @Body request: JsonObject
    ): SuccessResponse

    @GET("/api/city/list")
    suspend fun cities(): List<City>

    @GET("/api/state")
    suspend fun states(): List<State>

    @GET("/api/driver/sourceoptions")
    suspend fun supplySource(): List<SupplySource>

    /**
     * Overloads cities(). The state id fills the path segment, so state 7 requests
     * /api/state/7/city.
     */
    @GET("/api/state/{state_id}/city")
    suspend fun cities(@Path("state_id") stateId: Int): List<City>
}
