/*
 * Runs a duty status update through the view model's repository, passes its result to the
 * callback, then clears the view model's loading flag after a pause.
 */
package com.mellefen.ui.activity

import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MainViewModelChangeDutyStatusClosure(
    private val callback: (ResultState<DutyStatusResponse>) -> Unit,
    private val viewModel: MainViewModel,
    private val online: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope){
        val result = viewModel.dataRepository.updateDutyStatus(online)
        callback(result)
        // The loading flag stays set for 500 ms after the callback has the result; if the update
        // throws, neither the callback nor the reset runs.
        delay(500)
        viewModel.dutyStatusLoading.value = false
    }
}
