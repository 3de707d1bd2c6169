/*
 * A suspend block whose scope argument is unused. Each run closes one layer, and hide() suspends
 * until the sheet has finished hiding.
 */
package com.mellefen.ui.earnings

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class EarningComposeFragmentEarningListScreenClosure1x1(
    private val bottomSheetState: SheetState,
    private val calculationBreakUp: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Back closes the calculation dialog first, then the trip sheet
        if (!calculationBreakUp.value.isNullOrEmpty()) {
            calculationBreakUp.value = null
        } else {
            bottomSheetState.hide()
        }
    }
}
