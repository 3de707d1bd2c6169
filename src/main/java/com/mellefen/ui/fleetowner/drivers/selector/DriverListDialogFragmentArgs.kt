/*
 * Carries the driver list dialog's two navigation arguments, the ids of drivers already on a trip
 * and the trip id, and converts them to and from a Bundle or a SavedStateHandle. Writers and
 * readers use the same keys, "tripDriverIds" and "trip_id", so values stored by toBundle or
 * toSavedStateHandle are read back by the matching factory. Both factories throw
 * IllegalArgumentException when a key is absent or holds null, because neither argument has a
 * default.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DriverListDialogFragmentArgs(
  public val tripDriverIds: LongArray,
  public val tripId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLongArray("tripDriverIds", this.tripDriverIds)
    result.putLong("trip_id", this.tripId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["tripDriverIds"] = this.tripDriverIds
    result["trip_id"] = this.tripId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DriverListDialogFragmentArgs {
      // The class loader is set before any read so the Bundle can unpack its contents with this
      // app's classes.
      bundle.classLoader = DriverListDialogFragmentArgs::class.java.classLoader
      val __tripDriverIds : LongArray?
      if (bundle.containsKey("tripDriverIds")) {
        __tripDriverIds = bundle.getLongArray("tripDriverIds")
        if (__tripDriverIds == null) {
          throw IllegalArgumentException("Argument \"tripDriverIds\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripDriverIds\" is missing and does not have an android:defaultValue")
      }
      val __tripId : Long
      if (bundle.containsKey("trip_id")) {
        // getLong returns a primitive, so unlike the array there is nothing to null-check; a value
        // of another type under this key would read as 0.
        __tripId = bundle.getLong("trip_id")
      } else {
        throw IllegalArgumentException("Required argument \"trip_id\" is missing and does not have an android:defaultValue")
      }
      return DriverListDialogFragmentArgs(__tripDriverIds, __tripId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DriverListDialogFragmentArgs {
      val __tripDriverIds : LongArray?
      if (savedStateHandle.contains("tripDriverIds")) {
        __tripDriverIds = savedStateHandle["tripDriverIds"]
        if (__tripDriverIds == null) {
          throw IllegalArgumentException("Argument \"tripDriverIds\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripDriverIds\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable here because SavedStateHandle.get can return null, which the primitive
      // Bundle getter above cannot.
      val __tripId : Long?
      if (savedStateHandle.contains("trip_id")) {
        __tripId = savedStateHandle["trip_id"]
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"trip_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip_id\" is missing and does not have an android:defaultValue")
      }
      return DriverListDialogFragmentArgs(__tripDriverIds, __tripId)
    }
  }
}
