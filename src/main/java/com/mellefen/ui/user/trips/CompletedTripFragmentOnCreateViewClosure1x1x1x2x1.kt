/*
 * Suspending callback that shows a snackbar with the error message when the result state holds an
 * error. Loading, success or null results show nothing.
 */
package com.mellefen.ui.user.trips

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

import com.mellefen.model.user.trip.CompletedTripUiModel
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

internal class CompletedTripFragmentOnCreateViewClosure1x1x1x2x1(
    private val snackbarHostState: SnackbarHostState,
    private val result: State<ResultState<CompletedTripUiModel>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result.value is ResultState.Error) {
            // showSnackbar suspends until the snackbar is dismissed, so this callback finishes
            // only after that.
            snackbarHostState.showSnackbar((result.value as ResultState.Error).exception.errorMessage)
        }
    }
}
