/*
 * Cast target for the receiver component that Hilt_TripAppWidgetProvider uses to inject the widget
 * provider.
 */
package com.mellefen.assistants;

public interface TripAppWidgetProvider_GeneratedInjector {
  void injectTripAppWidgetProvider(TripAppWidgetProvider tripAppWidgetProvider);
}
