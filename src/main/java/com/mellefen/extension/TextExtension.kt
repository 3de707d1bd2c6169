/*
 * Styling extensions for TextView. One blocks text selection and the copy/paste menu, two add
 * underline or strike-through paint flags, and one applies spannable text built elsewhere. They
 * hold no state and can be called in any order.
 */
package com.mellefen.extension

import android.graphics.Paint
import android.text.SpannableString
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
