/*
 * Constraint block pinning a composable to its parent's top-start corner, sized to its own content
 * width rather than stretched.
 */
package com.mellefen.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CustomEarningStickyHeaderClosure1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(constrain.parent.top)
        constrain.width = Dimension.wrapContent
    }
}
