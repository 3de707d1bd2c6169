/*
 * Models a driver profile decoded from JSON by Gson, using the keys given in each SerializedName,
 * and derives a realtime path, an email-style identifier and two status checks from it. The
 * companion functions read one instance and push it to Firebase Analytics user properties or to a
 * CleverTap profile map. Both take vehicle data from the first vehicle only and the language from
 * the SessionManager's selected language, and both fall back to "N/A" for most missing text.
 */
package com.mellefen.model.user

import com.mellefen.R
import com.mellefen.dao.IStringRes
import com.mellefen.preferences.SessionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.annotations.SerializedName

data class DriverDetail(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("photo")
        var photo: String? = null,
        @SerializedName("operating_city")
        val operatingCity: String? = null,
        @SerializedName("operating_city_id")
        val operatingCityId: Int? = null,
        @SerializedName("vehicles")
        val vehicles: List<Vehicle>? = null,
        @SerializedName("driver_rating")
        val driverRating: Double? = null,
        @SerializedName("support_phone_number")
        val supportPhoneNumber: List<SupportPhoneNumber>? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("firebase_auth_token")
        val firebaseAuthToken: String? = null,

         @SerializedName("is_online")
        val isOnline: Boolean? = null,

        @SerializedName("qr_encoded_value")
        val qrEncodedValue: String? = null,

        @SerializedName("permanent_address_details")
        var permanentAddressDetails: AddressDetail? = null,

        @SerializedName("current_address_details")
        var currentAddressDetails: AddressDetail? = null,

        @SerializedName("owner_data")
        val ownerData: OwnerData? = null,

        @SerializedName("created_date")
        val createdDate : String? = null,

        @SerializedName("date_of_birth")
        var dateOfBirth: String? = null,

        @SerializedName("father_name")
        var fatherName: String? = null,

        @SerializedName("driving_license_number")
        val drivingLicenseNumber : String? = null,

        @SerializedName("own_vehicle")
        val ownVehicle : Boolean? = null,

        @SerializedName("tos_accepted")
        val tosAccepted : Boolean? = null,

        @SerializedName("tos_response_date")
        val tosResponseDate : String? = null,

        @SerializedName("balance")
        val balance : Int? = null,

        @SerializedName("cod_balance")
        val codBalance : String? = null,

        @SerializedName("pan")
        val pan : String? = null,

        @SerializedName("gender")
        val gender : String? = null,

        @SerializedName("educational_qualifications")
        val educationalQualifications : String? = null,

        @SerializedName("status")
        val status : String? = null,

        @SerializedName("reason_for_inactive")
        val reasonForInactive : String? = null,

        @SerializedName("is_address_same")
        var isAddressSame : Boolean? = null,

        @SerializedName("working_preferences")
        var workingPreferences : List<String>? = null,

        @SerializedName("duty_timings")
        var dutyTimings : String? = null,

        @SerializedName("languages_known")
        var languagesKnown: List<String>? = null,

        @SerializedName("last_used_locale")
        val lastUsedLocale: String? = null,

        @SerializedName("operating_area")
        val operatingArea: String? = null,

        @SerializedName("owner_details")
        val ownerDetails: Long? = null,

        @SerializedName("gamification_score")
        val gamificationScore: String? = null,

        @SerializedName("bank_account")
        val bankAccount: Long? = null,
        @SerializedName("user")
        val user: Long? = null
) {
    // Joins the city id and the driver id, so city 3 and id 42 give "3/42". A null city id is
    // written as the text "null", giving "null/42".
    val firebaseEndPoint: String
        get() = "$operatingCityId/$id"

    // Holds the owner fields nested under owner_data. This is separate from ownerDetails, which is
    // only a Long.
    data class OwnerData(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("phone_number")
        val phoneNumber: String? = null,
        @SerializedName("name")
        val name: String? = null
    )

    // Built from the phone number and a fixed domain. A null phone number produces "null@..."
    // rather than failing.
    val email: String
        get() = "$phoneNumber@driver.courier.example"

    // Kotlin's nullable equals extension returns false when status is null, so a missing status
    // counts as inactive. Letter case is ignored, so "ACTIVE" passes.
    fun isActive(): Boolean {
        return status.equals("active", ignoreCase = true)
    }

    fun isVehicleActive():Boolean
    {
        // Only the first vehicle is checked. A null list, an empty list or a null isActive flag
        // all yield false.
        vehicles?.firstOrNull()?.let {
            return it.isActive == true
        }
        return false
    }


    companion object {
        /**
         * Sets the analytics user id to the numeric driver id as text, then tags the user's type,
         * city, first vehicle, language and status.
         */
        fun setUserProperties(analytics: FirebaseAnalytics, driverDetail: DriverDetail, sessionManager: SessionManager) {
            analytics.setUserId(driverDetail.id.toString())
            analytics.setUserProperty("user_type", "Driver")
            analytics.setUserProperty("operating_city", driverDetail.operatingCity ?: "N/A")
            driverDetail.vehicles?.firstOrNull()?.let {
                analytics.setUserProperty("vehicle_model", it.vehicleModel ?: "N/A")
                analytics.setUserProperty("vehicle_class", it.vehicleClass ?: "N/A")
            }
            analytics.setUserProperty("Language", sessionManager.selectedLanguage.languageNameInEnglish)
            // Unlike the other properties, status has no "N/A" fallback. A null value is passed
            // straight to Firebase, which clears the property instead of setting it.
            analytics.setUserProperty("Status", driverDetail.status)

        }

        /**
         * Returns a new HashMap on each call, so key order is not preserved. Photo, gender and the
         * vehicle keys are added only when their source is present.
         */
        fun prepareCleverTapProfile(driverModel: DriverDetail, sessionManager: SessionManager, stringRes: IStringRes): Map<String, Any> {
            val profile: MutableMap<String, Any> = HashMap()
            profile["Name"] = driverModel.name ?: "N/A"
            profile["Identity"] = driverModel.id
            // Duplicates the email property's format inline, so the two must be changed together.
            profile["Email"] = "${driverModel.phoneNumber}@driver.courier.example"
            // Prefixes the ISD code string resource with no separator. A null phone number appends
            // the text "null".
            profile["Phone"] = stringRes.getStringRes(R.string.isd_code) + driverModel.phoneNumber
            driverModel.photo?.let {
                profile["Photo"] = it
            }
            // Keeps only the first letter, uppercased, so "female" becomes "F". An empty gender
            // string is stored as "".
            driverModel.gender?.let { profile["Gender"] = it.take(1).uppercase() }
            profile["Operating City"] = driverModel.operatingCity ?: "N/A"
            // Stored as the string "true", while MSG-push below is stored as a Boolean.
            profile["Is Driver"] = "true"
            profile["Language"] = sessionManager.selectedLanguage.languageNameInEnglish

            driverModel.vehicles?.firstOrNull()?.let {
                profile["Vehicle Model"] = it.vehicleModel ?: "N/A"
                profile["Vehicle Class"] = it.vehicleClass ?: "N/A"
            }
            profile["Status"] = driverModel.status ?: "N/A"
            profile["MSG-push"] = true
            return profile
        }
    }
}
