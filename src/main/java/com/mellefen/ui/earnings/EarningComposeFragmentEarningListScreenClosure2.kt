/*
 * Builds the lazy list content: one leading item made from the UI model, then a sticky header for
 * each section followed by that section's earning rows. Row clicks write into two shared
 * MutableState holders, earningDetail and calculationBreakUp, so a selection is passed on through
 * state rather than through a return value.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mellefen.model.earnings.EarningDetail
import com.mellefen.model.earnings.EarningSection
import com.mellefen.model.earnings.EarningUiModel

internal class EarningComposeFragmentEarningListScreenClosure2(
    private val earningSectionListMap: Map<EarningSection, List<EarningDetail>>,
    private val uiModel: EarningUiModel,
    private val marginValues: PaddingValues,
    private val earningDetail: MutableState<EarningDetail?>,
    private val calculationBreakUp: MutableState<String?>
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = EarningComposeFragmentEarningListScreenClosure2x1(uiModel))

        // Sections appear in the map's iteration order, so the header order follows whatever order
        // the map was built in.
        earningSectionListMap.forEach { entry ->
            val section = entry.key
            val earningList = entry.value

            lazyColumn.stickyHeader(
                content = EarningComposeFragmentEarningListScreenClosure2x2x1(section, marginValues)
            )
            // Keying rows by id keeps each row's state attached when the list changes. Ids must be
            // unique across all sections, because every section adds to the same list, and a
            // duplicate key throws.
            lazyColumn.items(earningList, key = { it.id }) {
                EarningListItem(
                    detail = it,
                    marginValues = marginValues,
                    onItemClick = remember { { detail: EarningDetail -> earningDetail.value = detail } },
                    onInfoClick = remember { { calculation: String -> calculationBreakUp.value = calculation } }
                )
            }
        }
    }
}
