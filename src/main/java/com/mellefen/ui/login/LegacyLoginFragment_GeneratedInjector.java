/*
 * Declares the single method through which an injector fills a LegacyLoginFragment.
 */
package com.mellefen.ui.login;

public interface LegacyLoginFragment_GeneratedInjector {
    void injectLegacyLoginFragment(LegacyLoginFragment legacyLoginFragment);
}
