/*
 * Declares the method that fills injected fields of a FoHomeActivity.
 */
package com.mellefen.ui.fleetowner;

public interface FoHomeActivity_GeneratedInjector {
  void injectFoHomeActivity(FoHomeActivity foHomeActivity);
}
