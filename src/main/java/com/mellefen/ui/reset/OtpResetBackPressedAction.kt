/*
 * Stops any SMS listening on the reset callback, then pops the back stack, finishing the activity
 * when nothing was popped.
 */
package com.mellefen.ui.reset

internal class OtpResetBackPressedAction(
    private val fragment: OTPResetFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.resetUiCallback.smsActionCallback?.stopSMSReceive()
        if (!fragment.resetUiCallback.popBackStack()) {
            fragment.activity?.finish()
        }
    }
}
