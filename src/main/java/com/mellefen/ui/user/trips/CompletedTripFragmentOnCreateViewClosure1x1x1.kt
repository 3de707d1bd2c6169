/*
 * Builds the completed-trips screen as a composable from a Hilt view model's date filter, trips,
 * title date and today flag. Two effects restart when the filter option or the trips value
 * changes. Their blocks come from companion closure classes. The filter row and the fragment's
 * content appear only after the filter flow has emitted a non-null option.
 */
package com.mellefen.ui.user.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mellefen.compose.DateFilterRow

/**
 * Holds the fragment so that invoke can hand the screen body to its ScreenContent.
 */
internal class CompletedTripFragmentOnCreateViewClosure1x1x1(
    private val completedFragment: CompletedTripFragment,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val viewModel: MyTripViewModel = hiltViewModel()
        // The effect reads the filter through the state itself, not a snapshot of its value.
        val dateFilterState = viewModel.dateFilterFlow.collectAsState(null)
        val dateFilterOption by dateFilterState
        LaunchedEffect(
            dateFilterOption,
            block = CompletedTripFragmentOnCreateViewClosure1x1x1x1(viewModel, dateFilterState),
        )
        // One remembered host survives recomposition and is shared by the trips effect, the
        // snackbar slot and ScreenContent.
        val snackBarStateState = remember { SnackbarHostState() }

        val trips = viewModel.trips.observeAsState()
        // Keyed on trips.value, so each new LiveData emission restarts the effect; the block
        // object is rebuilt only if the trips state object changes.
        LaunchedEffect(trips.value, remember(trips) { CompletedTripFragmentOnCreateViewClosure1x1x1x2x1(snackBarStateState, trips) })

        // The "" and true defaults show until the flows emit.
        val titleDate by viewModel.uiDate.collectAsStateWithLifecycle("")
        val isToday by viewModel.isToday.collectAsStateWithLifecycle(true)

        Scaffold(
            snackbarHost = { CompletedTripFragmentOnCreateViewClosure1x1x1x3(snackBarStateState)() },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The column stays empty while the option is still the null initial value.
                dateFilterOption?.let { option ->
                    DateFilterRow(
                        titleDate,
                        isToday,
                        option,
                        CompletedTripFragmentOnCreateViewClosure1x1x1x4x1x1x1(viewModel, option),
                        { viewModel.next(option) },
                        viewModel::changeDate,
                    )
                    completedFragment.ScreenContent(viewModel, snackBarStateState)
                }
            }
        }
    }
}
