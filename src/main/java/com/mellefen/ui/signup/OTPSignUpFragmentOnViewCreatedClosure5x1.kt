/*
 * Stops SMS receiving through the fragment's sign-up callback, then pops the fragment's navigation
 * back stack.
 */
package com.mellefen.ui.signup

import androidx.navigation.fragment.findNavController

internal class OTPSignUpFragmentOnViewCreatedClosure5x1(private val fragment: OTPSignUpFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.signUpUiCallback.getSmsActionCallback().stopSMSReceive()
        // The Boolean result of popBackStack, which is false when nothing could be popped, is
        // ignored.
        fragment.findNavController().popBackStack()
    }
}
