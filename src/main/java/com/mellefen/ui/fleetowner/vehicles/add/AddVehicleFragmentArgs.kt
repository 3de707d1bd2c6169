/*
 * Carries the optional vehicle argument for the add-vehicle screen and moves it into and out of a
 * Bundle or SavedStateHandle under the key "vehicle_info". The writers pick the Parcelable or
 * Serializable path by checking FoVehicle's class at runtime. The readers rebuild the data class
 * from whichever container they are given. A missing key yields null, which is also the
 * constructor default.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.user.fleetowner.FoVehicle
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * When FoVehicle is Parcelable or Serializable, a null vehicleInfo is still written under the key
 * as a null entry rather than left out.
 */
data class AddVehicleFragmentArgs(
        val vehicleInfo: FoVehicle? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; a type implementing neither leaves the key unwritten.
        if (Parcelable::class.java.isAssignableFrom(FoVehicle::class.java)) {
            result.putParcelable("vehicle_info", this.vehicleInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FoVehicle::class.java)) {
            result.putSerializable("vehicle_info", this.vehicleInfo as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FoVehicle::class.java)) {
            result.set("vehicle_info", this.vehicleInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FoVehicle::class.java)) {
            result.set("vehicle_info", this.vehicleInfo as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddVehicleFragmentArgs {
            // The class loader is set before any read so the stored vehicle can be rebuilt with
            // this app's classes.
            bundle.classLoader = AddVehicleFragmentArgs::class.java.classLoader
            val vehicleInfo: FoVehicle?
            if (bundle.containsKey("vehicle_info")) {
                // The type check runs only when the key exists, so a bundle without the key never
                // throws here.
                if (!Parcelable::class.java.isAssignableFrom(FoVehicle::class.java) && !Serializable::class.java.isAssignableFrom(FoVehicle::class.java)) {
                    throw UnsupportedOperationException(FoVehicle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                vehicleInfo = bundle["vehicle_info"] as FoVehicle?
            } else {
                vehicleInfo = null
            }

            return AddVehicleFragmentArgs(vehicleInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddVehicleFragmentArgs {
            val vehicleInfo: FoVehicle?
            if (savedStateHandle.contains("vehicle_info")) {
                if (!Parcelable::class.java.isAssignableFrom(FoVehicle::class.java) && !Serializable::class.java.isAssignableFrom(FoVehicle::class.java)) {
                    throw UnsupportedOperationException(FoVehicle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                vehicleInfo = savedStateHandle["vehicle_info"]
            } else {
                vehicleInfo = null
            }

            return AddVehicleFragmentArgs(vehicleInfo)
        }
    }
}
