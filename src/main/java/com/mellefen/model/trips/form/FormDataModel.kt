/*
 * Describes the trip form JSON as Gson maps it: a validation block of per-field limits plus a list
 * of display rows. Every property is nullable or defaulted, so a missing key leaves null (or 0 for
 * avgSpeed) rather than failing. MeterValidationModel reads mtStartTime, meterReadingEnd.min and
 * avgSpeed from ValidationModel to estimate distance.
 */
package com.mellefen.model.trips.form

import com.google.gson.annotations.SerializedName

/**
 * Model data class for the form data object
 */
data class FormDataModel(

        @SerializedName("validation")
        val validation: ValidationModel? = null,

        @SerializedName("display_list")
        var displayList: List<FormDisplayModel>? = null
) {

    /**
     * Limits for each form field, keyed by JSON name. MeterValidationModel can parse mtStartTime
     * only when it is a UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    data class ValidationModel(

            @SerializedName("meter_reading_start")
            val meterReadingStart: ValidationValuesModel? = null,

            @SerializedName("meter_reading_end")
            val meterReadingEnd: ValidationValuesModel? = null,

            @SerializedName("mt_start_time")
            val mtStartTime: String? = null,

            @SerializedName("rejected")
            val rejected: ValidationValuesModel? = null,

            @SerializedName("returned")
            val returned: ValidationValuesModel? = null,

            @SerializedName("attempted")
            val attempted: ValidationValuesModel? = null,

            @SerializedName("delivered")
            val delivered: ValidationValuesModel? = null,

            @SerializedName("avg_speed")
            var avgSpeed: Int = 0
    ) {

        /**
         * Min and max bounds as Longs, each with its own message string; any of the four may be
         * absent.
         */
        data class ValidationValuesModel(

                @SerializedName("min")
                val min: Long? = null,

                @SerializedName("max_msg")
                val maxMsg: String? = null,

                @SerializedName("min_msg")
                val minMsg: String? = null,

                @SerializedName("max")
                val max: Long? = null
        )
    }

    data class FormDisplayModel(

            @SerializedName("name")
            val name: String? = null,

            @SerializedName("display")
            val display: String? = null,

            @SerializedName("value")
            val value: String? = null,

            @SerializedName("can_edit")
            val canEdit: Boolean? = null
    )
}
