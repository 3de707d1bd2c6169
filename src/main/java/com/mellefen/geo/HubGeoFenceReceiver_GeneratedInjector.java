/*
 * Declares one method that takes a HubGeoFenceReceiver to inject its dependencies.
 */
package com.mellefen.geo;

public interface HubGeoFenceReceiver_GeneratedInjector {
  void injectHubGeoFenceReceiver(HubGeoFenceReceiver hubGeoFenceReceiver);
}
