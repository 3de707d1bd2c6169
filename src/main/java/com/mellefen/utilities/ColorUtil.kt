/*
 * Bolds the first case-insensitive match of content inside fullContent and returns an unstyled
 * copy when nothing matches or styling throws.
 */
package com.mellefen.utilities

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

object ColorUtil {
    fun makeBold(fullContent: String, content: String): SpannableString {
        try {
            val contentLowerCase = fullContent.lowercase()
            val flagLowerCase = content.lowercase()
            if (contentLowerCase.contains(flagLowerCase)) {
                // For example, makeBold("Order ABC12", "abc") finds index 6 in the lowercased text
                // and bolds 6 until 9, which covers "ABC" in the original casing.
                val index = contentLowerCase.indexOf(flagLowerCase)
                val lastIndex = index + content.length
                val boldSpannable = SpannableString(fullContent)
                boldSpannable.setSpan(StyleSpan(Typeface.BOLD), index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                return boldSpannable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return SpannableString(fullContent)
    }
}
