package com.mellefen.ui.user.edit

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentActivity.finish] bound to the given receiver.
 */
internal class EditProfileFragmentOnViewCreatedClosure2x1
    (receiver: Any?) : FunctionReferenceImpl(0, receiver, FragmentActivity::class.java, "finish",
    "finish()V", 0), Function0<Unit> {
    override fun invoke() {
        finishActivity()
    }

    fun finishActivity() {
        (receiver as FragmentActivity).finish()
    }
}
