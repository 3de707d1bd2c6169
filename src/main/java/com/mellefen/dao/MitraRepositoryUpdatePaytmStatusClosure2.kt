/*
 * Sends a payment result for a booking. It first rejects any result whose RESPCODE is not "01"
 * with a not-found ApiServiceException. It then posts a JSON body holding the booking key, a
 * from_mitra flag and every string in the result bundle.
 */
package com.mellefen.dao

import android.os.Bundle
import com.mellefen.exception.ApiServiceException
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import okhttp3.ResponseBody

internal class MitraRepositoryUpdatePaytmStatusClosure2(
    private val bundle: Bundle?,
    private val mitraRepository: MitraRepository,
    private val orderNumber: String?
) : suspend () -> ResponseBody {

    override suspend fun invoke(): ResponseBody {
        // A null bundle or a missing RESPCODE never equals "01", so both are rejected too. The
        // comparison ignores case.
        if (bundle?.getString("RESPCODE").equals("01", true).not()) {
            throw ApiServiceException(HttpURLConnection.HTTP_NOT_FOUND, "Payment Failed!, Try again!")
        }
        val body = JsonObject().apply {
            addProperty("from_mitra", "true")
            addProperty("booking_key", orderNumber.toString())
        }
        // Forward every value of the payment result bundle
        bundle?.keySet()?.forEach { key ->
            body.addProperty(key, bundle.getString(key))
        }
        return mitraRepository.dataSource.apiService.updatePaytmStatus(body)
    }
}
