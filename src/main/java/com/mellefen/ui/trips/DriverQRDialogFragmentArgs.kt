/*
 * Holds the single required driver_qr string for the QR dialog and moves it into and out of a
 * Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * missing or maps to null. As a result, a DriverQRDialogFragmentArgs built by either reader always
 * has a non-null driverQr.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DriverQRDialogFragmentArgs(
  val driverQr: String
) : NavArgs {
  /**
   * Writes under the same driver_qr key that fromBundle reads back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("driver_qr", this.driverQr)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("driver_qr", this.driverQr)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DriverQRDialogFragmentArgs {
      bundle.classLoader = DriverQRDialogFragmentArgs::class.java.classLoader
      // Declared nullable because getString can return null; the check below narrows it to String
      // before construction.
      val __driverQr : String?
      if (bundle.containsKey("driver_qr")) {
        __driverQr = bundle.getString("driver_qr")
        if (__driverQr == null) {
          throw IllegalArgumentException("Argument \"driver_qr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"driver_qr\" is missing and does not have an android:defaultValue")
      }
      return DriverQRDialogFragmentArgs(__driverQr)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DriverQRDialogFragmentArgs {
      val __driverQr : String?
      if (savedStateHandle.contains("driver_qr")) {
        // This has the same two failure cases as fromBundle: an absent key and a stored null each
        // throw, with different messages.
        __driverQr = savedStateHandle["driver_qr"]
        if (__driverQr == null) {
          throw IllegalArgumentException("Argument \"driver_qr\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"driver_qr\" is missing and does not have an android:defaultValue")
      }
      return DriverQRDialogFragmentArgs(__driverQr)
    }
  }
}
