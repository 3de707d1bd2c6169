/*
 * Dialog base that keeps the host as BaseActivity in onAttach and throws IllegalArgumentException
 * for any other host. This makes baseActivity usable from attach onward.
 */
package com.mellefen.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    protected lateinit var baseActivity: BaseActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            val activity = context as BaseActivity
            baseActivity = activity
        } else {
            throw IllegalArgumentException("Parent Activity must be implement BaseActivity")
        }
    }
}
