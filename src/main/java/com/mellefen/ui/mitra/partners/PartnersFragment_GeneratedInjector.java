/*
 * Declares the single method through which an injector fills a PartnersFragment.
 */
package com.mellefen.ui.mitra.partners;

public interface PartnersFragment_GeneratedInjector {
    void injectPartnersFragment(PartnersFragment partnersFragment);
}
