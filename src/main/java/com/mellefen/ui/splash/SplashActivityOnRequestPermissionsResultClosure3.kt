/*
 * Wraps a SplashActivity's checkPermission as a no-argument function value.
 */
package com.mellefen.ui.splash

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SplashActivityOnRequestPermissionsResultClosure3(receiver: Any?) : FunctionReferenceImpl(0, receiver,
    SplashActivity::class.java, "checkPermission", "checkPermission()V", 0),
    Function0<Any?> {

    /**
     * The receiver must be a SplashActivity, or the cast throws ClassCastException.
     */
    override fun invoke() = (receiver as SplashActivity).checkPermission()
}
