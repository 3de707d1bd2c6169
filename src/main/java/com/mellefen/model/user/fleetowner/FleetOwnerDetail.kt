/*
 * Holds a fleet owner's account as Gson reads it from the JSON keys named in each field, and feeds
 * it to two outbound uses: analytics user properties and a profile map for a messaging service.
 * Both companion functions take the selected language from SessionManager and only read the
 * detail, never changing it.
 */
package com.mellefen.model.user.fleetowner

import com.mellefen.R
import com.mellefen.dao.IStringRes
import com.mellefen.model.user.AddressDetail
import com.mellefen.model.user.SupportPhoneNumber
import com.mellefen.preferences.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName

data class FleetOwnerDetail(
    @SerializedName(value = "id")
    val id: Long = 0,
    @SerializedName(value = "name")
    var name: String,
    @SerializedName(value = "phone_number")
    val phoneNumber: String,
    @SerializedName(value = "photo")
    var photo: String? = null,
    @SerializedName(value = "date_of_birth")
    var dateOfBirth: String? = null,
    @SerializedName(value = "support_phone_number")
    val supportPhoneNumber: List<SupportPhoneNumber>? = null,
    @SerializedName(value = "father_name")
    var fatherName: String? = null,
    @SerializedName(value = "is_address_same")
    var isAddressSame: Boolean? = null,
    @SerializedName(value = "token")
    val token: String? = null,
    @SerializedName(value = "tos_accepted")
    val tosAccepted: Boolean? = false,
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "permanent_address_details")
    var permanentAddress: AddressDetail? = null,
    @SerializedName(value = "current_address_details")
    var currentAddress: AddressDetail? = null,
    @SerializedName(value = "working_preferences")
    var workingPreferences: List<String>? = null
) {

    /**
     * Built on every read from phoneNumber and a fixed domain, so it has no backing field, is not
     * serialized and follows any change to phoneNumber.
     */
    val email: String
        get() = "$phoneNumber@vendor.example"

    /**
     * True only when status equals "active" in any letter case; a null or any other status gives
     * false.
     */
    val isActive: Boolean
        get() = "active".equals(status, ignoreCase = true)

    companion object {
        // The user id is the numeric id as text, so an id left at its default of 0 reports as "0";
        // status is passed on as it stands, including null.
        fun setUserProperties(analytics: FirebaseAnalytics, foDetail: FleetOwnerDetail, sessionManager: SessionManager) {
            analytics.setUserId(foDetail.id.toString())
            analytics.setUserProperty("user_type", "Fleet Owner")
            analytics.setUserProperty("Language", sessionManager.selectedLanguage.languageNameInEnglish)
            analytics.setUserProperty("Status", foDetail.status)
        }

        fun prepareCleverTapProfile(
            fleetOwnerDetail: FleetOwnerDetail,
            sessionManager: SessionManager, stringRes: IStringRes
        ): HashMap<String, Any> {
            // Values mix types: Identity stays a Long, Is Driver is the text "false" rather than a
            // Boolean, and MSG-push is the Boolean true.
            val foUserDetail = HashMap<String, Any>()
            foUserDetail["Name"] = fleetOwnerDetail.name
            foUserDetail["Identity"] = fleetOwnerDetail.id
            foUserDetail["Email"] = fleetOwnerDetail.email
            val isdCode = stringRes.getStringRes(R.string.isd_code)
            // Prefixes the ISD code only when the number doesn't already start with it, ignoring
            // case, so it is never added twice; with a code of +1, 5550100 becomes +15550100 while
            // +15550100 is kept.
            foUserDetail.put("Phone",
                if(fleetOwnerDetail.phoneNumber.startsWith(isdCode, true)){
                    fleetOwnerDetail.phoneNumber
                }else{
                    isdCode + fleetOwnerDetail.phoneNumber})
            foUserDetail["Is Driver"] = false.toString()
            foUserDetail["Language"] = sessionManager.selectedLanguage.languageNameInEnglish
            foUserDetail["MSG-push"] = true
            return foUserDetail
        }
    }

}
