/*
 * Declares the single method through which an injector fills a PinLoginFragment.
 */
package com.mellefen.ui.login;

public interface PinLoginFragment_GeneratedInjector {
    void injectPinLoginFragment(PinLoginFragment pinLoginFragment);
}
