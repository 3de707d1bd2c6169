/*
 * Carries the two required string arguments for the parking charge screen and converts them to and
 * from a Bundle or SavedStateHandle under the keys "app_bar_title" and "charge_type". Both readers
 * check the keys in the same order and throw IllegalArgumentException when a key is absent or maps
 * to null. A round trip through toBundle and then fromBundle therefore yields an equal instance.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ParkingChargeFragmentArgs(
  val appBarTitle: String,
  val chargeType: String
) : NavArgs {
  /**
   * Writes both fields under the same keys that fromBundle reads, so any key change has to be made
   * in both places.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("app_bar_title", this.appBarTitle)
    result.putString("charge_type", this.chargeType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("app_bar_title", this.appBarTitle)
    result.set("charge_type", this.chargeType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingChargeFragmentArgs {
      // Gives the Bundle this class's loader before any value is read from it.
      bundle.classLoader = ParkingChargeFragmentArgs::class.java.classLoader
      val __appBarTitle : String?
      if (bundle.containsKey("app_bar_title")) {
        __appBarTitle = bundle.getString("app_bar_title")
        if (__appBarTitle == null) {
          throw IllegalArgumentException("Argument \"app_bar_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"app_bar_title\" is missing and does not have an android:defaultValue")
      }
      val __chargeType : String?
      if (bundle.containsKey("charge_type")) {
        __chargeType = bundle.getString("charge_type")
        if (__chargeType == null) {
          throw IllegalArgumentException("Argument \"charge_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"charge_type\" is missing and does not have an android:defaultValue")
      }
      return ParkingChargeFragmentArgs(__appBarTitle, __chargeType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingChargeFragmentArgs {
      val __appBarTitle : String?
      if (savedStateHandle.contains("app_bar_title")) {
        __appBarTitle = savedStateHandle["app_bar_title"]
        if (__appBarTitle == null) {
          throw IllegalArgumentException("Argument \"app_bar_title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"app_bar_title\" is missing and does not have an android:defaultValue")
      }
      val __chargeType : String?
      if (savedStateHandle.contains("charge_type")) {
        __chargeType = savedStateHandle["charge_type"]
        if (__chargeType == null) {
          throw IllegalArgumentException("Argument \"charge_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"charge_type\" is missing and does not have an android:defaultValue")
      }
      return ParkingChargeFragmentArgs(__appBarTitle, __chargeType)
    }
  }
}
