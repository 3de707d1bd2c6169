/*
 * Builds the navigation requests that leave the item verification screen, each pairing an action
 * id with a Bundle of arguments. Two private data classes hold the screen's own actions, and the
 * companion's factory functions return them typed only as NavDirections, so callers never see the
 * concrete classes. The global actions are passed through unchanged to NavigationTripDirections.
 * Each data class builds a new Bundle every time arguments is read.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.trips.orders.SkuModel
import java.io.Serializable

/**
 * The constructor is private, so callers reach these actions only through the companion functions.
 */
class ItemVerificationFragmentDirections private constructor() {
    private data class ActionOrderLinesToDialogReturnItem(
        val stopId: Long,
        val skuModel: SkuModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_order_lines_to_dialog_return_item
        /**
         * The Bundle keys have to match the argument names that the destination reads back.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("stop_id", this.stopId)
                // The type check runs each time arguments is read. Parcelable wins if SkuModel
                // implements both interfaces. If it implements neither, the exception is thrown
                // when arguments is read, not when the object is built.
                if (Parcelable::class.java.isAssignableFrom(SkuModel::class.java)) {
                    result.putParcelable("sku_model", this.skuModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SkuModel::class.java)) {
                    result.putSerializable("sku_model", this.skuModel as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SkuModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * This action carries only the stop id, with no SKU.
     */
    private data class ActionFragmentOrderLinesToAssetCapture(
        val stopId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_fragment_order_lines_to_asset_capture
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("stop_id", this.stopId)
                return result
            }
    }

    companion object {
        fun actionOrderLinesToDialogReturnItem(stopId: Long, skuModel: SkuModel): NavDirections =
            ActionOrderLinesToDialogReturnItem(
                stopId,
                skuModel
            )

        fun actionFragmentOrderLinesToAssetCapture(stopId: Long): NavDirections =
            ActionFragmentOrderLinesToAssetCapture(
                stopId
            )

        /**
         * The global actions below forward their arguments to NavigationTripDirections unchanged.
         */
        fun actionGlobalFragmentTripInfo(): NavDirections =
            NavigationTripDirections.actionGlobalFragmentTripInfo()

        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections =
            NavigationTripDirections.actionGlobalDialogCallBottom(
                title,
                contacts
            )

        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections =
            NavigationTripDirections.actionGlobalDialogDriverQr(driverQr)

        fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections =
            NavigationTripDirections.actionGlobalFragmentCharges(appBarTitle, chargeType)

        fun actionGlobalFragmentMapStops(): NavDirections =
            NavigationTripDirections.actionGlobalFragmentMapStops()
    }
}
