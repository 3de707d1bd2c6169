/*
 * Carries the PIN login screen's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "is_driver", "mobile_number" and "profile_url". Both
 * to-methods write all three keys even when a value is null, so a round trip through the matching
 * from-method gives back an equal instance. Both from-methods apply the same rules: a missing
 * is_driver becomes false, mobile_number must be present and non-null, and profile_url must be
 * present but may hold null.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Only isDriver has a default, so callers must pass profileUrl explicitly even when it is null.
 */
data class PinLoginFragmentArgs(
    val mobileNumber: String,
    val profileUrl: String?,
    val isDriver: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_driver", this.isDriver)
        result.putString("mobile_number", this.mobileNumber)
        // A null profileUrl still stores the key, so fromBundle finds profile_url present and
        // returns null instead of throwing.
        result.putString("profile_url", this.profileUrl)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        result["is_driver"] = this.isDriver
        result["mobile_number"] = this.mobileNumber
        result["profile_url"] = this.profileUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinLoginFragmentArgs {
            bundle.classLoader = PinLoginFragmentArgs::class.java.classLoader
            val __is_driver : Boolean
            // A missing is_driver falls back to false, which matches the constructor default.
            if (bundle.containsKey("is_driver")) {
                __is_driver = bundle.getBoolean("is_driver")
            } else {
                __is_driver = false
            }
            val __mobile_number : String?
            if (bundle.containsKey("mobile_number")) {
                __mobile_number = bundle.getString("mobile_number")
                // A key that is present but holds null, as after putString("mobile_number", null),
                // is rejected just like a missing key, because mobileNumber is non-null.
                if (__mobile_number == null) {
                    throw IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile_number\" is missing and does not have an android:defaultValue")
            }
            val __profile_url : String?
            if (bundle.containsKey("profile_url")) {
                // Only the key's presence is checked, so a stored null passes through and becomes
                // profileUrl == null.
                __profile_url = bundle.getString("profile_url")
            } else {
                throw IllegalArgumentException("Required argument \"profile_url\" is missing and does not have an android:defaultValue")
            }
            return PinLoginFragmentArgs(__mobile_number, __profile_url, __is_driver)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): PinLoginFragmentArgs {
            val __is_driver : Boolean?
            if (savedStateHandle.contains("is_driver")) {
                // The value is read as a nullable Boolean. An explicit null stored under is_driver
                // therefore throws below, while a missing key defaults to false.
                __is_driver = savedStateHandle["is_driver"]
                if (__is_driver == null) {
                    throw IllegalArgumentException("Argument \"is_driver\" of type boolean does not support null values")
                }
            } else {
                __is_driver = false
            }
            val __mobile_number : String?
            if (savedStateHandle.contains("mobile_number")) {
                __mobile_number = savedStateHandle["mobile_number"]
                if (__mobile_number == null) {
                    throw IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile_number\" is missing and does not have an android:defaultValue")
            }
            val __profile_url : String?
            if (savedStateHandle.contains("profile_url")) {
                __profile_url = savedStateHandle["profile_url"]
            } else {
                throw IllegalArgumentException("Required argument \"profile_url\" is missing and does not have an android:defaultValue")
            }
            return PinLoginFragmentArgs(__mobile_number, __profile_url, __is_driver)
        }
    }
}
