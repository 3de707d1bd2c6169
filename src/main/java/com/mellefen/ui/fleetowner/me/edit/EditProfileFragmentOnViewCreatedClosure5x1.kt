/*
 * When invoked, finishes the activity that was passed in as its receiver.
 */
package com.mellefen.ui.fleetowner.me.edit

import androidx.fragment.app.FragmentActivity
import kotlin.Unit

internal class EditProfileFragmentOnViewCreatedClosure5x1(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        finishActivity()
    }

    /**
     * A receiver that is not a FragmentActivity throws ClassCastException here.
     */
    private fun finishActivity() = (receiver as FragmentActivity).finish()
}
