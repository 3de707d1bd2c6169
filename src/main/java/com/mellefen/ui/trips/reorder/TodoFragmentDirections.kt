package com.mellefen.ui.trips.reorder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.trips.orders.OrderReference

class TodoFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections holds only the action id, so the destination receives no arguments.
     */
    public fun actionFragmentRouteToTrip(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_route_to_trip)

    public fun actionFragmentRouteToSummary(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_route_to_summary)

    public fun actionFragmentRouteToOrderLines(stopId: Long): NavDirections =
        ActionFragmentRouteToOrderLines(stopId)

    public fun actionFragmentFragmentRouteToAssetCapture(stopId: Long): NavDirections =
        ActionFragmentFragmentRouteToAssetCapture(stopId)

    /**
     * These defaults match those of ActionFragmentRouteToPackageScan: title R.string.scan_item,
     * multiple scanning on and no result code.
     */
    public fun actionFragmentRouteToPackageScan(
      stopType: String,
      orderReferences: Array<OrderReference>,
      screenTitle: Int = R.string.scan_item,
      scanMultiple: Boolean = true,
      resultCode: String? = null,
    ): NavDirections = ActionFragmentRouteToPackageScan(stopType, orderReferences, screenTitle,
        scanMultiple, resultCode)

    public fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

    public fun actionGlobalDialogCallBottom(
      title: String,
      contacts: Array<ContactModel>,
    ): NavDirections = NavigationTripDirections.actionGlobalDialogCallBottom(title, contacts)

    public fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
        NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

    public fun actionGlobalFragmentCharges(
      appBarTitle: String,
      chargeType: String,
    ): NavDirections = NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

    public fun actionGlobalFragmentMapStops(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentMapStops()
  }

  /**
   * Equality and hashCode come from stopId alone, and arguments is a getter, so a fresh Bundle is
   * built on each read.
   */
  private data class ActionFragmentRouteToOrderLines(
    public val stopId: Long,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_fragment_route_to_order_lines

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Bundle values are read back by key, so "stop_id" has to stay in step with the receiving
        // destination's argument name.
        result.putLong("stop_id", this.stopId)
        return result
      }
  }

  private data class ActionFragmentFragmentRouteToAssetCapture(
    public val stopId: Long,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_fragment_fragment_route_to_asset_capture

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("stop_id", this.stopId)
        return result
      }
  }

  /**
   * Because orderReferences is an array, the generated equals compares it by identity, so two
   * instances with equal contents in different arrays are unequal.
   */
  private data class ActionFragmentRouteToPackageScan(
    public val stopType: String,
    public val orderReferences: Array<OrderReference>,
    public val screenTitle: Int = R.string.scan_item,
    public val scanMultiple: Boolean = true,
    public val resultCode: String? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_fragment_route_to_package_scan

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("screen_title", this.screenTitle)
        result.putBoolean("scan_multiple", this.scanMultiple)
        result.putString("stop_type", this.stopType)
        // This call compiles only because OrderReference is Parcelable.
        result.putParcelableArray("order_references", this.orderReferences)
        // A null resultCode is still written, so the key is always present, holding a null value.
        result.putString("result_code", this.resultCode)
        return result
      }
  }
}
