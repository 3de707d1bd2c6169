/*
 * Fragment base that stores its host BaseActivity on attach, rejecting other hosts with
 * IllegalArgumentException. It forwards loading and logout calls to that activity, so those calls
 * need onAttach to have run first.
 */
package com.mellefen.ui.base

import android.content.Context
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    lateinit var baseActivity: BaseActivity
        protected set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        } else {
            throw IllegalArgumentException("Parent Activity must be implement BaseActivity")
        }
    }

    open fun showLoading(message: String? = null) {
        baseActivity.showLoading(message)
    }

    open fun hideLoading() {
        baseActivity.hideLoading()
    }

    fun logOut(message: String? = null) {
        baseActivity.logOut(message)
    }
}
