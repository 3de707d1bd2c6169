/*
 * No-argument callback that holds a view model and a date filter and passes the filter to the view
 * model's prev when it is invoked.
 */
package com.mellefen.ui.user.trips

import com.mellefen.ui.earnings.filter.DateFilter

internal class CompletedTripFragmentOnCreateViewClosure1x1x1x4x1x1x1(private val viewModel: MyTripViewModel, private val filter: DateFilter) : Function0<Unit>  {
            override fun invoke() {
                viewModel.prev(filter)
            }
        }
