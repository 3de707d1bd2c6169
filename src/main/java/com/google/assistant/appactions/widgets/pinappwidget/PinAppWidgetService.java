/*
 * Hands out the pinning binder only when bound with the PIN_APP_WIDGET action. It creates the
 * binder on first use and reuses the same instance for later binds.
 */
package com.google.assistant.appactions.widgets.pinappwidget;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.internal.appactions_widgets.zzj;

public final class PinAppWidgetService extends Service {
  private static final zzj LOGGER =
      zzj.zzh("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetService");

  private PinAppWidgetProxyImpl binder;

  @Override
  public final IBinder onBind(Intent intent) {
    LOGGER.zzb().zzg("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetService", "onBind", 18, "PinAppWidgetService.java").zzm("#onBind called.");
    // A missing or different action returns null, so the binding gets no interface.
    if (!"com.google.android.assistant.appactions.widgets.PIN_APP_WIDGET".equals(intent.getAction())) {
      return null;
    }
    if (binder == null) {
      binder = new PinAppWidgetProxyImpl(this);
    }
    return binder;
  }
}
