/*
 * Builds the navigation actions that leave the vehicle list screen. One opens the add-vehicle
 * destination and packs an optional vehicle into its argument Bundle. The other forwards to the
 * graph-wide call dialog action. Both the constructor and the action class are private, so callers
 * get actions only through the companion factories.
 */
package com.mellefen.ui.fleetowner.vehicles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mellefen.NavigationFoHomeDirections
import com.mellefen.R
import com.mellefen.model.ContactModel
import com.mellefen.model.user.fleetowner.FoVehicle
import java.io.Serializable

class MyVehiclesFragmentDirections private constructor() {
  private data class ActionFragmentMyVehiclesToAddVehicle(
    val vehicleInfo: FoVehicle? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_my_vehicles_to_add_vehicle

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first. If FoVehicle is neither Parcelable nor Serializable, the
        // Bundle stays empty and no "vehicle_info" key is sent.
        if (Parcelable::class.java.isAssignableFrom(FoVehicle::class.java)) {
          result.putParcelable("vehicle_info", this.vehicleInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FoVehicle::class.java)) {
          result.putSerializable("vehicle_info", this.vehicleInfo as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Leaving vehicleInfo out gives an action whose "vehicle_info" value is null.
     */
    fun actionFragmentMyVehiclesToAddVehicle(vehicleInfo: FoVehicle? = null):
        NavDirections = ActionFragmentMyVehiclesToAddVehicle(vehicleInfo)

    /**
     * Delegates to NavigationFoHomeDirections, so this screen reuses the global dialog action.
     */
    fun actionGlobalDialogCallBottom(title: String, contacts: Array<ContactModel>):
        NavDirections = NavigationFoHomeDirections.actionGlobalDialogCallBottom(title, contacts)
  }
}
