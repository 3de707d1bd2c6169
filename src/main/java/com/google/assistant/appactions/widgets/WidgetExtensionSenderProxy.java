package com.google.assistant.appactions.widgets;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.appactions_widgets.zzc;

/** Binder proxy for the widget extension sender that receives the response bundle. */
public final class WidgetExtensionSenderProxy extends com.google.android.gms.internal.appactions_widgets.zza
    implements IInterface {

  WidgetExtensionSenderProxy(IBinder binder) {
    super(binder, "com.google.assistant.appactions.widgets.IWidgetExtensionSender");
  }

  /** Send a widget bundle to the app. */
  public final void sendBundle(Bundle bundle) throws RemoteException {
    Parcel parcel = zza();
    zzc.zzc(parcel, bundle);
    zzb(1, parcel);
  }
}
