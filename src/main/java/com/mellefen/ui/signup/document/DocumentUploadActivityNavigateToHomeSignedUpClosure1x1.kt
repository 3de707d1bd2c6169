/*
 * A suspending block that reports whether the activity's session manager marks the user as signed
 * up.
 */
package com.mellefen.ui.signup.document

import kotlinx.coroutines.CoroutineScope

internal class DocumentUploadActivityNavigateToHomeSignedUpClosure1x1(
    private val activity: DocumentUploadActivity
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The !! throws NullPointerException when isSignedUp is null.
        return activity.viewModel.dataSource.sessionManager.isSignedUp!!
    }
}
