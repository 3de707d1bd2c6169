/*
 * Requests a payment token for one order: it emits Loading, suspends on the repository's
 * generatePaymentToken for orderNumber, and then forwards whatever ResultState returns without
 * inspecting it.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.UPITokenResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelGeneratePaymentTokenClosure(
    private val callback: (ResultState<UPITokenResponse>) -> Unit,
    private val model: TripViewModel,
    private val orderNumber: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val resultState: ResultState<UPITokenResponse> = model.dataRepository.generatePaymentToken(orderNumber)
        callback(resultState)
    }
}
