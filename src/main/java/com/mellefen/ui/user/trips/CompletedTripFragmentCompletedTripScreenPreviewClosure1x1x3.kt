package com.mellefen.ui.user.trips

import com.mellefen.ui.earnings.filter.DateFilter

internal object CompletedTripFragmentCompletedTripScreenPreviewClosure1x1x3 : (DateFilter, Long) -> Unit {
    override fun invoke(filter: DateFilter, timestamp: Long) {
        // Nothing to do in the preview
    }
}
