/*
 * Wraps a no-argument callback as a Function0 that forwards each invocation unchanged.
 */
package com.mellefen.ui.login

import kotlin.jvm.internal.Lambda

internal class OTPLoginActivityHandleLoginErrorClosure(private val callback: () -> Unit) :
        Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
