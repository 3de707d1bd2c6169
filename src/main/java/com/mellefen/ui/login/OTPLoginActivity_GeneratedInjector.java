/*
 * Declares the single method through which an injector fills an OTPLoginActivity.
 */
package com.mellefen.ui.login;

public interface OTPLoginActivity_GeneratedInjector {
    void injectOTPLoginActivity(OTPLoginActivity oTPLoginActivity);
}
