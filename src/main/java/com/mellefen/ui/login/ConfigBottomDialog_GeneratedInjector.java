/*
 * Declares the single method through which an injector fills a ConfigBottomDialog.
 */
package com.mellefen.ui.login;

public interface ConfigBottomDialog_GeneratedInjector {
    void injectConfigBottomDialog(ConfigBottomDialog configBottomDialog);
}
