/*
 * Holds the optional title argument of the order-scanning screen and converts it to and from a
 * Bundle or a SavedStateHandle. Each direction uses the same "title" key.
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class OrderScanningFragmentArgs(
  public val title: String? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderScanningFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = OrderScanningFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return OrderScanningFragmentArgs(__title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderScanningFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      return OrderScanningFragmentArgs(__title)
    }
  }
}
