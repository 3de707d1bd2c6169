/*
 * A no-argument callback that, when invoked, launches a coroutine in the given scope to animate
 * the pager to one fixed page.
 */
package com.mellefen.ui.earnings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class EarningPagerFragmentEarningPagerScreenClosure1x1x1x1x1(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val page: Int
) : () -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        // Launching is needed because animateScrollToPage suspends, so invoke returns at once
        // while the animation runs.
        scope.launch {
            state.animateScrollToPage(page)
        }
    }
}
