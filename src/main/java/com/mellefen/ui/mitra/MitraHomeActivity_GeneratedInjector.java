/*
 * Declares the single method through which an injector fills a MitraHomeActivity.
 */
package com.mellefen.ui.mitra;

public interface MitraHomeActivity_GeneratedInjector {
    void injectMitraHomeActivity(MitraHomeActivity mitraHomeActivity);
}
