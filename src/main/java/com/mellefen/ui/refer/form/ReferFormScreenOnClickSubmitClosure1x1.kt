/*
 * Wraps a submit result in a suspend function that takes a coroutine scope, so it can be launched
 * to show the failure message.
 */
package com.mellefen.ui.refer.form

import androidx.compose.material3.SnackbarHostState
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

// Shows the submit error in a snackbar.
internal class ReferFormScreenOnClickSubmitClosure1x1(
    private val snackbarHostState: SnackbarHostState,
    private val result: ResultState<ResponseBody>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This cast throws ClassCastException unless the result is ResultState.Error, so this
        // should run only for failures.
        val error = result as ResultState.Error
        snackbarHostState.showSnackbar(error.exception.errorMessage)
    }
}
