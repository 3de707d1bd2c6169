/*
 * Builds one section's sticky-header item content, passing the section and margins captured at
 * build time on to EarningStickyHeader.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mellefen.compose.EarningStickyHeader
import com.mellefen.model.earnings.EarningSection

internal fun EarningComposeFragmentEarningListScreenClosure2x2x1(
    section: EarningSection,
    marginValues: PaddingValues
): @Composable LazyItemScope.() -> Unit = {
    EarningStickyHeader(section, marginValues)
}
