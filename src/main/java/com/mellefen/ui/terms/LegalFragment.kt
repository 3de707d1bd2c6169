/*
 * Compose screens for legal content: a terms dialog that loads a fetched URL into a WebView, a TDS
 * dialog that renders fetched HTML, and a list of legal menu entries. Both dialogs collect a state
 * flow from LegalViewModel. They start the fetch while that state is still null, and on error pass
 * the exception to the host activity's error handling. A centred spinner covers loading. The list
 * screen builds its entries from the activity and hands each tapped entry back to the caller.
 */
package com.mellefen.ui.terms

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mellefen.R
import com.mellefen.compose.CenteredTopAppBar
import com.mellefen.compose.scanForActivity
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.extension.handleApiError
import com.mellefen.model.EMessageType
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.SampleMenuProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager

@Composable
fun TermDialogScreen(
    model: LegalViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    val resultState by model.tosResponseState.collectAsStateWithLifecycle()
    // Tracks the WebView's own page load, which is separate from the network state. It is
    // remembered so it survives recomposition, set true when a URL is loaded in update and false
    // in onPageFinished.
    val pageLoading = remember { mutableStateOf(false) }
    val context = LocalView.current.context
    val activity = context.scanForActivity()

    Log.i("ReferCompose", "####resultState T&C before effect -> $resultState")
    // Keyed on resultState, so the effect re-runs on every state change. Only the initial null
    // state triggers the fetch; the state it produces starts a new run, which then checks for an
    // error.
    LaunchedEffect(resultState) {
        if (resultState == null)
            model.fetchTos()

        Log.i("ReferCompose", "####resultState T&C -> $resultState")
        if (resultState is ResultState.Error) {
            // If no activity is found the error is not reported, but the dialog is still dismissed
            // right away.
            activity?.handleApiError((resultState as ResultState.Error).exception)
            onDismiss()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (resultState is ResultState.Success) {
            // The factory creates the WebView once. Update runs on first composition and again
            // when the state it reads changes, loading tdsAbsoluteUrl and switching pageLoading
            // on.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx)
                        .apply {
                            isLongClickable = false
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // Without this client there would be no onPageFinished callback, and
                            // pageLoading would stay true with the spinner showing over the loaded
                            // page.
                            webViewClient = object : WebViewClient() {
                                // Hides the progress indicator once the page has loaded
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    pageLoading.value = false
                                }
                            }
                        }
                },
                update = {
                    val absoluteUrl = (resultState as ResultState.Success).data.tosAbsoluteUrl
                    it.loadUrl(absoluteUrl!!)
                    pageLoading.value = true
                }
            )
        }

        // The spinner shows during the fetch and, after Success, until the page finishes. For
        // example, with Success and pageLoading true it overlays the WebView.
        if (resultState is ResultState.Loading || pageLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun TdsDialogScreen(
    model: LegalViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    val resultState by model.tdsResultState.collectAsStateWithLifecycle()

    val context = LocalView.current.context
    val activity = context.scanForActivity()
    Log.i("ReferCompose", "####activity -> $activity")

    Log.i("ReferCompose", "####resultState TDS before effect -> $resultState")
    // Same pattern as the terms dialog, except onDismiss is handed to handleApiError with the
    // bottom-sheet message type. Dismissal is therefore left to that handler rather than done
    // immediately here.
    LaunchedEffect(resultState) {
        if (resultState == null)
            model.fetchTds()

        Log.i("ReferCompose", "####resultState TDS -> $resultState")
        if (resultState is ResultState.Error) {
            activity?.handleApiError(
                (resultState as ResultState.Error).exception,
                EMessageType.BOTTOM_SHEET_DIALOG,
                onDismiss
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (resultState is ResultState.Success) {
            // Here the success data is the HTML itself. It is loaded with no base URL and no
            // history URL, so relative links in it have nothing to resolve against.
            AndroidView(
                factory = { ctx ->
                    WebView(ctx)
                        .apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                },
                update = {
                    it.loadDataWithBaseURL(
                        null,
                        (resultState as ResultState.Success).data,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            )
        }

        // No WebViewClient is set for TDS, so the spinner covers only the network fetch, not page
        // rendering.
        if (resultState is ResultState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun LegalComposeScreen(
    onClick: (menu: AccountMenu) -> Unit,
    onBackPressed: () -> Unit
) {
    // Unwraps the composition's context to its activity. The next line requires one to be found.
    val context = FragmentComponentManager.findActivity(LocalView.current.context)
    // The menu list is rebuilt on every recomposition because it is not remembered.
    val legalMenus = AccountMenu.prepareLegalMenu(context!!)

    Scaffold(
        topBar = {
            CenteredTopAppBar(
                title = stringResource(R.string.title_legal),
                iconResId = R.drawable.ic_arrow_back,
                onBackPress = onBackPressed
            )
        }
    ) { p ->
        LazyColumn(
            modifier = Modifier.wrapContentHeight(),
            content = {
                items(legalMenus) { menu ->
                    LegalListItem(menu = menu, onClick = onClick)
                }
            },
            contentPadding = PaddingValues(
                top = p.calculateTopPadding() +
                        dimensionResource(R.dimen.activity_vertical_margin)
            )
        )
    }
}

/**
 * PreviewParameter lets tooling previews supply sample menus from SampleMenuProvider; at runtime
 * the caller passes the menu.
 */
@Composable
fun LegalListItem(
    @PreviewParameter(SampleMenuProvider::class) menu: AccountMenu,
    onClick: (AccountMenu) -> Unit
) {
    // The whole card is the tap target and passes its own menu to onClick. Zero elevation with a
    // surface colour makes it sit flat.
    ElevatedCard(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.activity_horizontal_margin),
                vertical = 8.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        onClick = { onClick(menu) },
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        )) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
            text = menu.title,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * The legal section: the list of legal entries, from which terms and conditions and the TDS
 * declaration open as dialogs.
 */
@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PartnerAppTheme {
                    LegalNavHost()
                }
            }
        }
    }

    @Composable
    private fun LegalNavHost() {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = LegalScreen.ListScreen.route) {
            composable(LegalScreen.ListScreen.route) {
                LegalComposeScreen(
                    onClick = { menu ->
                        when (menu.id) {
                            R.id.menu_tnc -> navController.navigate(LegalScreen.TermScreen.route)
                            R.id.menu_tds -> navController.navigate(LegalScreen.TdsScreen.route)
                        }
                    },
                    onBackPressed = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                )
            }
            dialog(LegalScreen.TermScreen.route) {
                TermDialogScreen(onDismiss = { navController.popBackStack() })
            }
            dialog(LegalScreen.TdsScreen.route) {
                TdsDialogScreen(onDismiss = { navController.popBackStack() })
            }
        }
    }
}
