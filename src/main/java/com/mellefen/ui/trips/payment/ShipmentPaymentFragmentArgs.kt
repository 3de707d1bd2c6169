/*
 * Carries the one required navigation argument, stopId, and converts it to and from a Bundle or
 * SavedStateHandle under the key "stop_id"; both readers throw IllegalArgumentException when the
 * key is absent.
 */
package com.mellefen.ui.trips.payment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShipmentPaymentFragmentArgs(
    val stopId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("stop_id", this.stopId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShipmentPaymentFragmentArgs {
            bundle.setClassLoader(ShipmentPaymentFragmentArgs::class.java.classLoader)
            val __stopId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would otherwise pass silently as a stop id.
            if (bundle.containsKey("stop_id")) {
                __stopId = bundle.getLong("stop_id")
            } else {
                throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
            }
            return ShipmentPaymentFragmentArgs(__stopId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShipmentPaymentFragmentArgs {
            val __stopId : Long?
            if (savedStateHandle.contains("stop_id")) {
                __stopId = savedStateHandle["stop_id"]
                // The handle can hold an explicit null under the key, which contains still reports
                // as present, so null is rejected on its own.
                if (__stopId == null) {
                    throw IllegalArgumentException("Argument \"stop_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stop_id\" is missing and does not have an android:defaultValue")
            }
            return ShipmentPaymentFragmentArgs(__stopId)
        }
    }
}
