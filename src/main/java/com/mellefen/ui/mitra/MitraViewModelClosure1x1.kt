/*
 * Returns whether the session manager reports the driver as logged in.
 */
package com.mellefen.ui.mitra

import kotlinx.coroutines.CoroutineScope

internal class MitraViewModelClosure1x1(
    private val viewModel: MitraViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = viewModel.sessionManager.isDriverLoggedIn
}
