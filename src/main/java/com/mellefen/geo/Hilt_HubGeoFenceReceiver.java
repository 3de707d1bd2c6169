package com.mellefen.geo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import javax.annotation.processing.Generated;

/**
 * A base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class
 * HubGeoFenceReceiver, in the form that Hilt 2.56's processor generates for it. This build runs
 * no annotation processor, so it is kept in source; with the Hilt Gradle plugin it would be
 * swapped in as the base class via bytecode transformation.
 *
 * <p>HubGeoFenceRequestBroadCastReceiver, the base that HubGeoFenceReceiver is written with, is not
 * in the source tree yet; this class takes it from the same package, with only the no-argument
 * constructor that HubGeoFenceReceiver calls and a non-abstract onReceive, which
 * HubGeoFenceReceiver calls through super.onReceive, so onReceive here calls it too.
 */
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.BroadcastReceiverGenerator")
public abstract class Hilt_HubGeoFenceReceiver extends HubGeoFenceRequestBroadCastReceiver {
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
          ((HubGeoFenceReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectHubGeoFenceReceiver(UnsafeCasts.<HubGeoFenceReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
