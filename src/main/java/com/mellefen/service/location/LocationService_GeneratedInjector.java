/*
 * Declares one method that takes a LocationService to inject its dependencies.
 */
package com.mellefen.service.location;

public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
