package com.mellefen.ui.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Recreates the activity after a short delay.
 */
internal class OTPLoginActivityOpenSelectLanguageClosure1x1(private val activity: OTPLoginActivity) :
        suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. delay suspends without blocking, and cancelling the scope
     * during the wait skips recreate.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        activity.recreate()
    }
}
