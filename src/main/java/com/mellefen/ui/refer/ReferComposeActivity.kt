/*
 * Hosts the referral screens in a Hilt-injected activity that installs a theme and a Compose
 * navigation host. The host's Scaffold reads the current back-stack route on every navigation to
 * decide which top bar and floating button to show. One SnackbarHostState is created per
 * composition and shared by the list screen and the city dialog, so both show messages in the same
 * host.
 */
package com.mellefen.ui.refer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.mellefen.R
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.ui.refer.form.ReferFormScreen
import com.mellefen.ui.refer.list.ReferListScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the referral screens in a Compose NavHost: the referral list (start), the referral form
 * and the city selection dialog (routes of [ReferNavigator]).
 */
@AndroidEntryPoint
class ReferComposeActivity : Hilt_ReferComposeActivity() {

    /**
     * super.onCreate runs before setContent so the Hilt base class has injected this activity and
     * prepared its saved-state holder before any screen is composed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PartnerAppTheme {
                ReferNavHost()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ReferNavHost() {
        val navController = rememberNavController()
        val snackbarHostState = remember { SnackbarHostState() }
        // Collecting the entry as state makes the Scaffold recompose on each navigation. Before
        // the NavHost attaches its graph the entry is null, so the top bar shows and the button
        // stays hidden for that first frame.
        val backStackEntry by navController.currentBackStackEntryAsState()
        val route = backStackEntry?.destination?.route

        Scaffold(
            topBar = {
                // The city selection screen brings its own top bar
                if (route != ReferNavigator.CityDialogScreen.route) {
                    // Back pops the NavHost stack first. popBackStack returns false at the start
                    // destination, and only then is the activity finished.
                    TopAppBar(
                        title = { Text(stringResource(R.string.menu_refer_driver)) },
                        navigationIcon = {
                            IconButton(onClick = {
                                if (!navController.popBackStack()) finish()
                            }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            floatingActionButton = {
                if (route == ReferNavigator.ListScreen.route) {
                    // The form is reached only from this button, so it is shown only on the list
                    // route.
                    ExtendedFloatingActionButton(
                        onClick = { navController.navigate(ReferNavigator.FormScreen.route) },
                        icon = { Icon(Icons.Filled.Add, contentDescription = null) },
                        text = { Text(stringResource(R.string.menu_refer_driver)) }
                    )
                }
            }
        ) { paddingValues ->
            NavHost(
                navController = navController,
                startDestination = ReferNavigator.ListScreen.route,
                modifier = Modifier.padding(paddingValues)
            ) {
                // Both screens get their back-stack entry, which carries the state for that
                // destination.
                composable(ReferNavigator.ListScreen.route) { entry ->
                    ReferListScreen(entry, snackbarHostState)
                }
                composable(ReferNavigator.FormScreen.route) { entry ->
                    ReferFormScreen(navController, entry)
                }
                composable(ReferNavigator.CityDialogScreen.route) {
                    // Unlike the other two routes, the dialog gets no entry, only the controller
                    // and the shared snackbar host.
                    CitySelectionDialog(navController, snackbarHostState)
                }
            }
        }
    }
}
