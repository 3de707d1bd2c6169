/*
 * Holds the shipment selection dialog's arguments: a required FieldsModel array, plus a stop id
 * and an OTP flag that default to 0 and false. It converts them to and from a Bundle or
 * SavedStateHandle under "field_models", "stop_id" and "is_otp_mandatory". It overrides equals,
 * hashCode and toString because the array field would otherwise be compared and printed by
 * reference.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.trips.workflow.FieldsModel

data class ShipmentSelectionDialogArgs(
  val fieldModels: Array<FieldsModel>,
  val stopId: Long = 0L,
  val isOtpMandatory: Boolean = false
) : NavArgs {
  /**
   * The stop id and the flag are always written, even at their defaults, so fromBundle reads them
   * back exactly instead of taking its fallbacks.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("stop_id", this.stopId)
    result.putParcelableArray("field_models", this.fieldModels)
    result.putBoolean("is_otp_mandatory", this.isOtpMandatory)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("stop_id", this.stopId)
    result.set("field_models", this.fieldModels)
    result.set("is_otp_mandatory", this.isOtpMandatory)
    return result
  }

  /**
   * Compares the arrays element by element, so two instances built from separate arrays with equal
   * contents are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ShipmentSelectionDialogArgs

    if (!this.fieldModels.contentEquals(other.fieldModels)) return false
    if (this.stopId != other.stopId) return false
    if (this.isOtpMandatory != other.isOtpMandatory) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds in each field with the usual factor 31 and hashes the array by content, matching
    // equals so that equal instances get equal hashes.
    var result = this.fieldModels.contentHashCode()
    result = 31 * result + this.stopId.hashCode()
    result = 31 * result + this.isOtpMandatory.hashCode()
    return result
  }

  override fun toString(): String =
      "ShipmentSelectionDialogArgs(fieldModels=" + this.fieldModels.contentToString() +
          ", stopId=" + this.stopId + ", isOtpMandatory=" + this.isOtpMandatory + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShipmentSelectionDialogArgs {
      bundle.classLoader = ShipmentSelectionDialogArgs::class.java.classLoader
      val __stopId : kotlin.Long
      // A missing stop_id falls back to 0L, the constructor default. getLong yields a primitive,
      // so a present key is read without a null check.
      if (bundle.containsKey("stop_id")) {
        __stopId = bundle.getLong("stop_id")
      } else {
        __stopId = 0L
      }
      val __fieldModels : Array<FieldsModel>?
      if (bundle.containsKey("field_models")) {
        // Each Parcelable element is cast to FieldsModel, so an element of another type raises
        // ClassCastException rather than IllegalArgumentException. A null array from
        // getParcelableArray is rejected below.
        __fieldModels = bundle.getParcelableArray("field_models")?.map { it as FieldsModel }?.toTypedArray()
        if (__fieldModels == null) {
          throw IllegalArgumentException("Argument \"field_models\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"field_models\" is missing and does not have an android:defaultValue")
      }
      val __isOtpMandatory : Boolean
      if (bundle.containsKey("is_otp_mandatory")) {
        __isOtpMandatory = bundle.getBoolean("is_otp_mandatory")
      } else {
        __isOtpMandatory = false
      }
      return ShipmentSelectionDialogArgs(__fieldModels, __stopId, __isOtpMandatory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShipmentSelectionDialogArgs {
      val __stopId : kotlin.Long?
      if (savedStateHandle.contains("stop_id")) {
        // Unlike fromBundle, this rejects a stop_id key that is present but holds null, because
        // the handle can store a boxed null.
        __stopId = savedStateHandle["stop_id"]
        if (__stopId == null) {
          throw IllegalArgumentException("Argument \"stop_id\" of type long does not support null values")
        }
      } else {
        __stopId = 0L
      }
      val __fieldModels : Array<FieldsModel>?
      if (savedStateHandle.contains("field_models")) {
        // Reads the value as an array of Parcelable and casts each element, building a fresh
        // Array<FieldsModel> from the array that toSavedStateHandle stored.
        __fieldModels = savedStateHandle.get<Array<Parcelable>>("field_models")?.map { it as FieldsModel }?.toTypedArray()
        if (__fieldModels == null) {
          throw IllegalArgumentException("Argument \"field_models\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"field_models\" is missing and does not have an android:defaultValue")
      }
      val __isOtpMandatory : Boolean?
      if (savedStateHandle.contains("is_otp_mandatory")) {
        __isOtpMandatory = savedStateHandle["is_otp_mandatory"]
        if (__isOtpMandatory == null) {
          throw IllegalArgumentException("Argument \"is_otp_mandatory\" of type boolean does not support null values")
        }
      } else {
        __isOtpMandatory = false
      }
      return ShipmentSelectionDialogArgs(__fieldModels, __stopId, __isOtpMandatory)
    }
  }
}
