package com.mellefen.ui.earnings

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins an element to the top of its parent and centers it horizontally by linking both its start
 * and its end to the parent, at its own content width.
 */
internal object EarningComposeFragmentHeaderDashboardClosure1x1x1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)

            width = Dimension.wrapContent
        }
    }
}
