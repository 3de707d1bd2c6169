/*
 * Declares the method Hilt's component uses to inject fields into SummaryFragment.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SummaryFragment.class
)
public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment unusedSummaryFragment);
}
