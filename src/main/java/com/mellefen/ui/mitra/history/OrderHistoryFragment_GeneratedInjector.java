/*
 * Declares the single method through which an injector fills an OrderHistoryFragment.
 */
package com.mellefen.ui.mitra.history;

public interface OrderHistoryFragment_GeneratedInjector {
    void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
