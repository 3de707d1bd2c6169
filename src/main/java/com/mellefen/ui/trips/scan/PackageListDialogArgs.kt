/*
 * Carries the dialog's single required argument, an array of OrderReference, and converts it to
 * and from a Bundle or SavedStateHandle under one shared key. Both readers check that the key
 * exists and cast every element to OrderReference. They throw IllegalArgumentException when the
 * key is missing or holds null.
 */
package com.mellefen.ui.trips.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.trips.orders.OrderReference

/**
 * Because this field is an array inside a data class, equals and hashCode compare it by array
 * identity, not by its contents.
 */
data class PackageListDialogArgs(
    val orderReferences: Array<OrderReference>,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putParcelableArray(ORDER_REFERENCES, orderReferences as Array<out Parcelable>)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set(ORDER_REFERENCES, orderReferences)
    }

    companion object {

        private const val ORDER_REFERENCES = "order_references"

        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageListDialogArgs {
            // Lets unparcelling find the app's OrderReference class.
            bundle.classLoader = PackageListDialogArgs::class.java.classLoader
            if (!bundle.containsKey(ORDER_REFERENCES)) {
                throw IllegalArgumentException("Required argument \"order_references\" is missing and does not have an android:defaultValue")
            }
            val orderReferences: Array<OrderReference>?
            val orderReferencesRaw = bundle.getParcelableArray(ORDER_REFERENCES)
            // Elements are cast one by one because the stored array's runtime type is
            // Parcelable[]. Any element of another type throws ClassCastException.
            orderReferences = orderReferencesRaw?.map { it as OrderReference }?.toTypedArray()

            return if (orderReferences != null) {
                PackageListDialogArgs(orderReferences)
            } else {
                throw IllegalArgumentException("Argument \"order_references\" is marked as non-null but was passed a null value.")
            }
        }

        /**
         * @param savedStateHandle SavedStateHandle containing arguments passed to the
         *   destination associated with this [NavArgs] class.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageListDialogArgs {
            // Only the key is checked here, so a key mapped to null passes this test and reaches
            // the null branch below.
            if (!savedStateHandle.contains(ORDER_REFERENCES)) {
                throw IllegalArgumentException("Required argument \"order_references\" is missing and does not have an android:defaultValue")
            }

            val orderReferences: Array<OrderReference>?
            val savedOrderReferences = savedStateHandle.get<Array<Parcelable>>(ORDER_REFERENCES)
            // Uses the same per-element cast as fromBundle.
            orderReferences = savedOrderReferences?.map { it as OrderReference }?.toTypedArray()

            return if (orderReferences != null) {
                PackageListDialogArgs(orderReferences)
            } else {
                throw IllegalArgumentException("Argument \"order_references\" is marked as non-null but was passed a null value")
            }
        }
    }
}
