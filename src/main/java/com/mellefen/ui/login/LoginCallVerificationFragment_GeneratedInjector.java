/*
 * Declares the single method through which an injector fills a LoginCallVerificationFragment.
 */
package com.mellefen.ui.login;

public interface LoginCallVerificationFragment_GeneratedInjector {
    void injectLoginCallVerificationFragment(LoginCallVerificationFragment loginCallVerificationFragment);
}
