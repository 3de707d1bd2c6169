/*
 * Declares the single method through which an injector fills a CheckoutFragment.
 */
package com.mellefen.ui.mitra.cart;

public interface CheckoutFragment_GeneratedInjector {
    void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
