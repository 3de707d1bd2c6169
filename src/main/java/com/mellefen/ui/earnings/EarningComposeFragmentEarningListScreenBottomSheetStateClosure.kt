/*
 * Accepts every SheetValue except PartiallyExpanded, which it rejects by returning false.
 */
package com.mellefen.ui.earnings

import androidx.compose.material3.SheetValue

internal object EarningComposeFragmentEarningListScreenBottomSheetStateClosure : Function1<SheetValue, Boolean> {
    override fun invoke(it: SheetValue): Boolean {
        return it != SheetValue.PartiallyExpanded
    }
}
