/*
 * Carries one required stop id between navigation destinations, storing it under the key "stop_id"
 * in a Bundle or a SavedStateHandle. The to-methods write that key, and the companion's
 * from-methods read it back, so both sides must use the same key string. Equality and hashing
 * depend only on stopId.
 */
package com.mellefen.ui.trips.assets

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssetCaptureFragmentArgs(val stopId: Long) : NavArgs {
  public fun toBundle(): Bundle {
    val result: Bundle = Bundle()
    result.putLong("stop_id", this.stopId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result: SavedStateHandle = SavedStateHandle()
    result.set("stop_id", this.stopId)
    return result
  }

  public override fun toString(): String = "AssetCaptureFragmentArgs(stopId=$stopId)"

  public override fun hashCode(): Int = java.lang.Long.hashCode(stopId)

  public override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AssetCaptureFragmentArgs) return false
    if (this.stopId != other.stopId) return false
    return true
  }


  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AssetCaptureFragmentArgs {
      bundle.setClassLoader(AssetCaptureFragmentArgs::class.java.getClassLoader())
      val stopId: Long
      // The containsKey check tells a missing key apart from a stored 0, because getLong returns 0
      // for an absent key instead of failing.
      if (bundle.containsKey("stop_id")) {
        stopId = bundle.getLong("stop_id")
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }

      return AssetCaptureFragmentArgs(stopId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssetCaptureFragmentArgs {
      val stopId: Long
      if (savedStateHandle.contains("stop_id")) {
        // The key can be present but mapped to null, and stopId is non-null, so that case is
        // rejected below.
        val storedStopId: Long? = savedStateHandle.get<Long>("stop_id")
        if (storedStopId == null) {
          throw IllegalArgumentException("Argument \"stop_id\" of type long does not support null values")
        }

        stopId = storedStopId
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }

      return AssetCaptureFragmentArgs(stopId)
    }
  }
}
