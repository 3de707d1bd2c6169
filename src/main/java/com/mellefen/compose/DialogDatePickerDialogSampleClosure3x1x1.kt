/*
 * Dismiss handler that closes the date picker dialog by clearing its shared open flag.
 */
package com.mellefen.compose

import androidx.compose.runtime.MutableState

internal class DialogDatePickerDialogSampleClosure3x1x1(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
