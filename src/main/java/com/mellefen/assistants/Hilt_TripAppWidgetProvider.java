package com.mellefen.assistants;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import javax.annotation.processing.Generated;

/**
 * A base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class
 * TripAppWidgetProvider, in the form that Hilt 2.56's processor generates for it. This build runs
 * no annotation processor, so it is kept in source; with the Hilt Gradle plugin it would be
 * swapped in as the base class via bytecode transformation.
 *
 * <p>TripAppWidgetProvider is written as extending Hilt_TripAppWidgetProvider, so its real base is
 * inferred: AppWidgetProvider, because it overrides onUpdate.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.BroadcastReceiverGenerator")
public abstract class Hilt_TripAppWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((TripAppWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectTripAppWidgetProvider(UnsafeCasts.<TripAppWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
