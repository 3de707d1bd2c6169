/*
 * Declares the method Hilt's component uses to inject fields into an AddAccountFragment instance.
 */
package com.mellefen.ui.bank;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddAccountFragment.class
)
public interface AddAccountFragment_GeneratedInjector {
  void injectAddAccountFragment(AddAccountFragment unusedAddAccountFragment);
}
