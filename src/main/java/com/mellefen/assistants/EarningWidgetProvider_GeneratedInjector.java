/*
 * Cast target for the receiver component that Hilt_EarningWidgetProvider uses to inject the widget
 * provider.
 */
package com.mellefen.assistants;

public interface EarningWidgetProvider_GeneratedInjector {
  void injectEarningWidgetProvider(EarningWidgetProvider earningWidgetProvider);
}
