/*
 * Carries the one scanned_order flag passed to this destination, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers fall back to true when the key is
 * absent, which matches the constructor default, so a caller that passes nothing gets scannedOrder
 * = true.
 */
package com.mellefen.ui.bulkpickup.paging

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderPagingFragmentArgs(
    val scannedOrder: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        var result = Bundle()
        result.putBoolean("scanned_order", this.scannedOrder)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        var result = SavedStateHandle()
        result.set("scanned_order", this.scannedOrder)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPagingFragmentArgs {
            var scannedOrder: Boolean
            bundle.classLoader = OrderPagingFragmentArgs::class.java.classLoader
            // The key is checked first because getBoolean would return false for a missing key,
            // and the default here must be true.
            if (bundle.containsKey("scanned_order")) {
                scannedOrder = bundle.getBoolean("scanned_order")
            } else {
                scannedOrder = true
            }
            return OrderPagingFragmentArgs(scannedOrder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPagingFragmentArgs {
            var scannedOrder: Boolean
            if (savedStateHandle.contains("scanned_order")) {
                var it: Boolean? = savedStateHandle.get("scanned_order")
                if (it != null) {
                    scannedOrder = it
                } else {
                    // A key that is present but mapped to null is rejected, while a missing key
                    // yields true.
                    throw IllegalArgumentException("Argument \"scanned_order\" of type boolean does not support null values")
                }
            } else {
                scannedOrder = true
            }
            return OrderPagingFragmentArgs(scannedOrder)
        }
    }
}
