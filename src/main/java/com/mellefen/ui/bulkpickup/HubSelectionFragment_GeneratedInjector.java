/*
 * Declares the method Hilt's component uses to perform member injection on a HubSelectionFragment
 * instance.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HubSelectionFragment.class
)
public interface HubSelectionFragment_GeneratedInjector {
  void injectHubSelectionFragment(HubSelectionFragment unusedHubSelectionFragment);
}
