/*
 * Shows the driver's referrals in a pull-to-refresh list, loaded through ReferViewModel. The
 * ResultState observed from the ViewModel drives both the content and the refresh indicator.
 * Loading turns the indicator on, and Success or Error turn it off. A fetch starts either from the
 * pull gesture or from a "refresh" flag in this back stack entry's saved state. A successful
 * result shows one card per Result, or a no-referral message when the list is empty.
 */
package com.mellefen.ui.refer.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.mellefen.R
import com.mellefen.compose.CardWithoutTonalElevation
import com.mellefen.model.refer.Result
import com.mellefen.mvvm.ResultState

@Composable
fun ReferListScreen(
    backStackEntry: NavBackStackEntry,
    snackbarHostState: SnackbarHostState
) {
    val viewModel: ReferViewModel = hiltViewModel()

    // observeAsState yields null until the LiveData first emits, which is why the when below has a
    // null branch.
    val data by viewModel.refer.observeAsState()
    // Neither onRefresh nor the saved-state effect sets this flag; it is written during
    // composition from the observed ResultState, so the indicator follows the ViewModel's Loading
    // state rather than the gesture.
    var isRefreshing by remember {
        mutableStateOf(false)
    }
    val state = rememberPullToRefreshState()
    // Set by other screens through the saved state handle to request a reload
    val refresh by backStackEntry.savedStateHandle.getStateFlow("refresh", false)
        .collectAsStateWithLifecycle()

    // Keyed on the flag value, so the effect runs again whenever it changes, and it fetches only
    // when the value is true.
    LaunchedEffect(refresh) {
        if (refresh) {
            viewModel.fetchDriverRefer()
            // Clearing the stored key after fetching means the request is handled once and is not
            // left in the saved state to trigger another fetch.
            backStackEntry.savedStateHandle.remove<Boolean>("refresh")
        }
    }

    // A pull only asks the ViewModel to fetch; the spinner appears only once the ViewModel
    // publishes Loading.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            viewModel.fetchDriverRefer()
        },
        modifier = Modifier.padding(10.dp),
        state = state
    ) {
        when (val currentData = data) {
            is ResultState.Success -> {
                isRefreshing = false
                // A Success whose result list is empty is not treated as an error; it falls
                // through to the centred no-referral message.
                if (currentData.data.result.isNotEmpty())
                    LazyColumn(
                        modifier = Modifier.wrapContentHeight(),
                        contentPadding = PaddingValues(vertical = dimensionResource(id = R.dimen.activity_vertical_margin))
                    ) {
                        // Items have no explicit key, so Compose tracks them by position in the
                        // result list.
                        items(currentData.data.result) {
                            ReferListItem(it)
                        }
                    }
                else Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.no_referral),
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }

            is ResultState.Error -> {
                isRefreshing = false
                // Error shows an empty full-size column, so no message appears and only the pull
                // gesture can retry.
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                }
            }

            is ResultState.Loading -> {
                isRefreshing = true
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                }
            }

            // Nothing is drawn before the first emission.
            null -> {

            }
        }
    }
}

/**
 * Draws one referral as a full-width card, listing the created date, name and generated bonus from
 * top to bottom. The PreviewParameter annotation only supplies sample Results from
 * SampleReferProvider to tooling previews.
 */
@Composable
internal fun ReferListItem(@PreviewParameter(SampleReferProvider::class) result: Result) {
    CardWithoutTonalElevation(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three fields are shown exactly as the Result holds them, with no date or
            // currency formatting here.
            Text(
                text = result.createdDate,
                style = MaterialTheme.typography.bodySmall.copy(colorResource(id = R.color.subtitle_2_text_color))
            )
            Text(
                text = result.name,
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = result.bonusGenerated,
                modifier = Modifier.padding(top = 3.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
