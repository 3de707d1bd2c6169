/*
 * Constraint block placing a composable 3dp below a title reference and left of an amount
 * reference, and showing it only for the section whose sequence is 1.
 */
package com.mellefen.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.mellefen.model.earnings.EarningSection

internal class CustomEarningStickyHeaderClosure1x3x1(
    private val textTitle: ConstrainedLayoutReference,
    private val textAmount: ConstrainedLayoutReference,
    private val earningSection: EarningSection
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.top.linkTo(textTitle.bottom, margin = 3.dp)
        // The end link plus fillToConstraints makes the width span from the parent start to 8dp
        // before the amount's start, whatever the content's own width.
        constrain.end.linkTo(textAmount.start, margin = 8.dp)
        constrain.width = Dimension.fillToConstraints
        // Only the first section shows this element
        constrain.visibility =
            if (earningSection.sequence == 1) Visibility.Visible else Visibility.Gone
    }
}
