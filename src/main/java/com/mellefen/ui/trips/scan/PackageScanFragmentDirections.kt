/*
 * Builds the NavDirections used to navigate away from the package-scan screen. The scan-to-list
 * action is the only one defined here: it pairs its action id with a Bundle holding the order
 * references under order_references. Every other factory passes its arguments unchanged to
 * NavigationTripDirections and returns that result.
 */
package com.mellefen.ui.trips.scan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.trips.orders.OrderReference

/**
 * The private constructor leaves the companion's factory functions as the only way to obtain
 * directions.
 */
class PackageScanFragmentDirections private constructor() {
  private data class ActionFragmentPackageScanToList(
    val orderReferences: Array<OrderReference>
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_package_scan_to_list

    /**
     * The Bundle is rebuilt on every read and uses the order_references key that
     * PackageScanFragmentArgs also uses; the cast requires OrderReference to be Parcelable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("order_references", this.orderReferences as
            Array<Parcelable>)
        return result
      }
  }

  companion object {
    fun actionFragmentPackageScanToList(orderReferences: Array<OrderReference>): NavDirections =
        ActionFragmentPackageScanToList(orderReferences)

    fun actionGlobalFragmentTripInfo(): NavDirections =
        NavigationTripDirections.actionGlobalFragmentTripInfo()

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
