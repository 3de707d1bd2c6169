/*
 * Composable slot content that renders a SnackbarHost bound to the given host state, so that
 * snackbars shown through that state appear on screen.
 */
package com.mellefen.ui.user.trips

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal class CompletedTripFragmentOnCreateViewClosure1x1x1x3(private val snackbarHostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
