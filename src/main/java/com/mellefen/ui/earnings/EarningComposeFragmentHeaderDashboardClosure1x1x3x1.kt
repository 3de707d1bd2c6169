/*
 * Places an element 12dp below labelTotalAmount and links its bottom to the bottom of the parent,
 * so it fills the space under the label.
 */
package com.mellefen.ui.earnings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EarningComposeFragmentHeaderDashboardClosure1x1x3x1(
    private val labelTotalAmount: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(labelTotalAmount.bottom, margin = 12.dp)

            bottom.linkTo(parent.bottom)

            // With top and bottom both linked, a wrap-content height is centered vertically in the
            // gap by the default bias.
            centerHorizontallyTo(parent)

            // fillToConstraints stretches the width between the start and end anchors set just
            // above, so the element spans the parent's width.
            width = Dimension.fillToConstraints
        }
    }
}
