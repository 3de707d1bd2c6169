/*
 * Shows a searchable city list and records the chosen city for later screens. The screen collects
 * the city list state from a Hilt-provided view model and filters it by a typed keyword. Any error
 * in that state is shown in a snackbar and then passed to the host activity. Tapping a city writes
 * its name and id into CountryManager.vehicleState and pops this destination off the navigation
 * stack.
 */
package com.mellefen.ui.refer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.mellefen.R
import com.mellefen.compose.SearchTextField
import com.mellefen.compose.scanForActivity
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.extension.handleApiError
import com.mellefen.model.EMessageType
import com.mellefen.model.IdName
import com.mellefen.ui.base.BaseActivity
import kotlinx.coroutines.launch

@Composable
fun CitySelectionDialog(

    navController: NavHostController,
    snackbarHostState: SnackbarHostState
) {
    val view = LocalView.current
    val context = view.context
    // Null when the context chain does not lead to a BaseActivity, and in that case the error
    // handling below only shows the snackbar.
    val activity = context.scanForActivity() as? BaseActivity
    val scope = rememberCoroutineScope()

    val viewModel = hiltViewModel<CitySelectionViewModel>()

    // Collection pauses while the lifecycle is below started, so list and error updates arrive
    // only while the screen is visible.
    val uiState by viewModel.cityListFlow.collectAsStateWithLifecycle()

    // The keyword is the single source for both the text field and the filter, so typing
    // recomposes the filtered list.
    val (searchKeyword, updateKeyword) = remember { mutableStateOf("") }

    // Cities whose name starts with the search keyword, ignoring case
    val cityList by remember(searchKeyword) {
        // Reading uiState here also tracks the collected state, so the filter reruns when the list
        // arrives, not only when the keyword changes. For example, with "Pune" and "Patna" loaded,
        // the keyword "pa" keeps only "Patna" because the match is a lowercase prefix check.
        derivedStateOf {
            val city = uiState?.data
            when {
                // With no keyword, the full list is shown, or an empty list while no data has
                // arrived.
                searchKeyword.isEmpty() -> city ?: emptyList()
                else -> {

                    city?.filter { idName ->
                        idName.name.lowercase()
                            .startsWith(searchKeyword.lowercase())
                    } ?: emptyList()

                }
            }
        }
    }

    // The effect restarts for each new state object, so a state that repeats the same error is
    // shown again. showSnackbar suspends until the snackbar is dismissed, so handleApiError runs
    // only after that. If a newer state arrives first, this run is cancelled and handleApiError is
    // skipped for the old error.
    LaunchedEffect(uiState) {

        if (uiState?.error != null) {
            snackbarHostState.showSnackbar(uiState!!.error!!.errorMessage)
            uiState!!.error?.let { error ->
                activity?.handleApiError(error, EMessageType.NONE)
            }
        }

    }

    val horizontalMargin = dimensionResource(id = R.dimen.activity_horizontal_margin)

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(id = R.string.select_city),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    })

                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(
                            start = horizontalMargin.times(0.5f),
                            top = 3.dp,
                            end = horizontalMargin.times(0.5f),
                            bottom = 8.dp
                        ), contentAlignment = Alignment.TopStart
                ) {
                    SearchTextField(

                        value = searchKeyword,
                        onValueChange = updateKeyword,
                        placeholder = { Text(text = "Enter city name") },
                        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) })
                }
            }
        },
        content = {
            Box(modifier = Modifier.padding(it), contentAlignment = Alignment.TopStart) {

                // The spinner and the list sit in the same Box, and the list is drawn afterwards,
                // so the list stays visible and on top while loading.
                if (uiState?.isLoading == true) {

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                LazyColumn(
                    modifier = Modifier.wrapContentHeight(),
                    contentPadding = PaddingValues(
                        vertical = dimensionResource(id = R.dimen.activity_vertical_margin)
                    )) {

                    // Each entry is tied to the current filtered list, so only matching cities can
                    // be tapped.
                    items(cityList){
                        ListTile(name = it, onClickItem = { city ->
                            scope.launch {
                                // The name and id are both set before navigating back, so the
                                // previous screen sees a matching pair when it reads vehicleState.
                                navController.previousBackStackEntry?.savedStateHandle?.set("city", city)
                                // Popping inside the launched coroutine runs after both fields are
                                // written.
                                navController.popBackStack()
                            }
                        })

                    }
                }
            }
        }
    )



}

@Composable
internal fun ListTile(name: IdName, onClickItem: (IdName) -> Unit) {
    // clickable comes before padding, so the whole 58dp row across its full width reacts to taps,
    // including the padded edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .clickable {
                // The tile hands back the whole IdName, so the caller can read both its id and its
                // name.
                onClickItem(name)
            }
            .padding(
                horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin)
            ), contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = name.name,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Preview
@Composable
fun DialogScreenPreview() {
    PartnerAppTheme {
        // Builds the dialog with a new navigation controller and snackbar state inside the app
        // theme.
        CitySelectionDialog(rememberNavController(), SnackbarHostState())
    }
}
