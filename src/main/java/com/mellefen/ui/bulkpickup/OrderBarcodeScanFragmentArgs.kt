/*
 * Carries one optional title argument for a screen and turns it into, or rebuilds it from, a
 * Bundle or a SavedStateHandle, always under the key "title".
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderBarcodeScanFragmentArgs(
  val title: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderBarcodeScanFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.classLoader = OrderBarcodeScanFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return OrderBarcodeScanFragmentArgs(__title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderBarcodeScanFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      return OrderBarcodeScanFragmentArgs(__title)
    }
  }
}
