/*
 * Declares the method Hilt's component uses to inject fields into a HubDialogFragment instance.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HubDialogFragment.class
)
public interface HubDialogFragment_GeneratedInjector {
  void injectHubDialogFragment(HubDialogFragment unusedHubDialogFragment);
}
