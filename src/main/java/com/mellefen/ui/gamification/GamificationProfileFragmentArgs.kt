/*
 * Carries one required Long argument under the key "driver_id" into a navigation destination,
 * converting it to and from a Bundle or a SavedStateHandle under that same key. Both readers throw
 * IllegalArgumentException when the key is absent, so whoever navigates here must always supply
 * the id.
 */
package com.mellefen.ui.gamification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GamificationProfileFragmentArgs(
    val driverId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("driver_id", this.driverId)
        return result
    }

    /**
     * Writes the same key that fromSavedStateHandle reads, so the two round-trip.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("driver_id", this.driverId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamificationProfileFragmentArgs {
            bundle.classLoader = GamificationProfileFragmentArgs::class.java.classLoader
            val __driverId : Long
            // getLong would return 0 for a missing key, which could not be told apart from a real
            // id of 0, so presence is checked first.
            if (bundle.containsKey("driver_id")) {
                __driverId = bundle.getLong("driver_id")
            } else {
                throw IllegalArgumentException("Required argument \"driver_id\" is missing and does not have an android:defaultValue")
            }
            return GamificationProfileFragmentArgs(__driverId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GamificationProfileFragmentArgs {
            val __driverId : Long?
            if (savedStateHandle.contains("driver_id")) {
                __driverId = savedStateHandle["driver_id"]
                // A handle can hold the key with a null value, and a non-null Long cannot carry
                // it.
                if (__driverId == null) {
                    throw IllegalArgumentException("Argument \"driver_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"driver_id\" is missing and does not have an android:defaultValue")
            }
            return GamificationProfileFragmentArgs(__driverId)
        }
    }
}
