/*
 * Emits one ReferListItem per Result into a LazyListScope and is invoked as the list's content
 * lambda.
 */
package com.mellefen.ui.refer.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.mellefen.model.refer.Result

// Lazy column content showing one row per referral.
internal class ReferListScreenReferListScreenClosure3x3(private val resultStateList: List<Result>)
    : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        // Items are added in list order without keys, so rows are identified by their position.
        lazyColumn.apply {
            items(resultStateList) { result ->
                ReferListItem(result = result)
            }
        }
    }
}
