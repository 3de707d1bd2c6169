/*
 * Carries the item-list screen's two navigation arguments, a required stop id and an optional
 * payment-mode flag. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "stop_id" and "payment_mode". Both readers require stop_id and fall back to false for
 * payment_mode when its key is absent, so a value written by either writer reads back equal.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ItemListFragmentArgs(
  val stopId: Long,
  val paymentMode: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("stop_id", this.stopId)
    result.putBoolean("payment_mode", this.paymentMode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("stop_id", this.stopId)
    result.set("payment_mode", this.paymentMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ItemListFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(ItemListFragmentArgs::class.java.getClassLoader())
      val __stopId : Long
      // A missing stop_id has no fallback, so it throws IllegalArgumentException; a present key is
      // read as a long.
      if (bundle.containsKey("stop_id")) {
        __stopId = bundle.getLong("stop_id")
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }
      val __paymentMode : Boolean
      if (bundle.containsKey("payment_mode")) {
        __paymentMode = bundle.getBoolean("payment_mode")
      } else {
        // An absent payment_mode becomes false, the same as the constructor default.
        __paymentMode = false
      }
      return ItemListFragmentArgs(__stopId, __paymentMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ItemListFragmentArgs {
      val __stopId : Long?
      if (savedStateHandle.contains("stop_id")) {
        __stopId = savedStateHandle["stop_id"]
        // A SavedStateHandle can map a present key to null, so a null stop_id is rejected here
        // instead of reaching the non-null constructor parameter.
        if (__stopId == null) {
          throw IllegalArgumentException("Argument \"stop_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }
      val __paymentMode : Boolean?
      if (savedStateHandle.contains("payment_mode")) {
        __paymentMode = savedStateHandle["payment_mode"]
        // A present-but-null payment_mode is rejected, while an absent one falls back to false
        // below.
        if (__paymentMode == null) {
          throw IllegalArgumentException("Argument \"payment_mode\" of type boolean does not support null values")
        }
      } else {
        __paymentMode = false
      }
      return ItemListFragmentArgs(__stopId, __paymentMode)
    }
  }
}
