/*
 * A callback that passes a date filter and a time in milliseconds unchanged to
 * viewModel.changeDate; only the view model is captured.
 */
package com.mellefen.ui.earnings

import com.mellefen.ui.earnings.filter.DateFilter

internal class EarningComposeFragmentEarningContentScreenClosure4x1x1x3(
    private val viewModel: EarningViewModel
) : (DateFilter, Long) -> Unit {
    override fun invoke(dateFilter: DateFilter, milliSeconds: Long) {
        viewModel.changeDate(dateFilter, milliSeconds)
    }
}
