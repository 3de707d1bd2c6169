/*
 * Gson-mapped support contact name and mobile number, also Java-serializable.
 */
package com.mellefen.model.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportPhoneNumber(
        @SerializedName("spoc_name")
        val spocName: String?,
        @SerializedName("spoc_mobile")
        val spocMobile: String?
) : Serializable {

        /**
         * True only when both fields are non-null and non-empty; a string of only spaces still
         * passes.
         */
        val validNumber: Boolean
                get() = !spocMobile.isNullOrEmpty() && !spocName.isNullOrEmpty()
}
