/*
 * Declares the method Hilt's component uses to inject fields into a BankAccountFragment instance.
 */
package com.mellefen.ui.bank;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BankAccountFragment.class
)
public interface BankAccountFragment_GeneratedInjector {
  void injectBankAccountFragment(BankAccountFragment unusedBankAccountFragment);
}
