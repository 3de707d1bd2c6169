/*
 * A suspending action that hides the bottom sheet through its SheetState and suspends until the
 * hide finishes; the CoroutineScope argument is not used.
 */
package com.mellefen.ui.earnings

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class EarningComposeFragmentEarningListScreenClosure5x1(
    private val bottomSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomSheetState.hide()
    }
}
