/*
 * Holds the single required boolean navigation argument "is_driver" and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. Both factories throw IllegalArgumentException
 * when the key is absent, so every navigation to this screen must supply it. Writing with a
 * to-method and reading back with the matching factory yields an equal instance.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MobileLoginFragmentArgs(
        val isDriver: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileLoginFragmentArgs {
            bundle.setClassLoader(MobileLoginFragmentArgs::class.java.getClassLoader())
            val isDriver: Boolean
            // getBoolean would quietly return false for a missing key, so presence is checked
            // first to report a missing argument instead.
            if (bundle.containsKey("is_driver")) {
                isDriver = bundle.getBoolean("is_driver")
            } else {
                throw IllegalArgumentException("Required argument \"is_driver\" is missing and does not have an android:defaultValue")
            }

            return MobileLoginFragmentArgs(isDriver)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MobileLoginFragmentArgs {
            val isDriver: Boolean?
            if (savedStateHandle.contains("is_driver")) {
                // The key can exist with a null value, which the non-null isDriver field cannot
                // hold, so it is rejected.
                isDriver = savedStateHandle.get("is_driver") as Boolean?
                if (isDriver == null) {
                    throw IllegalArgumentException("Argument \"is_driver\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_driver\" is missing and does not have an android:defaultValue")
            }

            return MobileLoginFragmentArgs(isDriver)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("is_driver", this.isDriver)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        handle.set("is_driver", this.isDriver)
        return handle
    }
}
