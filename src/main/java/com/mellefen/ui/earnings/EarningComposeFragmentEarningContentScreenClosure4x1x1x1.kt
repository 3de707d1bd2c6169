/*
 * A callback that calls viewModel.prev with the date filter captured when it was built.
 */
package com.mellefen.ui.earnings

import com.mellefen.ui.earnings.filter.DateFilter

internal class EarningComposeFragmentEarningContentScreenClosure4x1x1x1(
    private val viewModel: EarningViewModel,
    private val dateFilter: DateFilter
) : () -> Unit {
    override fun invoke() {
        viewModel.prev(dateFilter)
    }
}
