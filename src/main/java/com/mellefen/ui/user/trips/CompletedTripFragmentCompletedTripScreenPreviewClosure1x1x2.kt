package com.mellefen.ui.user.trips

internal object CompletedTripFragmentCompletedTripScreenPreviewClosure1x1x2 : () -> Unit {
    override fun invoke() {
        // Nothing to do in the preview
    }
}
