/*
 * Builds the dialog around one remembered DatePickerState shared by the picker and the confirm
 * button. Because of that, the button's enabled flag and the handler object built with that state
 * see the same selection the picker shows.
 */
package com.mellefen.compose

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mellefen.R

/**
 * A date picker dialog: OK hands the picked date (epoch millis) to [onAccept] and closes, cancel
 * or a tap outside closes it through [onCancel].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyDatePickerDialog(
    onAccept: (Long) -> Unit,
    onCancel: () -> Unit
) {
    // Remembered across recompositions and starting with no date selected, so confirm starts
    // disabled until a day is picked.
    val datePickerState = rememberDatePickerState()
    DatePickerDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(
                onClick = DialogMyDatePickerDialogClosure1x1x1(onAccept, datePickerState, onCancel),
                enabled = datePickerState.selectedDateMillis != null
            ) {
                // Labels come from string resources, so they follow the app's locale.
                Text(stringResource(id = R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(stringResource(id = R.string.cancel))
            }
        }
    ) {
        DatePicker(state = datePickerState)
    }
}
