/*
 * Suspend block that has the view model fetch its in-app notifications.
 */
package com.mellefen.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelFetchDriverDetailsClosure1x1(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // The scope argument is unused.
        viewModel.fetchInAppNotifications()
    }
}
