package com.mellefen.ui.user.edit

import androidx.fragment.app.FragmentActivity

/**
 * Function reference to [FragmentActivity.finish] bound to the given receiver.
 */
internal class EditProfileFragmentOnViewCreatedClosure2x1
    (private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        finishActivity()
    }

    fun finishActivity() {
        (receiver as FragmentActivity).finish()
    }
}
