/*
 * Retrofit lookup that uses the IFSC code as the whole path and returns the bank details.
 */
package com.mellefen.network

import com.mellefen.model.bank.BankDetails
import retrofit2.http.GET
import retrofit2.http.Path

interface IfscService {

    @GET("/{ifscCode}")
    suspend fun getBankDetails(@Path("ifscCode") ifscCode: String): BankDetails
}
