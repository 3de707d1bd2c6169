/*
 * Builds the navigation actions that lead away from the trip screen, each as a NavDirections that
 * pairs an action id with a Bundle of arguments. Callers reach it only through the companion
 * factory methods. These either wrap a private data class holding the arguments, return an
 * ActionOnlyNavDirections for actions without arguments, or hand off to NavigationTripDirections
 * for global actions. Each data class turns its fields into a Bundle only when its arguments are
 * read. It uses string keys that the destination screens must read back under the same names.
 */
package com.mellefen.ui.trips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.workflow.FieldsModel
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so this class is
 * never instantiated.
 */
class TripFragmentDirections private constructor() {
  /**
   * Kept private so callers only ever see NavDirections; the isOtpMandatory default matches the
   * factory's, so leaving it out in either place gives false.
   */
  private data class ActionFragmentTripToShipmentStartUp(
    val stopId: Long,
    val orderStatus: String,
    val isOtpMandatory: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_shipment_start_up

    /**
     * A getter rather than a stored value, so each read builds a new Bundle from the current
     * fields; the keys written here are what the destination screen looks up.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("stop_id", this.stopId)
      result.putString("order_status", this.orderStatus)
      result.putBoolean("is_otp_mandatory", this.isOtpMandatory)
      return result
    }
  }

  /**
   * Called with no arguments, this scans multiple items under the scan_item title, with null
   * reference numbers and a null result code.
   */
  private data class ActionFragmentTripToBarcodeScan(
    val screenTitle: Int = R.string.scan_item,
    val scanMultiple: Boolean = true,
    val refNums: Array<String>? = null,
    val resultCode: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_barcode_scan

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("screen_title", this.screenTitle)
      result.putBoolean("scan_multiple", this.scanMultiple)
      // A null refNums or resultCode is still written, so the key is present with a null value
      // rather than absent.
      result.putStringArray("ref_nums", this.refNums)
      result.putString("result_code", this.resultCode)
      return result
    }
  }

  private data class ActionFragmentTripToSignature(
    val requestCode: String? = null,
    val signUri: String? = null,
    val subTitle: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_signature

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("request_code", this.requestCode)
      result.putString("sign_uri", this.signUri)
      result.putString("sub_title", this.subTitle)
      return result
    }
  }

  private data class ActionFragmentTripToItemList(
    val stopId: Long,
    val paymentMode: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_item_list

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("stop_id", this.stopId)
      result.putBoolean("payment_mode", this.paymentMode)
      return result
    }
  }

  private data class ActionFragmentTripToShipmentPayment(
    val stopId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_shipment_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("stop_id", this.stopId)
      return result
    }
  }

  /**
   * All four arguments are required, so neither this class nor its factory has defaults.
   */
  private data class ActionFragmentTripToQc(
    val orderId: Long,
    val orderNumber: String,
    val buttonField: FieldsModel,
    val qcForm: QcForm
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_qc

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("order_id", this.orderId)
      result.putString("order_number", this.orderNumber)
      // The check runs on the declared class FieldsModel, not on the passed object, so every call
      // takes the same branch; if neither interface is implemented, reading arguments throws
      // instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(FieldsModel::class.java)) {
        result.putParcelable("button_field", this.buttonField as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FieldsModel::class.java)) {
        result.putSerializable("button_field", this.buttonField as Serializable)
      } else {
        throw UnsupportedOperationException(FieldsModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The same choice is made for the QC form after button_field is stored; if this throws, the
      // partly filled Bundle is dropped along with the exception.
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

  private data class ActionFragmentTripToPickReturn(
    val fieldModels: Array<FieldsModel>,
    val stopId: Long = 0L,
    val isOtpMandatory: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_trip_to_pick_return

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("stop_id", this.stopId)
      // putParcelableArray accepts this array because FieldsModel is a Parcelable type; stopId is
      // written as 0L when the caller leaves it out.
      result.putParcelableArray("field_models", this.fieldModels)
      result.putBoolean("is_otp_mandatory", this.isOtpMandatory)
      return result
    }
  }

  companion object {
    /**
     * Actions that carry no data use ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    fun actionFragmentTripToForm(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_trip_to_form)

    fun actionFragmentTripToShipmentStartUp(
      stopId: Long,
      orderStatus: String,
      isOtpMandatory: Boolean = false
    ): NavDirections = ActionFragmentTripToShipmentStartUp(stopId, orderStatus, isOtpMandatory)

    fun actionFragmentTripToBarcodeScan(
      screenTitle: Int = R.string.scan_item,
      scanMultiple: Boolean = true,
      refNums: Array<String>? = null,
      resultCode: String? = null
    ): NavDirections = ActionFragmentTripToBarcodeScan(screenTitle,
        scanMultiple, refNums, resultCode)

    fun actionFragmentTripToSignature(
      requestCode: String? = null,
      signUri: String? = null,
      subTitle: String? = null
    ): NavDirections = ActionFragmentTripToSignature(requestCode, signUri, subTitle)

    fun actionFragmentTripToFragmentPod(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_trip_to_fragment_pod)

    /**
     * paymentMode defaults to false here, the same default the data class carries.
     */
    fun actionFragmentTripToItemList(stopId: Long, paymentMode: Boolean = false): NavDirections =
        ActionFragmentTripToItemList(stopId, paymentMode)

    fun actionFragmentTripToShipmentPayment(stopId: Long): NavDirections =
        ActionFragmentTripToShipmentPayment(stopId)

    fun actionFragmentTripToFragmentTripEnd(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_trip_to_fragment_trip_end)

    fun actionFragmentTripToQc(
      orderId: Long,
      orderNumber: String,
      buttonField: FieldsModel,
      qcForm: QcForm
    ): NavDirections = ActionFragmentTripToQc(orderId, orderNumber, buttonField, qcForm)

    fun actionFragmentTripToFinishLoading(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_trip_to_finish_loading)

    fun actionFragmentTripToPickReturn(
      fieldModels: Array<FieldsModel>,
      stopId: Long = 0L,
      isOtpMandatory: Boolean = false
    ): NavDirections = ActionFragmentTripToPickReturn(fieldModels, stopId, isOtpMandatory)

    fun actionFragmentTripToPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_trip_to_payment)

    /**
     * Global actions are forwarded to NavigationTripDirections, so trip screen code builds them
     * from the same place as its local actions and gets the same argument handling.
     */
    fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    /**
     * The title and contact array pass through unchanged; any checks on them happen in
     * NavigationTripDirections.
     */
    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>): NavDirections =
        NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
        NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }
}
