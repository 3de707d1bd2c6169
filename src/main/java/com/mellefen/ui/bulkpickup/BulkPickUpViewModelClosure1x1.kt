/*
 * Suspending block that derives the driver's UserStatus from the session manager reached through
 * the view model's repository and data source.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.model.UserStatus
import kotlinx.coroutines.CoroutineScope

class BulkPickUpViewModelClosure1x1(
    private val viewModel: BulkPickUpViewModel
) : suspend (CoroutineScope) -> UserStatus {

    override suspend fun invoke(scope: CoroutineScope): UserStatus {
        val sessionManager = viewModel.dataRepository.dataSource.sessionManager
        // Login is checked first, so a logged-out driver gets NotLoggedIn even when isOnline is
        // true; a logged-in driver gets Available when online, otherwise NotOnline.
        return when {
            !sessionManager.isDriverLoggedIn -> UserStatus.NotLoggedIn
            sessionManager.isOnline -> UserStatus.Available
            else -> UserStatus.NotOnline
        }
    }
}
