/*
 * Holds the three navigation arguments of the shipment option screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys stop_id, order_status and is_otp_mandatory.
 * toBundle and toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the
 * fields back, require stop_id and order_status, and set is_otp_mandatory to false when it is
 * absent. Passing an instance through either form and reading it back gives an equal instance.
 */
package com.mellefen.ui.trips.shipment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isOtpMandatory defaults to false, the same fallback both readers use when the key is absent.
 */
data class ShipmentOptionFragmentArgs(
  val stopId: Long,
  val orderStatus: String,
  val isOtpMandatory: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("stop_id", this.stopId)
    __result.putString("order_status", this.orderStatus)
    __result.putBoolean("is_otp_mandatory", this.isOtpMandatory)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("stop_id", this.stopId)
    __result.set("order_status", this.orderStatus)
    __result.set("is_otp_mandatory", this.isOtpMandatory)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShipmentOptionFragmentArgs {
      // Sets the Bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ShipmentOptionFragmentArgs::class.java.classLoader
      val __stopId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would hide an
      // absent stop_id.
      if (bundle.containsKey("stop_id")) {
        __stopId = bundle.getLong("stop_id")
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : String?
      if (bundle.containsKey("order_status")) {
        __orderStatus = bundle.getString("order_status")
        // A present key that holds null is rejected separately from a missing key.
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"order_status\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_status\" is missing and does not have an android:defaultValue")
      }
      val __isOtpMandatory : Boolean
      if (bundle.containsKey("is_otp_mandatory")) {
        __isOtpMandatory = bundle.getBoolean("is_otp_mandatory")
      } else {
        // An absent is_otp_mandatory becomes false, while a present key is read as stored.
        __isOtpMandatory = false
      }
      return ShipmentOptionFragmentArgs(__stopId, __orderStatus, __isOtpMandatory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShipmentOptionFragmentArgs {
      val __stopId : Long?
      if (savedStateHandle.contains("stop_id")) {
        __stopId = savedStateHandle["stop_id"]
        // A SavedStateHandle can hold null under a key, so a stored null stop_id is rejected.
        if (__stopId == null) {
          throw IllegalArgumentException("Argument \"stop_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : String?
      if (savedStateHandle.contains("order_status")) {
        __orderStatus = savedStateHandle["order_status"]
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"order_status\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_status\" is missing and does not have an android:defaultValue")
      }
      val __isOtpMandatory : Boolean?
      if (savedStateHandle.contains("is_otp_mandatory")) {
        __isOtpMandatory = savedStateHandle["is_otp_mandatory"]
        if (__isOtpMandatory == null) {
          throw IllegalArgumentException("Argument \"is_otp_mandatory\" of type boolean does not support null values")
        }
      } else {
        // An absent is_otp_mandatory defaults to false, the same as in fromBundle.
        __isOtpMandatory = false
      }
      return ShipmentOptionFragmentArgs(__stopId, __orderStatus, __isOtpMandatory)
    }
  }
}
