// Stands in for the Parcel helpers of com.google.assistant.appactions:widgets (play-services internals, served by no registry).
package com.google.android.gms.internal.appactions_widgets;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers; a nullable Parcelable is written as a presence flag (0/1) followed by its contents. */
public final class zzc {

  private zzc() {
  }

  /** Reads a nullable Parcelable written by {@link #zzc}. */
  public static <T extends Parcelable> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
    if (parcel.readInt() == 0) {
      return null;
    }
    return creator.createFromParcel(parcel);
  }

  /** Writes a boolean as an int. */
  public static void zzb(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  /** Writes a nullable Parcelable. */
  public static void zzc(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
