/*
 * Suspend block that runs the view model's fetchHubDetails and nothing else, returning once that
 * call finishes.
 */
package com.mellefen.ui.bulkpickup

import kotlinx.coroutines.CoroutineScope

internal class BulkPickUpViewModelUpdateBulkScanPackagesClosure1x1(
    private val viewModel: BulkPickUpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchHubDetails()
    }
}
