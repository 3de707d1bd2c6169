/*
 * Builds a composable lambda showing a date filter's title with its first character title-cased.
 */
package com.mellefen.ui.earnings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.mellefen.ui.earnings.filter.DateFilter

import java.util.Locale

internal fun EarningPagerFragmentEarningPagerScreenClosure1x1x1x1x2(dateModel: DateFilter): @Composable () -> Unit = {
    Text(
        text = dateModel.filter.title.replaceFirstChar {
            // Only a lowercase first character changes, using the default locale: "week" becomes
            // "Week".
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    )
}
