// Stands in for the Binder proxy base of com.google.assistant.appactions:widgets (play-services internals, served by no registry).
package com.google.android.gms.internal.appactions_widgets;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the client-side proxies: writes the interface token and sends one-way calls to the remote binder. */
public class zza implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  protected zza(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /** Obtains a Parcel that starts with this interface's token. */
  protected Parcel zza() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Transacts {@code data} as call {@code code} without waiting for a reply, then recycles it. */
  protected void zzb(int code, Parcel data) throws RemoteException {
    try {
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }
}
