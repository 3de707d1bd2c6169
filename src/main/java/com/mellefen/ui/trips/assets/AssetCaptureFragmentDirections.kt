/*
 * Builds NavDirections for leaving the asset capture screen. There is one local action to a code
 * scan destination, and the global actions pass straight through to NavigationTripDirections. The
 * private data class holds the scan arguments and builds a new Bundle each time arguments is read.
 * Callers reach it only through the companion factory, whose defaults match the class's.
 */
package com.mellefen.ui.trips.assets

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel

public class AssetCaptureFragmentDirections private constructor() {
  private data class ActionFragmentAssetCaptureToCodeScan(
    val screenTitle: Int = R.string.scan_item,
    val scanMultiple: Boolean = true,
    val refNums: Array<out String>? = null,
    val resultCode: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_asset_capture_to_code_scan

    /**
     * Every key is written even when its value is null, so the destination finds ref_nums and
     * result_code present but mapped to null.
     */
    public override val arguments: Bundle
      get() {
        val result: Bundle = Bundle()
        result.putInt("screen_title", this.screenTitle)
        result.putBoolean("scan_multiple", this.scanMultiple)
        result.putStringArray("ref_nums", this.refNums)
        result.putString("result_code", this.resultCode)
        return result
      }
  }

  public companion object {
    /**
     * The defaults are the R.string.scan_item title, multiple scanning turned on, no reference
     * numbers and no result code.
     */
    public fun actionFragmentAssetCaptureToCodeScan(
      screenTitle: Int = R.string.scan_item,
      scanMultiple: Boolean = true,
      refNums: Array<out String>? = null,
      resultCode: String? = null
    ): NavDirections = ActionFragmentAssetCaptureToCodeScan(screenTitle, scanMultiple, refNums,
        resultCode)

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
