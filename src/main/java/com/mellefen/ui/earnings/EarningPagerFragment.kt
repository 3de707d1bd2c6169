/*
 * Shows the earnings pages entirely in Compose. A TabRow and a HorizontalPager share one
 * PagerState over DateFilters built from the DateModels, and each page renders the shared earnings
 * content for its filter. The tab click and tab label helpers delegate to separately defined
 * closures.
 */
package com.mellefen.ui.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel

@AndroidEntryPoint
class EarningPagerFragment : Hilt_EarningPagerFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            EarningPagerComposeScreen()
        }
    }
}

@Composable
internal fun EarningPagerComposeScreen() {
    PartnerAppTheme {
        EarningPagerScreen()
    }
}

private fun onTabClick(coroutineScope: CoroutineScope, pagerState: PagerState, index: Int) {
    // Passes the scope and the pager state on, because moving the pager is a suspending call that
    // needs a coroutine.
    EarningPagerFragmentEarningPagerScreenClosure1x1x1x1x1(coroutineScope, pagerState, index).invoke()
}

@Composable
private fun EarningTabText(filter: DateFilter) {
    EarningPagerFragmentEarningPagerScreenClosure1x1x1x1x2(filter).invoke()
}

@Preview(name = "dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "light mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
fun EarningPagerScreenPreview() {
    PartnerAppTheme {
        EarningPagerScreen()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EarningPagerScreen() {
    val coroutineScope = rememberCoroutineScope()
    val resources = LocalContext.current.resources
    // The derivedStateOf block reads no snapshot state, so the list is built once for the life of
    // this composition and does not follow later resource changes.
    val tabList by remember { derivedStateOf { DateModel.getDateModels(resources).map { DateFilter.createFilter(it) } } }

    // The count lambda reads the same list, so the number of pages always equals the number of
    // tabs.
    val pagerState: PagerState = rememberPagerState(pageCount = {
        tabList.size
    })

    // Follows pagerState.currentPage, so the tab highlight changes as the pager settles on a new
    // page, whether by swipe or by tab click.
    val selectedIndex: Int by remember(pagerState) { derivedStateOf { pagerState.currentPage } }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp),
            contentAlignment = Alignment.TopStart
        ) {
            TabRow(
                selectedTabIndex = selectedIndex,
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                tabList.forEachIndexed { index, tab ->
                    Tab(selected = selectedIndex == index,
                        onClick = {
                            onTabClick(
                                coroutineScope = coroutineScope,
                                pagerState = pagerState,
                                index = index
                            )
                        },
                        text = { EarningTabText(filter = tab) },
                        selectedContentColor = MaterialTheme.colorScheme.primaryContainer
                    )
                }
            }
        }
        HorizontalPager(
            state = pagerState,
            Modifier.fillMaxSize(),
        ) { page ->
            val earningViewModel = hiltViewModel<EarningViewModel>()
            // hiltViewModel has no key here and resolves against the enclosing
            // ViewModelStoreOwner, so every page receives the same EarningViewModel instance.
            EarningContentScreen(earningViewModel, tabList[page])
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    // Gives the signed distance from the given page to the current scroll position. With
    // currentPage 2, page 1 and fraction 0.25 it returns 1.25, and pages after the current one
    // give negative values.
    return (currentPage - page) + currentPageOffsetFraction
}
