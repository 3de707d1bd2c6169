/*
 * Runs as a coroutine body that checks eligibility through the repository and sends Loading, then
 * one result, to the callback. An Error whose body is JSON holding both status and message becomes
 * a Success EligibleResponse. Every other outcome, including a missing or unparsable body, is
 * forwarded as received.
 */
package com.mellefen.ui.mitra

import com.mellefen.model.mitra.EligibleResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class MitraViewModelCheckEligibleClosure(
    private val callback: (ResultState<EligibleResponse>) -> Unit,
    private val viewModel: MitraViewModel,
    private val eligibilityUrl: String?,
    private val clientId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        // A null url is sent as an empty string and a null client id as 0.
        val checkEligibleResponse: ResultState<EligibleResponse> = viewModel.mitraRepository.checkEligible(eligibilityUrl.orEmpty(), clientId
                ?: 0)
        if (checkEligibleResponse is ResultState.Error) {
            // An error body carrying status and message is a valid eligibility answer
            try {
                val errorRes: String =
                        checkEligibleResponse.exception.errorBody ?: throw NullPointerException("No Error Response")
                val jsonObject = JSONObject(errorRes)
                if (jsonObject.has("status") && jsonObject.has("message")) {
                    callback(ResultState.Success(EligibleResponse(jsonObject.getString("status"),
                            jsonObject.getString("message"))))
                } else {
                    callback(checkEligibleResponse)
                }
            } catch (e: Exception) {
                callback(checkEligibleResponse)
            }
        } else {
            callback(checkEligibleResponse)
        }
    }
}
