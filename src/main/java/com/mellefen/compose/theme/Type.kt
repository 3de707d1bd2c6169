/*
 * Builds a font family from bundled Heebo resources and a Material 3 typography that applies it to
 * all fifteen text styles. The typography starts from the library defaults, so sizes, line heights
 * and spacing stay unchanged and only the family changes.
 */
package com.mellefen.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Typography

import com.mellefen.R

/**
 * Light and Normal both point to the regular file, and Bold and Black both point to the bold file,
 * so Light text looks like Normal and Black looks like Bold.
 */
val HeeboCondensed = FontFamily(
    Font(R.font.heebo_regular, weight = FontWeight.Light),
    Font(R.font.heebo_regular, weight = FontWeight.Normal),
    Font(R.font.heebo_medium, weight = FontWeight.Medium),
    Font(R.font.heebo_semibold, weight = FontWeight.SemiBold),
    Font(R.font.heebo_bold, weight = FontWeight.Bold),
    Font(R.font.heebo_bold, weight = FontWeight.Black)
)

// The app bar title's typeface; the app ships Heebo, so its regular face stands in for Avenir.
val typefaceAvenirRegular = FontFamily(
    Font(R.font.heebo_regular, weight = FontWeight.Normal)
)

/**
 * run makes the default Typography the receiver, so each name below reads the library default
 * style and copies it with only fontFamily changed.
 */
val Typography = Typography().run {
    copy(
        displayLarge = displayLarge.copy(fontFamily = HeeboCondensed),
        displayMedium = displayMedium.copy(fontFamily = HeeboCondensed),
        displaySmall = displaySmall.copy(fontFamily = HeeboCondensed),
        headlineLarge = headlineLarge.copy(fontFamily = HeeboCondensed),
        headlineMedium = headlineMedium.copy(fontFamily = HeeboCondensed),
        headlineSmall = headlineSmall.copy(fontFamily = HeeboCondensed),
        titleLarge = titleLarge.copy(fontFamily = HeeboCondensed),
        titleMedium = titleMedium.copy(fontFamily = HeeboCondensed),
        titleSmall = titleSmall.copy(fontFamily = HeeboCondensed),
        bodyLarge = bodyLarge.copy(fontFamily = HeeboCondensed),
        bodyMedium = bodyMedium.copy(fontFamily = HeeboCondensed),
        bodySmall = bodySmall.copy(fontFamily = HeeboCondensed),
        labelLarge = labelLarge.copy(fontFamily = HeeboCondensed),
        labelMedium = labelMedium.copy(fontFamily = HeeboCondensed),
        labelSmall = labelSmall.copy(fontFamily = HeeboCondensed)
    )
}
