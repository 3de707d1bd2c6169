/*
 * Registers a user by building a registration request from the sign-up form and the session's
 * location details. The request is serialized with the repository's Gson into a JsonObject and
 * posted through the auth service's sign-up call, which returns the raw response body.
 */
package com.mellefen.dao

import com.mellefen.model.auth.RegisterRequest
import com.mellefen.model.auth.SignUpRequest
import com.google.gson.JsonObject
import okhttp3.ResponseBody

internal class DataRepositorySignUpClosure2(
        private val signUpRequest: SignUpRequest,
        private val repository: DataRepository
) : suspend () -> ResponseBody {

    /**
     * isVendor is always the negation of isDriver, so each request carries exactly one of the two
     * roles.
     */
    override suspend fun invoke(): ResponseBody =
            RegisterRequest(
                    signUpRequest.countryCode,
                    repository.dataSource.sessionManager.locationDetails,
                    signUpRequest.isdCode,
                    city = signUpRequest.city?.name,
                    isDriver = signUpRequest.isDriver,
                    phoneNumber = signUpRequest.phoneNumber,
                    isVendor = !signUpRequest.isDriver,
                    sendOtp = signUpRequest.sendOtp
            ).apply {
                signUpRequest.fleetInviteCode?.run {
                    // A null or empty invite code leaves the request's fleetInviteCode as the
                    // constructor set it.
                    if (isNotEmpty()) {
                        fleetInviteCode = signUpRequest.fleetInviteCode
                    }
                }
            }.let {
                repository.dataSource.getAuthService().signUp(repository.gson.toJsonTree(it) as JsonObject)
            }
}
