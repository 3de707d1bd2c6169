/*
 * Declares one method that takes an AccountsFragment to inject its dependencies.
 */
package com.mellefen.ui.accounts;

public interface AccountsFragment_GeneratedInjector {
  void injectAccountsFragment(AccountsFragment accountsFragment);
}
