/*
 * Declares the method Hilt's component uses to inject fields into a BulkPickupActivity instance.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BulkPickupActivity.class
)
public interface BulkPickupActivity_GeneratedInjector {
  void injectBulkPickupActivity(BulkPickupActivity unusedBulkPickupActivity);
}
