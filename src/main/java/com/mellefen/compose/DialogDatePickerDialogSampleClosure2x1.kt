/*
 * Confirm handler for a date picker dialog: clears the open flag to close it, then launches a
 * coroutine in the given scope, since showSnackbar suspends, to show the selected timestamp in
 * milliseconds.
 */
package com.mellefen.compose

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DialogDatePickerDialogSampleClosure2x1(
    private val openDialog: MutableState<Boolean>,
    private val snackScope: CoroutineScope,
    private val snackState: SnackbarHostState,
    private val datePickerState: DatePickerState
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        snackScope.launch {
            snackState.showSnackbar("Selected date timestamp: ${datePickerState.selectedDateMillis}")
        }
    }
}
