/*
 * A callback taking an optional Throwable that clears the selected earning detail once the bottom
 * sheet is no longer visible.
 */
package com.mellefen.ui.earnings

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mellefen.model.earnings.EarningDetail

internal class EarningComposeFragmentEarningListScreenClosure5x2(
    private val bottomSheetState: SheetState,
    private val earningDetail: MutableState<EarningDetail?>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // The cause is never inspected; only visibility decides, so a sheet that is still showing
        // keeps its detail.
        if (!bottomSheetState.isVisible) {
            earningDetail.value = null
        }
    }
}
