/*
 * Holds the one required string argument of the role-selector dialog under the key "auth_type",
 * and converts it to and from a Bundle or a SavedStateHandle. The two readers make the same
 * checks. A missing key throws IllegalArgumentException, and so does a stored null. So every
 * instance rebuilt from saved state has a non-null authType. Writers and readers share only the
 * literal key, so a change to it must be made in all four methods.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoleSelectorDialogArgs(
    val authType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("auth_type", this.authType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("auth_type", this.authType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoleSelectorDialogArgs {
      bundle.classLoader = RoleSelectorDialogArgs::class.java.classLoader
      val __authType : String?
      if (bundle.containsKey("auth_type")) {
        __authType = bundle.getString("auth_type")
        if (__authType == null) {
          throw IllegalArgumentException("Argument \"auth_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"auth_type\" is missing and does not have an android:defaultValue")
      }
      return RoleSelectorDialogArgs(__authType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoleSelectorDialogArgs {
      val __authType : String?
      if (savedStateHandle.contains("auth_type")) {
        __authType = savedStateHandle["auth_type"]
        if (__authType == null) {
          throw IllegalArgumentException("Argument \"auth_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"auth_type\" is missing and does not have an android:defaultValue")
      }
      return RoleSelectorDialogArgs(__authType)
    }
  }
}
