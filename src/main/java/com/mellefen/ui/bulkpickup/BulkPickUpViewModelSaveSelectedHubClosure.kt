/*
 * Saves the chosen hub through the view model's repository as a suspend block, sending Loading to
 * the callback first and then the save result unchanged.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.model.order.HubDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class BulkPickUpViewModelSaveSelectedHubClosure(
    private val callback: (ResultState<Long>) -> Unit,
    private val viewModel: BulkPickUpViewModel,
    private val hubDetail: HubDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val response = viewModel.dataRepository.saveHub(hubDetail)
        callback(response)
    }
}
