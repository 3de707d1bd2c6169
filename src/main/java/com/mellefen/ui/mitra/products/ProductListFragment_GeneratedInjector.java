/*
 * Declares the single method through which an injector fills a ProductListFragment.
 */
package com.mellefen.ui.mitra.products;

public interface ProductListFragment_GeneratedInjector {
    void injectProductListFragment(ProductListFragment productListFragment);
}
