/*
 * An item callback that ignores which detail was chosen and just runs the sheet's close request.
 */
package com.mellefen.ui.earnings

import com.mellefen.model.earnings.EarningDetail

internal class EarningComposeFragmentTripInfoSheetClosure2x1x1x1(
    private val onCloseRequest: () -> Unit
) : (EarningDetail) -> Unit {
    override fun invoke(detail: EarningDetail) {
        onCloseRequest()
    }
}
