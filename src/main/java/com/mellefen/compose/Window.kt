package com.mellefen.compose

import androidx.fragment.app.FragmentActivity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * The activity a context belongs to, unwrapping ContextWrappers; null when there is none.
 */
fun Context.scanForActivity(): FragmentActivity? {
    var context: Context? = this
    while (context != null) {
        if (context is FragmentActivity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

/** The window of the activity that hosts the current composition. */
@Composable
fun getActivityWindow(): Window? = LocalContext.current.scanForActivity()?.window

/** The window of the Compose dialog that hosts the current composition, if it is in one. */
@Composable
fun getDialogWindow(): Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
