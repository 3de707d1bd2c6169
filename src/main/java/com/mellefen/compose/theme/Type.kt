package com.mellefen.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.mellefen.R

val HeeboCondensed = FontFamily(
    Font(R.font.heebo_regular, weight = FontWeight.Light),
    Font(R.font.heebo_regular, weight = FontWeight.Normal),
    Font(R.font.heebo_medium, weight = FontWeight.Medium),
    Font(R.font.heebo_semibold, weight = FontWeight.SemiBold),
    Font(R.font.heebo_bold, weight = FontWeight.Bold),
    Font(R.font.heebo_bold, weight = FontWeight.Black)
)
