/*
 * Holds the dialog's two navigation arguments, a stop id and a SkuModel, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "stop_id" and "sku_model". When writing, the
 * code checks at runtime which interface SkuModel implements to choose Parcelable or Serializable
 * storage. If it implements neither, it throws UnsupportedOperationException. Reading requires
 * both keys and a non-null model, and throws IllegalArgumentException otherwise, so each to/from
 * pair round-trips the same two values.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.trips.orders.SkuModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ReturnItemDialogFragmentArgs(
        val stopId: Long,
        val skuModel: SkuModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        // Parcelable is checked first, so a SkuModel implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SkuModel::class.java)) {
            result.putParcelable("sku_model", this.skuModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuModel::class.java)) {
            result.putSerializable("sku_model", this.skuModel as Serializable)
        } else {
            throw UnsupportedOperationException(SkuModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("stop_id", this.stopId)
        if (Parcelable::class.java.isAssignableFrom(SkuModel::class.java)) {
            result.set("sku_model", this.skuModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SkuModel::class.java)) {
            result.set("sku_model", this.skuModel as Serializable)
        } else {
            throw UnsupportedOperationException(SkuModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnItemDialogFragmentArgs {
            // The bundle's class loader is set to this class's loader before any read, so the
            // parcelled SkuModel can be rebuilt from the app's classes.
            bundle.classLoader = ReturnItemDialogFragmentArgs::class.java.classLoader
            val __stopId : Long
            if (bundle.containsKey("stop_id")) {
                __stopId = bundle.getLong("stop_id")
            } else {
                throw IllegalArgumentException("Required argument \"stop_id\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Nullable because the stored value may be null; the check below turns a null into an
            // IllegalArgumentException instead of building args with a null model.
            val __skuModel : SkuModel?
            if (bundle.containsKey("sku_model")) {
                if (Parcelable::class.java.isAssignableFrom(SkuModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuModel::class.java)) {
                    // The same read serves both storage forms; if another type was stored under
                    // the key, the cast throws ClassCastException.
                    __skuModel = bundle.get("sku_model") as SkuModel?
                } else {
                    throw UnsupportedOperationException(SkuModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__skuModel == null) {
                    throw IllegalArgumentException("Argument \"sku_model\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sku_model\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReturnItemDialogFragmentArgs(__stopId, __skuModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnItemDialogFragmentArgs {
            // Boxed because a SavedStateHandle can hold null for a key, while Bundle.getLong
            // yields a primitive; a stored null is rejected just below.
            val __stopId : Long?
            if (savedStateHandle.contains("stop_id")) {
                __stopId = savedStateHandle["stop_id"]
                if (__stopId == null) {
                    throw IllegalArgumentException("Argument \"stop_id\" of type long does not " +
                            "support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stop_id\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __skuModel : SkuModel?
            if (savedStateHandle.contains("sku_model")) {
                if (Parcelable::class.java.isAssignableFrom(SkuModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkuModel::class.java)) {
                    __skuModel = savedStateHandle["sku_model"]
                } else {
                    throw UnsupportedOperationException(SkuModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__skuModel == null) {
                    throw IllegalArgumentException("Argument \"sku_model\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sku_model\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ReturnItemDialogFragmentArgs(__stopId, __skuModel)
        }
    }
}
