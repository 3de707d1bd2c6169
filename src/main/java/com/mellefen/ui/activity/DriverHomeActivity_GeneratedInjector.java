/*
 * Declares the method Hilt's component uses to perform member injection on a DriverHomeActivity
 * instance, filling its injected fields.
 */
package com.mellefen.ui.activity;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DriverHomeActivity.class
)
public interface DriverHomeActivity_GeneratedInjector {
  void injectDriverHomeActivity(DriverHomeActivity unusedDriverHomeActivity);
}
