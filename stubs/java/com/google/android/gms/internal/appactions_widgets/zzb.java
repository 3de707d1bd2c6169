// Stands in for the Binder stub base of com.google.assistant.appactions:widgets (play-services internals, served by no registry).
package com.google.android.gms.internal.appactions_widgets;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the service-side stubs: checks the interface token and hands each call to {@link #zza}. */
public abstract class zzb extends Binder implements IInterface {

  protected zzb(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      // system transactions (ping, dump, interface query)
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(getInterfaceDescriptor());
    return zza(code, data, reply, flags);
  }

  /** Handles call {@code code}; returns false for an unknown one. */
  protected abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
