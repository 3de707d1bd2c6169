package com.mellefen.ui.fleetowner.me.edit

import androidx.fragment.app.FragmentActivity
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditProfileFragmentOnViewCreatedClosure5x1(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, FragmentActivity::class.java, "finish", "finish()V", 0),
    Function0<Unit> {
    override fun invoke() {
        finishActivity()
    }

    private fun finishActivity() = (receiver as FragmentActivity).finish()
}
