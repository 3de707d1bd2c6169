/*
 * Declares the method Hilt's component uses to inject fields into a BankAccountActivity instance.
 */
package com.mellefen.ui.bank;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BankAccountActivity.class
)
public interface BankAccountActivity_GeneratedInjector {
  void injectBankAccountActivity(BankAccountActivity unusedBankAccountActivity);
}
