/*
 * Declares the single method through which an injector fills a CartFragment.
 */
package com.mellefen.ui.mitra.cart;

public interface CartFragment_GeneratedInjector {
    void injectCartFragment(CartFragment cartFragment);
}
