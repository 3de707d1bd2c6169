/*
 * Models a notification that Gson fills from JSON, plus display values derived from sentAt.
 * calculateDuration must run before sentDate, sentTime or sameDay are read. Until it runs, those
 * fields stay null, null and false.
 */
package com.mellefen.model.notification

import android.util.Log
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.utilities.replaceDateFormat
import com.google.gson.annotations.SerializedName

data class NotificationInfo(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("is_read") var isRead: Boolean? = null,
    @SerializedName("sent_at") val sentAt: String? = null
) {

    var sameDay: Boolean = false
    var sentTime: String? = null
    var sentDate: String? = null

    fun calculateDuration() {

        try {
            sentDate = sentAt.replaceDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy")
            sentTime = sentAt.replaceDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")
            // Today's date is formatted with the same pattern as sentDate, so equal strings mean
            // the same calendar day.
            sameDay = DateTimeUtil.getCurrentTimeStamp("dd MMM yyyy") == sentDate

        } catch (e: Exception) {
            Log.d("Calculate", "####Calculate Duration - ${e.message}")
            e.printStackTrace()
        }
    }

}
