/*
 * Carries the four values the QC screen needs: an order id, an order number, a FieldsModel button
 * field and a QcForm. It converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write under the keys order_id, order_number, button_field and qc_form, and
 * fromBundle and fromSavedStateHandle read those same keys back, so renaming a key in a writer
 * means renaming it in the matching reader. Object values are stored as Parcelable when their
 * class implements it, otherwise as Serializable. The readers reject a missing key or a null value
 * with an exception instead of falling back to a default.
 */
package com.mellefen.ui.trips.qc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.workflow.FieldsModel
import java.io.Serializable

/**
 * As NavArgs, all four properties are non-null, and both readers check every key for presence and
 * non-null before calling this constructor.
 */
data class QcFragmentArgs(
  val orderId: Long,
  val orderNumber: String,
  val buttonField: FieldsModel,
  val qcForm: QcForm
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Keys written here must equal the literals read in fromBundle; for example, orderId 42 is
    // stored as order_id mapped to 42L.
    result.putLong("order_id", this.orderId)
    result.putString("order_number", this.orderNumber)
    // The test looks only at the FieldsModel class, not the instance, so every call takes the same
    // branch; Parcelable wins when the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java)) {
      result.putParcelable("button_field", this.buttonField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
      result.putSerializable("button_field", this.buttonField as Serializable)
    } else {
      // Reached only if FieldsModel implements neither interface, in which case every call throws
      // before any Bundle is returned.
      throw UnsupportedOperationException(FieldsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // The same class-based choice as for button_field, applied to QcForm under the key qc_form.
    if (Parcelable::class.java.isAssignableFrom(QcForm::class.java)) {
      result.putParcelable("qc_form", this.qcForm as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QcForm::class.java)) {
      result.putSerializable("qc_form", this.qcForm as Serializable)
    } else {
      throw UnsupportedOperationException(QcForm::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle, with the same keys and the same
   * Parcelable-then-Serializable rule.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    result.set("order_number", this.orderNumber)
    if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java)) {
      result.set("button_field", this.buttonField as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
      result.set("button_field", this.buttonField as Serializable)
    } else {
      throw UnsupportedOperationException(FieldsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(QcForm::class.java)) {
      result.set("qc_form", this.qcForm as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QcForm::class.java)) {
      result.set("qc_form", this.qcForm as Serializable)
    } else {
      throw UnsupportedOperationException(QcForm::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QcFragmentArgs {
      // The class loader is set before any read so that stored FieldsModel and QcForm values can
      // be unmarshalled with the app's classes rather than the framework's.
      bundle.setClassLoader(QcFragmentArgs::class.java.classLoader)
      val __orderId : Long
      // containsKey is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass silently as order id 0.
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getLong("order_id")
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }

      val __orderNumber : String?
      if (bundle.containsKey("order_number")) {
        __orderNumber = bundle.getString("order_number")
        // A key that is present but maps to null is rejected, the same as an absent key, because
        // orderNumber is non-null.
        if (__orderNumber == null) {
          throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
      }

      val __buttonField : FieldsModel?
      if (bundle.containsKey("button_field")) {
        if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
          // The untyped get returns whatever was stored, so a value of another type fails this
          // cast with ClassCastException, not IllegalArgumentException.
          __buttonField = bundle.get("button_field") as FieldsModel?
        } else {
          throw UnsupportedOperationException(FieldsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__buttonField == null) {
          throw IllegalArgumentException("Argument \"button_field\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"button_field\" is missing and does not have an android:defaultValue")
      }

      val __qcForm : QcForm?
      if (bundle.containsKey("qc_form")) {
        if (Parcelable::class.java.isAssignableFrom(QcForm::class.java) ||
            Serializable::class.java.isAssignableFrom(QcForm::class.java)) {
          __qcForm = bundle.get("qc_form") as QcForm?
        } else {
          throw UnsupportedOperationException(QcForm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__qcForm == null) {
          throw IllegalArgumentException("Argument \"qc_form\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qc_form\" is missing and does not have an android:defaultValue")
      }

      return QcFragmentArgs(__orderId, __orderNumber, __buttonField, __qcForm)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QcFragmentArgs {
      // Declared nullable because the handle stores boxed values and may hold null under this key,
      // while the constructor needs a non-null Long.
      val __orderId : Long?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"order_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
      }

      val __orderNumber : String?
      if (savedStateHandle.contains("order_number")) {
        __orderNumber = savedStateHandle["order_number"]
        if (__orderNumber == null) {
          throw IllegalArgumentException("Argument \"order_number\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order_number\" is missing and does not have an android:defaultValue")
      }

      val __buttonField : FieldsModel?
      if (savedStateHandle.contains("button_field")) {
        if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
          // The lookup's type comes from the declared variable, so no explicit cast is written
          // here as in fromBundle.
          __buttonField = savedStateHandle["button_field"]
        } else {
          throw UnsupportedOperationException(FieldsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__buttonField == null) {
          throw IllegalArgumentException("Argument \"button_field\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"button_field\" is missing and does not have an android:defaultValue")
      }

      val __qcForm : QcForm?
      if (savedStateHandle.contains("qc_form")) {
        if (Parcelable::class.java.isAssignableFrom(QcForm::class.java) ||
            Serializable::class.java.isAssignableFrom(QcForm::class.java)) {
          __qcForm = savedStateHandle["qc_form"]
        } else {
          throw UnsupportedOperationException(QcForm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__qcForm == null) {
          throw IllegalArgumentException("Argument \"qc_form\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"qc_form\" is missing and does not have an android:defaultValue")
      }

      // Reached only when all four keys were present with non-null values.
      return QcFragmentArgs(__orderId, __orderNumber, __buttonField, __qcForm)
    }
  }
}
