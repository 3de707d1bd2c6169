/*
 * Shows completed trips as a Compose screen inside a fragment, driven by a LiveData of ResultState
 * held by MyTripViewModel. onCreateView hosts the composition, and ScreenContent turns each state
 * into a spinner, an empty screen or the trip content. On Success, the CompletedTripUiModel feeds
 * two views: HeaderDashboard reads its formatted totals and trip count, and TripListScreen reads
 * its map of string keys to TripResult lists. newInstance is the entry point that stores a
 * DateModel and an optional driver id in the fragment's arguments.
 */
package com.mellefen.ui.user.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.mellefen.R
import com.mellefen.compose.DateFilterRow
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.model.user.trip.CompletedTripUiModel
import com.mellefen.model.user.trip.TripResult
import com.mellefen.model.user.trip.UserTripResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies, which the generated base class requires.
 */
@AndroidEntryPoint
class CompletedTripFragment : Hilt_CompletedTripFragment() {

    /**
     * Returns the ComposeView itself as the fragment's root view, so no XML layout is inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view detaches, so the UI state survives transient detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // PartnerAppTheme wraps the content, so every MaterialTheme lookup in the
                // composables below resolves to the app theme; the content itself comes from
                // invoking CompletedTripFragmentOnCreateViewClosure1x1x1 built around this
                // fragment.
                PartnerAppTheme { CompletedTripFragmentOnCreateViewClosure1x1x1(this@CompletedTripFragment)() }
            }
        }
    }

    @Composable
    fun ScreenContent(
        model: MyTripViewModel,
        state: SnackbarHostState) {
        // observeAsState is given no initial value, so it yields null until the LiveData first
        // emits; the null branch below handles that frame.
        val list = model.trips.observeAsState()
        when (val data = list.value) {
            is ResultState.Loading -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            }

            is ResultState.Error -> {
                // A failed load shows the same empty screen as a successful load that has no
                // trips.
                EmptyScreen(R.drawable.ic_trips, stringResource(R.string.no_trips))
            }

            is ResultState.Success -> {
                // data.data is the CompletedTripUiModel; its trips map is what decides between
                // content and the empty screen.
                val trip = data.data
                val trips = trip.trips
                if (trips.isNotEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (trips.isNotEmpty()) {
                            // The header sits outside the LazyColumn, so it stays fixed while only
                            // the trip list scrolls beneath it.
                            HeaderDashboard(data.data)
                            TripListScreen(trips)
                        }
                    }
                } else {
                    EmptyScreen(R.drawable.ic_trips, stringResource(R.string.no_trips))
                }
            }

            null -> {
                // A full-size blank Spacer fills the screen before the first emission, so it stays
                // empty instead of flashing the empty-state message.
                Spacer(modifier = Modifier.fillMaxSize())
            }

            else -> {}
        }
    }

    @Composable
    private fun EmptyScreen(@DrawableRes id: Int = R.drawable.ic_trips, title: String) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn at 70dp with 24dp padding and half opacity, so it reads as a muted
            // placeholder above the title.
            Image(
                painter = painterResource(id = id),
                contentDescription = "",
                modifier = Modifier
                    .padding(24.dp)
                    .size(70.dp)
                    .alpha(0.5f),
                contentScale = ContentScale.Crop
            )
            Text(
                style = MaterialTheme.typography.titleMedium,
                text = title
            )
        }
    }

    @Composable
    private fun HeaderDashboard(model: CompletedTripUiModel) {
        // The background is applied before the padding in the chain, so the surface colour also
        // fills the 16dp side and 12dp bottom margins.
        val modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
        Surface(
            modifier = modifier.padding(
                start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp
            ),
        ) {
            // The row carries the rounded primaryContainer background; its three children split
            // the width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        shape = MaterialTheme.shapes.medium,
                        color = MaterialTheme.colorScheme.primaryContainer
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f) on each of the three items, every item gets one third of the row
                // width, e.g. 120dp each in a 360dp row.
                HeaderItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 24.dp)
                        .align(Alignment.CenterVertically),
                    title = stringResource(R.string.label_total_kms),
                    value = model.tripParams.formattedTotalDistance,
                )
                HeaderItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 24.dp)
                        .align(Alignment.CenterVertically),
                    title = stringResource(R.string.label_total_trips),
                    value = model.totalTripCount.toString()
                )
                HeaderItem(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 24.dp)
                        .align(Alignment.CenterVertically),
                    title = stringResource(R.string.label_total_time),
                    value = model.tripParams.formattedTotalTime,
                )
            }
        }
    }

    @Composable
    private fun HeaderItem(
        modifier: Modifier,
        title: String,
        value: String
    ) {
        // The bold value is placed above its smaller caption, and both are centred within the
        // item's width.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                text = value,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 3.dp, end = 0.dp, bottom = 0.dp),
                style = MaterialTheme.typography.bodyMedium,
                text = title,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun TripListScreen(trips: Map<String, List<TripResult>>) {
        val horizontalPadding = dimensionResource(id = R.dimen.activity_horizontal_margin)
        val verticalPadding = dimensionResource(id = R.dimen.activity_vertical_margin)
        // Keeps the scroll position across recompositions of this composable.
        val state = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            state = state,
            contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = verticalPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = CompletedTripFragmentTripListScreenClosure(trips)
        )
    }

    @Preview
    @Composable
    fun CompletedTripScreenPreview() {
        PartnerAppTheme {
            val tripResult = TripResult(
                startedAt = "Jul 15, 2023 22:14",
                customerName = "Demo Client",
                completedAt = "Jul 15, 2023 07:57",
                totalDistance = "129.0",
                totalTime = "14 hr 16 min",
                tripNumber = "TRIP-2E3XQJK",
            )
            val tripList = listOf(tripResult)
            val trips = mapOf("Jun 27, 2023" to tripList)
            // Assigning the formatted fields after construction is what makes the header show
            // "6.00" and "1 hrs 35 mins".
            val tripParams = UserTripResponse.TripParams(6.0, 3.3)
            tripParams.formattedTotalDistance = "6.00"
            tripParams.formattedTotalTime = "1 hrs 35 mins"
            val model = CompletedTripUiModel(
                tripParams,
                trips,
                tripList.size
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The date filter row appears only in this preview, placed above the header to
                // approximate the surrounding screen.
                DateFilterRow(
                    uiDate = "",
                    isToday = true,
                    dateFilter = DateFilter.createFilter(DateModel(1, "Daily")),
                    onClickPrev = CompletedTripFragmentCompletedTripScreenPreviewClosure1x1x1,
                    onClickNext = CompletedTripFragmentCompletedTripScreenPreviewClosure1x1x2,
                    onChangeDate = CompletedTripFragmentCompletedTripScreenPreviewClosure1x1x3,
                )
                HeaderDashboard(model)
                TripListScreen(trips)
            }
        }
    }

    companion object {
        /**
         * Arguments go into a Bundle so they are restored when the system recreates the fragment;
         * bundleOf throws for value types a Bundle cannot hold, and a null driver id is stored as
         * null.
         */
        fun newInstance(
            dateModel: DateModel,
            selectedDriverId: Long?
        ) = CompletedTripFragment().apply {
            arguments = bundleOf(
                "date_filter_key" to dateModel,
                "selected_driver_id" to selectedDriverId
            )
        }
    }
}
