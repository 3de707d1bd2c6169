/*
 * Creates NavDirections for five global trip actions: the driver QR dialog, a charges screen, trip
 * info, map stops and the call bottom dialog. Actions with arguments are private data classes that
 * copy their constructor values into a Bundle under fixed string keys each time arguments is read.
 * The two actions without arguments use ActionOnlyNavDirections. Callers reach all of them only
 * through the companion factories, which return the NavDirections interface.
 */
package com.mellefen

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.model.ContactModel

/**
 * The private constructor means the class is never instantiated; it only holds the companion
 * factories.
 */
class NavigationTripDirections private constructor() {

    companion object {
        /**
         * @param driverQr Required Argument
         * @return action
         */
        fun actionGlobalDialogDriverQr(driverQr: String): NavDirections {
            return ActionGlobalDialogDriverQr(
                driverQr
            )
        }

        /**
         * @param appBarTitle Required Argument
         * @param chargeType Required Argument
         * @return action
         */
        fun actionGlobalFragmentCharges(appBarTitle: String, chargeType: String): NavDirections {
            // Both parameters are Strings, so swapping appBarTitle and chargeType still compiles
            // but sends each value under the other's key.
            return ActionGlobalFragmentCharges(
                appBarTitle,
                chargeType
            )
        }

        fun actionGlobalFragmentTripInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fragment_trip_info)

        fun actionGlobalFragmentMapStops(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fragment_map_stops)

        /**
         * @param title Required Argument
         * @param contacts Required Argument
         * @return action
         */
        fun actionGlobalDialogCallBottom(
            title: String,
            contacts: Array<ContactModel>
        ): NavDirections {
            return ActionGlobalDialogCallBottom(
                title,
                contacts
            )
        }
    }

    private data class ActionGlobalDialogDriverQr(val driverQr: String) : NavDirections {
        override val arguments: Bundle
            get() {
                val __result =
                    Bundle()
                __result.putString("driver_qr", driverQr)
                return __result
            }

        override val actionId: Int = R.id.action_global_dialog_driver_qr
    }

    private data class ActionGlobalFragmentCharges(val appBarTitle: String, val chargeType: String) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val __result =
                    Bundle()
                // Example: actionGlobalFragmentCharges("Fees", "toll") yields a Bundle with
                // app_bar_title = "Fees" and charge_type = "toll".
                __result.putString("app_bar_title", appBarTitle)
                __result.putString("charge_type", chargeType)
                return __result
            }

        override val actionId: Int = R.id.action_global_fragment_charges
    }

    private data class ActionGlobalDialogCallBottom(val title: String, val contacts: Array<ContactModel>) :
        NavDirections {
        override val arguments: Bundle
            get() {
                val __result =
                    Bundle()
                __result.putString("title", title)
                __result.putParcelableArray("contacts", contacts)
                return __result
            }

        /**
         * actionId is set once per instance when it is constructed, while the arguments Bundle is
         * rebuilt on every read.
         */
        override val actionId: Int = R.id.action_global_dialog_call_bottom
    }
}
