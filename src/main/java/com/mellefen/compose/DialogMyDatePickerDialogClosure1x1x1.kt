/*
 * Confirm handler passing the picked date's millis to onDateSelected, then calling onDismiss; the
 * !! assertion throws when no date is selected.
 */
package com.mellefen.compose

import androidx.compose.material3.DatePickerState

internal class DialogMyDatePickerDialogClosure1x1x1(
    private val onDateSelected: (Long) -> Unit,
    private val datePickerState: DatePickerState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDateSelected(datePickerState.selectedDateMillis!!)
        onDismiss()
    }
}
