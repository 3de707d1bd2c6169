/*
 * Declares the single method through which an injector fills a RoleSelectorDialog.
 */
package com.mellefen.ui.login;

public interface RoleSelectorDialog_GeneratedInjector {
    void injectRoleSelectorDialog(RoleSelectorDialog roleSelectorDialog);
}
