/*
 * Places an element 1dp below the referenced textTotalAmount, centered horizontally in the parent
 * at its own content width.
 */
package com.mellefen.ui.earnings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EarningComposeFragmentHeaderDashboardClosure1x1x2x1(
    private val textTotalAmount: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The reference must belong to the same ConstraintLayout. Linking to its bottom edge
            // makes this element move down when that text grows taller.
            top.linkTo(textTotalAmount.bottom, margin = 1.dp)

            width = Dimension.wrapContent
        }
    }
}
