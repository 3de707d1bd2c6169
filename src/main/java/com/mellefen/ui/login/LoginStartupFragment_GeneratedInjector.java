/*
 * Declares the single method through which an injector fills a LoginStartupFragment.
 */
package com.mellefen.ui.login;

public interface LoginStartupFragment_GeneratedInjector {
    void injectLoginStartupFragment(LoginStartupFragment loginStartupFragment);
}
