/*
 * A suspending block that DocumentUploadActivity runs inside a coroutine scope.
 */
package com.mellefen.ui.signup.document

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the loading indicator after a short delay. */
internal class DocumentUploadActivityInitDocumentClosure1x1(
    private val activity: DocumentUploadActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking the thread. If the scope is cancelled, the block stops
        // here and the activity is never called.
        delay(1000L)
        activity.loadingVisibility(false)
    }
}
