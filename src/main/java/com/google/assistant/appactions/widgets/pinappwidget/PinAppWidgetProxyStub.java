/*
 * Unpacks incoming binder transactions and dispatches them to the two abstract pin methods. Code 1
 * pins by widget ID and code 2 pins by provider component. Arguments are read in the order the
 * caller wrote them, and callback binders are turned into PinAppWidgetCallbackProxy objects. Each
 * handled call writes the no-exception header and then the boolean result.
 */
package com.google.assistant.appactions.widgets.pinappwidget;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.appactions_widgets.zzc;

public abstract class PinAppWidgetProxyStub extends com.google.android.gms.internal.appactions_widgets.zzb
    implements PinAppWidgetProxy {
  public PinAppWidgetProxyStub() {
    super("com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetProxy");
  }

  @Override
  protected final boolean zza(int param, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
    switch (param) {
      case 1:
        // The widget ID is read before the callback binder, matching the caller's write order.
        // Reading in another order would misread the parcel.
        int i = parcel.readInt();
        PinAppWidgetCallbackProxy callbackProxy = null;
        IBinder strongBinder = parcel.readStrongBinder();
        // A null binder leaves the callback null, and triggerCallback skips null callbacks.
        if (strongBinder != null) {
          IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetCallback");
          if (queryLocalInterface instanceof PinAppWidgetCallbackProxy) {
            callbackProxy = (PinAppWidgetCallbackProxy) queryLocalInterface;
          } else {
            callbackProxy = new PinAppWidgetCallbackProxy(strongBinder);
          }
        }
        boolean pinnedById = requestPinAppWidgetById(i, callbackProxy);
        // The reply must start with the exception header, because the caller reads it before the
        // boolean.
        parcel2.writeNoException();
        zzc.zzb(parcel2, pinnedById);
        return true;
      case 2:
        // The component comes first, then the options bundle, then the callback binder.
        ComponentName componentName = zzc.zza(parcel, ComponentName.CREATOR);
        Bundle options = zzc.zza(parcel, Bundle.CREATOR);
        PinAppWidgetCallbackProxy callbackProxy2 = null;
        IBinder strongBinder2 = parcel.readStrongBinder();
        if (strongBinder2 != null) {
          IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("com.google.assistant.appactions.widgets.pinappwidget.IPinAppWidgetCallback");
          if (queryLocalInterface2 instanceof PinAppWidgetCallbackProxy) {
            callbackProxy2 = (PinAppWidgetCallbackProxy) queryLocalInterface2;
          } else {
            callbackProxy2 = new PinAppWidgetCallbackProxy(strongBinder2);
          }
        }
        boolean pinned = requestPinAppWidget(componentName, options, callbackProxy2);
        parcel2.writeNoException();
        zzc.zzb(parcel2, pinned);
        return true;
      default:
        // Any other transaction code is left unhandled.
        return false;
    }
  }
}
