package com.google.assistant.appactions.widgets.pinappwidget;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder API for widget pinning.
 *
 * <p>Callers can call {@link #requestPinAppWidget(ComponentName, Bundle,
 * PinAppWidgetCallbackProxy)} or {@link #requestPinAppWidgetById(int, PinAppWidgetCallbackProxy)}
 * to pin a widget to the home screen; the result is reported through
 * {@link PinAppWidgetCallbackProxy#onCompletePinAppWidget}.
 */
public interface PinAppWidgetProxy extends IInterface {
  /**
   * Requests that the provided widget be pinned, given its configuration options.
   *
   * @param componentName The widget's provider's component.
   * @param bundle The bundle with widget parameters.
   * @param callbackProxy The callback notified of the result of the request.
   */
  boolean requestPinAppWidget(
      ComponentName componentName, Bundle bundle, PinAppWidgetCallbackProxy callbackProxy)
      throws RemoteException;

  /**
   * Requests that the provider of the widget with the provided ID be pinned.
   *
   * @param appWidgetId The ID of the widget whose provider is pinned.
   * @param callbackProxy The callback notified of the result of the request.
   */
  boolean requestPinAppWidgetById(int appWidgetId, PinAppWidgetCallbackProxy callbackProxy) throws RemoteException;
}
