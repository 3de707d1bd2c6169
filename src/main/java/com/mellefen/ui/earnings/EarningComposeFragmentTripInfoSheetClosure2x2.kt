/*
 * Fills a lazy column with one TripInfoListItem per trip info of the captured detail.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mellefen.model.earnings.EarningDetail

internal class EarningComposeFragmentTripInfoSheetClosure2x2(
    private val detail: EarningDetail
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null tripInfos list yields no rows instead of failing.
        lazyColumn.items(detail.tripInfos.orEmpty()) {
            TripInfoListItem(it)
        }
    }
}
