/*
 * Builds navigation actions for leaving the shipment selection dialog. Each companion factory
 * wraps its arguments in a private NavDirections data class. That class pairs a fixed action id
 * with an arguments getter that packs the fields into a fresh Bundle under snake_case keys, which
 * the destination must read back with the same names and types. The global factories only forward
 * to NavigationTripDirections, so the same global actions can be reached from here. Nothing is
 * shared between calls; every factory call returns a new immutable object.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.trips.orders.OrderReference
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.workflow.FieldsModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; all access goes through the
 * companion object.
 */
class ShipmentSelectionDialogDirections private constructor() {
  private data class ActionDialogShipmentToUnDeliveryOption(
    public val stopId: Long,
    public val orderStatus: String,
    public val isOtpMandatory: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dialog_shipment_to_un_delivery_option

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        result.putString("order_status", this.orderStatus)
        // The flag is written even when it keeps its false default, so the key is always present
        // for the destination.
        result.putBoolean("is_otp_mandatory", this.isOtpMandatory)
        return result
      }
  }

  private data class ActionDialogShipmentToCodeScan(
    public val screenTitle: Int = R.string.scan_item,
    public val scanMultiple: Boolean = true,
    public val refNums: Array<String>? = null,
    public val resultCode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dialog_shipment_to_code_scan

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("screen_title", this.screenTitle)
        result.putBoolean("scan_multiple", this.scanMultiple)
        // A null refNums is still stored under its key as a null value rather than being left out.
        result.putStringArray("ref_nums", this.refNums)
        result.putString("result_code", this.resultCode)
        return result
      }
  }

  private data class ActionDialogShipmentToPackageScan(
    public val stopType: String,
    public val orderReferences: Array<OrderReference>,
    public val screenTitle: Int = R.string.scan_item,
    public val scanMultiple: Boolean = true,
    public val resultCode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dialog_shipment_to_package_scan

    /**
     * The unchecked-cast warning is suppressed because the array cast below cannot be checked
     * against the generic type at compile time.
     */
    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("screen_title", this.screenTitle)
        result.putBoolean("scan_multiple", this.scanMultiple)
        result.putString("stop_type", this.stopType)
        // The cast reuses the same array object, and at runtime it succeeds only if OrderReference
        // implements Parcelable; otherwise ClassCastException is thrown when arguments is read.
        result.putParcelableArray("order_references", this.orderReferences as Array<Parcelable>)
        result.putString("result_code", this.resultCode)
        return result
      }
  }

  private data class ActionDialogShipmentToQc(
    public val orderId: Long,
    public val orderNumber: String,
    public val buttonField: FieldsModel,
    public val qcForm: QcForm
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dialog_shipment_to_qc

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("order_id", this.orderId)
        result.putString("order_number", this.orderNumber)
        // The storage method is chosen at runtime from the declared class. If FieldsModel were
        // both Parcelable and Serializable, Parcelable wins because it is checked first.
        if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java)) {
          result.putParcelable("button_field", this.buttonField as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
          result.putSerializable("button_field", this.buttonField as Serializable)
        } else {
          // This throws when arguments is read, not when the action is created, so a bad model
          // type only fails at navigation time.
          throw UnsupportedOperationException(FieldsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable check is applied to QcForm under the qc_form key.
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
  }

  public companion object {
    public fun actionDialogShipmentToUnDeliveryOption(
      stopId: Long,
      orderStatus: String,
      isOtpMandatory: Boolean = false
    ): NavDirections = ActionDialogShipmentToUnDeliveryOption(stopId, orderStatus, isOtpMandatory)

    /**
     * Every parameter has a default, so a call with no arguments gives the scan_item title,
     * scanMultiple true and null refNums and resultCode.
     */
    public fun actionDialogShipmentToCodeScan(
      screenTitle: Int = R.string.scan_item,
      scanMultiple: Boolean = true,
      refNums: Array<String>? = null,
      resultCode: String? = null
    ): NavDirections = ActionDialogShipmentToCodeScan(screenTitle, scanMultiple, refNums, resultCode)

    /**
     * Unlike the code scan action, stopType and orderReferences have no defaults and must be
     * supplied.
     */
    public fun actionDialogShipmentToPackageScan(
      stopType: String,
      orderReferences: Array<OrderReference>,
      screenTitle: Int = R.string.scan_item,
      scanMultiple: Boolean = true,
      resultCode: String? = null
    ): NavDirections = ActionDialogShipmentToPackageScan(stopType, orderReferences, screenTitle,
        scanMultiple, resultCode)

    public fun actionDialogShipmentToQc(
      orderId: Long,
      orderNumber: String,
      buttonField: FieldsModel,
      qcForm: QcForm
    ): NavDirections = ActionDialogShipmentToQc(orderId, orderNumber, buttonField, qcForm)

    /**
     * This and the following global factories return whatever NavigationTripDirections builds, so
     * their ids and keys are defined there, not in this file.
     */
    public fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    public fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    public fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    public fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
