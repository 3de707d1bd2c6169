package com.mellefen.ui.user.trips

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

import com.mellefen.model.user.trip.CompletedTripUiModel
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending callback that checks the observed result state and shows a snackbar with the error's
 * message when the state holds an error. Any other value, including null, does nothing.
 */
internal class CompletedTripFragmentScreenContentClosure1x1(
    private val snackbarHostState: SnackbarHostState,
    private val resultState: State<ResultState<CompletedTripUiModel>?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (resultState.value is ResultState.Error) {
            // The message comes from the error's exception. showSnackbar then suspends until that
            // snackbar is dismissed.
            val errorMessage = (resultState.value as ResultState.Error).exception.errorMessage
            snackbarHostState.showSnackbar(errorMessage)
        }
    }
}
