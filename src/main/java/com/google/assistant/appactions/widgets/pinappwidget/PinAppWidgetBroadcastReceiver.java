package com.google.assistant.appactions.widgets.pinappwidget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.appactions_widgets.zzj;

/**
 * Shim {@link BroadcastReceiver} to get notified of when a pinned widget is added to the home
 * screen, allowing us to update its state.
 */
class PinAppWidgetBroadcastReceiver extends BroadcastReceiver {
  private static final zzj LOGGER =
      zzj.zzh("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetBroadcastReceiver");

  @Override
  public final void onReceive(Context context, Intent intent) {
    LOGGER.zzb().zzg("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetBroadcastReceiver", "onReceive", 20, "PinAppWidgetBroadcastReceiver.java").zzm("#onReceive called.");

    Bundle bundle = intent.getBundleExtra("app_widget_options");
    int appWidgetId = intent.getIntExtra("appWidgetId", 0);
    LOGGER.zzb().zzg("com/google/assistant/appactions/widgets/pinappwidget/PinAppWidgetBroadcastReceiver", "onReceive", 26, "PinAppWidgetBroadcastReceiver.java").zzn("Pinned widget was added with id %d", appWidgetId);

    // Apply the options carried by the completion broadcast to the newly pinned widget.
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    if (appWidgetId > 0 && bundle != null) {
      appWidgetManager.updateAppWidgetOptions(appWidgetId, bundle);
    }
  }
}
