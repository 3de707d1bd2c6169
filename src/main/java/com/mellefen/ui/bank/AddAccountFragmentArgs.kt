/*
 * Moves the single boolean navigation argument, kept under the key is_update, between this data
 * class and a Bundle or SavedStateHandle; a missing key reads as false.
 */
package com.mellefen.ui.bank

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Bank Account Fragment Args
 */
data class AddAccountFragmentArgs(
    val isUpdate: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("is_update", this@AddAccountFragmentArgs.isUpdate)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("is_update", this@AddAccountFragmentArgs.isUpdate)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAccountFragmentArgs {
            // Set before any value is read, so unparcelling uses this class's loader.
            bundle.classLoader = AddAccountFragmentArgs::class.java.classLoader
            return AddAccountFragmentArgs(
                if (bundle.containsKey("is_update")) bundle.getBoolean("is_update") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddAccountFragmentArgs {
            // A key that is present but holds null throws instead of falling back to false.
            return AddAccountFragmentArgs(
                if (savedStateHandle.contains("is_update")) savedStateHandle.get<Boolean>("is_update")
                    ?: throw IllegalArgumentException("Argument \"is_update\" of type boolean does not support null values")
                else false
            )
        }
    }
}
