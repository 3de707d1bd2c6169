/*
 * Returns the same fragment it was built with on every invoke.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.fragment.app.Fragment

class OrderPagingFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
