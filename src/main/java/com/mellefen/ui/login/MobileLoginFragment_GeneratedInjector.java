/*
 * Declares the single method through which an injector fills a MobileLoginFragment.
 */
package com.mellefen.ui.login;

public interface MobileLoginFragment_GeneratedInjector {
    void injectMobileLoginFragment(MobileLoginFragment mobileLoginFragment);
}
