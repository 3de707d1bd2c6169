/*
 * Constraint block anchoring a composable to the parent's end edge with an 8dp gap; linking both
 * top and bottom to the parent centres it vertically, at content width.
 */
package com.mellefen.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CustomEarningStickyHeaderClosure1x2 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.end.linkTo(constrain.parent.end, 8.dp)
        constrain.top.linkTo(constrain.parent.top)
        constrain.bottom.linkTo(constrain.parent.bottom)
        constrain.width = Dimension.wrapContent
    }
}
