/*
 * Declares the single method through which an injector fills an OTPLoginFragment.
 */
package com.mellefen.ui.login;

public interface OTPLoginFragment_GeneratedInjector {
    void injectOTPLoginFragment(OTPLoginFragment oTPLoginFragment);
}
