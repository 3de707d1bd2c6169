package com.google.assistant.appactions.widgets.pinappwidget;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy for the callback that reports the result of widget pin requests. */
public final class PinAppWidgetCallbackProxy extends com.google.android.gms.internal.appactions_widgets.zza
    implements IInterface {

  PinAppWidgetCallbackProxy(IBinder binder) {
    super(binder, "com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetCallback");
  }

  /**
   * Notifies the caller that the widget pin request has completed.
   *
   * @param success Whether or not the widget was successfully pinned.
   */
  public final void onCompletePinAppWidget(boolean success) throws RemoteException {
    Parcel parcel = zza();
    com.google.android.gms.internal.appactions_widgets.zzc.zzb(parcel, success);
    zzb(1, parcel);
  }
}
