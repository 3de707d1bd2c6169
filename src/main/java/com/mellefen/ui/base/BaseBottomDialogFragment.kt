/*
 * Bottom-sheet base that sends its loading calls to the shared progress dialog of the host
 * activity.
 */
package com.mellefen.ui.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    protected lateinit var baseActivity: BaseActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach guarantees baseActivity is set before showLoading or hideLoading can
        // use it.
        if (context !is BaseActivity) {
            throw IllegalArgumentException("Parent Activity must be implement BaseActivity")
        }
        baseActivity = context
    }

    fun showLoading(message: String? = null) {
        baseActivity.showLoading(message)
    }

    fun hideLoading() {
        baseActivity.hideLoading()
    }
}
