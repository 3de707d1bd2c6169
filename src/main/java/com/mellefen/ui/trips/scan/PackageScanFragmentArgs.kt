/*
 * Carries the package-scan screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the same five string keys in both directions. Both writers store every
 * field, and both readers rebuild the object from those keys. When a key is absent, the readers
 * fill screenTitle with R.string.scan_item, scanMultiple with true and resultCode with null.
 * stop_type and order_references are required: a missing key or a null value makes either reader
 * throw IllegalArgumentException. A renamed key must be changed in the matching writer and reader
 * together.
 */
package com.mellefen.ui.trips.scan

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.mellefen.R
import com.mellefen.model.trips.orders.OrderReference

/**
 * As a data class, equals and hashCode compare orderReferences by array reference, so two
 * instances holding separate arrays with equal contents are not equal.
 */
data class PackageScanFragmentArgs(
  val stopType: String,
  val orderReferences: Array<OrderReference>,
  val screenTitle: Int = R.string.scan_item,
  val scanMultiple: Boolean = true,
  val resultCode: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("screen_title", this.screenTitle)
    result.putBoolean("scan_multiple", this.scanMultiple)
    result.putString("stop_type", this.stopType)
    // putParcelableArray expects Array<Parcelable>; this cast holds at run time only when
    // OrderReference implements Parcelable.
    result.putParcelableArray("order_references", this.orderReferences as Array<Parcelable>)
    // A null resultCode is still stored under its key, so fromBundle finds the key and reads null
    // back.
    result.putString("result_code", this.resultCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("screen_title", this.screenTitle)
    result.set("scan_multiple", this.scanMultiple)
    result.set("stop_type", this.stopType)
    // Unlike toBundle, the typed array goes in without a cast; fromSavedStateHandle reads it as
    // Array<Parcelable> and casts each element.
    result.set("order_references", this.orderReferences)
    result.set("result_code", this.resultCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PackageScanFragmentArgs {
      // Set before any read so the Bundle can load the OrderReference class when it unparcels the
      // array.
      bundle.classLoader = PackageScanFragmentArgs::class.java.classLoader
      val __screenTitle : Int
      when {
          // The containsKey check is what gives the default: getInt on an absent key returns 0,
          // not R.string.scan_item.
          bundle.containsKey("screen_title") -> {
            __screenTitle = bundle.getInt("screen_title")
          }
          else -> {
            __screenTitle = R.string.scan_item
          }
      }
      val __scanMultiple : Boolean
      when {
          // Same reason as above: getBoolean on an absent key would return false instead of the
          // default true.
          bundle.containsKey("scan_multiple") -> {
            __scanMultiple = bundle.getBoolean("scan_multiple")
          }
          else -> {
            __scanMultiple = true
          }
      }
      val __stopType : String?
      when {
          bundle.containsKey("stop_type") -> {
            __stopType = bundle.getString("stop_type")
            // A key present with a null value fails with a different message from a missing key.
            if (__stopType == null) {
              throw IllegalArgumentException("Argument \"stop_type\" is marked as non-null but was passed a null value.")
                  }
            } else -> {
              throw IllegalArgumentException("Required argument \"stop_type\" is missing and does not have an android:defaultValue")
            }
      }
      val __orderReferences : Array<OrderReference>?
      when {
          bundle.containsKey("order_references") -> {
            val __array = bundle.getParcelableArray("order_references") ?:
                    throw IllegalArgumentException("Argument \"order_references\" is marked as non-null but was passed a null value.")
                // Each element is cast into a new Array<OrderReference>; an element of any other
                // type throws ClassCastException.
                __orderReferences = Array(__array.size) { __array[it] as OrderReference }
          } else -> {
            throw IllegalArgumentException("Required argument \"order_references\" is missing and does not have an android:defaultValue")
          }
      }
      val __resultCode : String?
      when {
          bundle.containsKey("result_code") -> {
            __resultCode = bundle.getString("result_code")
          } else -> {
            __resultCode = null
          }
      }
      // The !! cannot fail, because every branch above either assigned a non-null value or threw.
      return PackageScanFragmentArgs(__stopType!!, __orderReferences!!, __screenTitle, __scanMultiple, __resultCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageScanFragmentArgs {
      val __screenTitle : Int
      when {
          savedStateHandle.contains("screen_title") -> {
            // Unlike the Bundle path, a SavedStateHandle can hold null under a present key, and
            // that throws here instead of falling back to the default.
            __screenTitle = savedStateHandle["screen_title"] ?:
                    throw IllegalArgumentException("Argument \"screen_title\" of type reference does not support null values")
          } else -> {
            __screenTitle = R.string.scan_item
          }
      }
      val __scanMultiple : Boolean
      when {
          savedStateHandle.contains("scan_multiple") -> {
            __scanMultiple = savedStateHandle["scan_multiple"] ?:
                    throw IllegalArgumentException("Argument \"scan_multiple\" of type boolean does not support null values")
          } else -> {
            __scanMultiple = true
          }
      }
      val __stopType : String?
      when {
          savedStateHandle.contains("stop_type") -> {
            __stopType = savedStateHandle["stop_type"]
            if (__stopType == null) {
              throw IllegalArgumentException("Argument \"stop_type\" is marked as non-null but was passed a null value")
                  }
            } else -> {
              throw IllegalArgumentException("Required argument \"stop_type\" is missing and does not have an android:defaultValue")
            }
      }
      val __orderReferences : Array<OrderReference>?
      when {
          savedStateHandle.contains("order_references") -> {
            val __array = savedStateHandle.get<Array<Parcelable>>("order_references") ?:
                    throw IllegalArgumentException("Argument \"order_references\" is marked as non-null but was passed a null value")
                __orderReferences = Array(__array.size) { __array[it] as OrderReference }
          } else -> {
            throw IllegalArgumentException("Required argument \"order_references\" is missing and does not have an android:defaultValue")
          }
      }
      val __resultCode : String?
      when {
          savedStateHandle.contains("result_code") -> {
            // An absent key and a stored null both give a null resultCode.
            __resultCode = savedStateHandle["result_code"]
          } else -> {
            __resultCode = null
          }
      }
      return PackageScanFragmentArgs(__stopType!!, __orderReferences!!, __screenTitle, __scanMultiple, __resultCode)
    }
  }
}
