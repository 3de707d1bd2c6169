/*
 * Serves the widget-pinning binder calls. Each request first checks the calling UID with
 * GoogleSignatureVerifier and returns false on failure. It then asks AppWidgetManager to pin a
 * provider, attaching a one-shot broadcast PendingIntent aimed at PinAppWidgetBroadcastReceiver
 * that carries the options to apply. The immediate result of that request is both returned and
 * passed to the optional callback. AppWidgetManager.requestPinAppWidget reports whether the
 * request was accepted, not whether the user finished pinning. Finishing is signalled later by the
 * broadcast.
 */
package com.google.assistant.appactions.widgets.pinappwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.internal.appactions_widgets.zzj;

/** Implementation of the pin app widget proxy. */
public final class PinAppWidgetProxyImpl extends PinAppWidgetProxyStub {
  private static final zzj LOGGER =
      zzj.zzh("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetProxy");

  private final Context context;
  private final AppWidgetManager appWidgetManager;

  public PinAppWidgetProxyImpl(Context context) {
    this.context = context;
    this.appWidgetManager = AppWidgetManager.getInstance(context);
  }

  /**
   * Returns a broadcast that notifies the receiver when pinning the widget completes.
   */
  static PendingIntent getCompletionIntent(Bundle options, Context context) {
    // The explicit component and package direct the broadcast to this app's receiver. The options
    // travel under the key the receiver reads back.
    Intent pinOptionsExtra =
        new Intent("com.google.android.assistant.appactions.widgets.COMPLETE_PIN_APP_WIDGET")
            .setComponent(new ComponentName(context, PinAppWidgetBroadcastReceiver.class))
            .setPackage(context.getPackageName())
            .putExtra(
                "app_widget_options",
                options);
    // FLAG_MUTABLE lets the system add the new widget's ID to the intent when pinning completes,
    // and the receiver reads that ID. Because the request code is always 0, FLAG_CANCEL_CURRENT
    // replaces any earlier pending completion, so only the latest options are delivered.
    return PendingIntent.getBroadcast(
        /* context= */ context,
        /* requestCode= */ 0,
        pinOptionsExtra,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
  }

  /**
   * A missing callback is skipped. A RemoteException from the callback is logged rather than
   * rethrown, so the request method still returns its result.
   */
  private static void triggerCallback(boolean success, PinAppWidgetCallbackProxy callbackProxy) {
    if (callbackProxy == null) {
      return;
    }
    try {
      callbackProxy.onCompletePinAppWidget(success);
    } catch (RemoteException e) {
      LOGGER
          .zzc()
          .zzf(e)
          .zzg("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetProxy", "triggerCallback", 116, "PinAppWidgetProxy.java")
          .zzm("Unable to call #onCompletePinAppWidget.");
    }
  }

  @Override
  public boolean requestPinAppWidgetById(
      int appWidgetId, PinAppWidgetCallbackProxy callbackProxy) {
    // Only callers passing the signature check may request pinning.
    if (!GoogleSignatureVerifier.getInstance(context.getApplicationContext())
        .isUidGoogleSigned(Binder.getCallingUid())) {
      // Rejected callers get false and their callback is not invoked.
      return false;
    }
    // An unknown widget ID yields null info; success then stays false and the callback is still
    // told false.
    AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
    boolean success = false;
    if (info != null) {
      // An empty bundle is sent, so the receiver applies an empty options update to the new
      // widget.
      success = appWidgetManager.requestPinAppWidget(info.provider, null, getCompletionIntent(Bundle.EMPTY, context));
    }
    triggerCallback(success, callbackProxy);
    return success;
  }

  /**
   * Requests that a widget of the given provider be added to the home screen, passing the options
   * on to the completion broadcast.
   */
  @Override
  public boolean requestPinAppWidget(
      ComponentName componentName,
      Bundle bundle,
      PinAppWidgetCallbackProxy callbackProxy) {
    if (!GoogleSignatureVerifier.getInstance(context.getApplicationContext())
        .isUidGoogleSigned(Binder.getCallingUid())) {
      return false;
    }
    // The caller's bundle is not passed as the request's extras; it reaches the widget only
    // through the completion broadcast.
    boolean success = appWidgetManager.requestPinAppWidget(componentName, null, getCompletionIntent(bundle, context));
    triggerCallback(success, callbackProxy);
    return success;
  }
}
