/*
 * Supplies the fragment's argument Bundle, and throws IllegalStateException naming the fragment
 * when no arguments were set.
 */
package com.mellefen.ui.bulkpickup.paging

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrderPagingFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }
}
