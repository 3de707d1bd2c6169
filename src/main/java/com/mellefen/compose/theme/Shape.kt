/*
 * Sets the Material 3 shape scale.
 */
package com.mellefen.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small rounds only its top end corner by 6dp, medium rounds all four by 12dp, and large rounds
 * only its top start by 20dp.
 */
val Shapes = Shapes(
    small = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 6.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    ),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    )
)
