/*
 * Declares the single method through which an injector fills a ProductDetailFragment.
 */
package com.mellefen.ui.mitra.products;

public interface ProductDetailFragment_GeneratedInjector {
    void injectProductDetailFragment(ProductDetailFragment productDetailFragment);
}
