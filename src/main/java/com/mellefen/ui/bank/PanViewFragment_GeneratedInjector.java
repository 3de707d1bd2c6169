/*
 * Declares the method Hilt's component uses to inject fields into PanViewFragment.
 */
package com.mellefen.ui.bank;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PanViewFragment.class
)
public interface PanViewFragment_GeneratedInjector {
  void injectPanViewFragment(PanViewFragment unusedPanViewFragment);
}
