/*
 * Styling extensions for TextView. One blocks text selection and the copy/paste menu, two add
 * underline or strike-through paint flags, and one applies spannable text built by
 * getSpannableText, the Context extension at the end of this file. They hold no state and can be
 * called in any order.
 */
package com.mellefen.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.mellefen.R

/**
 * Long-click and selectability are both switched off, and the action-mode callback returns false
 * from onCreateActionMode, so any selection mode that does start is cancelled before its
 * copy/paste menu appears.
 */
fun TextView.disableCopyPaste() {
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) { }
    }
}

fun TextView.makeUnderline() {
    // OR-ing keeps existing paint flags, so underline and strike-through can be combined.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.makeStrike() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setSpannableText(caption: String, regex: String, textColor: Int = context.getCompatColor(R.color.app_text_color)) {

    // If building the spannable throws for any reason, the caption is shown unstyled instead of
    // failing.
    val spannable = try {
        context.getSpannableText(caption, regex, textColor)
    } catch (ex: Exception) {
        SpannableString(caption)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Every non-empty match of regex in caption is shown bold in textColor, e.g. the regex "(1.2 km)"
 * highlights that distance in a message. An invalid regex throws PatternSyntaxException.
 */
fun Context.getSpannableText(
    caption: String,
    regex: String,
    textColor: Int = getCompatColor(R.color.app_text_color)
): SpannableString {
    val spannable = SpannableString(caption)
    regex.toRegex().findAll(caption).filter { !it.range.isEmpty() }.forEach { match ->
        val start = match.range.first
        val end = match.range.last + 1
        spannable.setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
