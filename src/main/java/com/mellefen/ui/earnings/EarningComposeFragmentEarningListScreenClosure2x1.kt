/*
 * Lazy list item content that draws the dashboard header for the given earnings UI model.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mellefen.model.earnings.EarningUiModel

internal fun EarningComposeFragmentEarningListScreenClosure2x1(uiModel: EarningUiModel): @Composable LazyItemScope.() -> Unit = {
    HeaderDashboard(uiModel)
}
