package com.mellefen.utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateTimeUtil {
    private const val TAG = "DateTimeUtil"
    const val ISO_PYTHON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
    const val NOTIFICATION_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val TRIP_DATE_TIME_FORMAT = "MMM dd, yyyy HH:mm"
    const val TRIP_DATE_FORMAT = "MMM dd, yyyy"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val SERVICE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val GPS_DATE_TIME_FORMAT = "dd-MMM-yyyy HH:mm:ss"
    const val GPS_ISO_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val HMA_PATTERN = "hh:mm aa"
    const val DMYHMS_PATTERN = "ddMMyyHHmmss"
    const val UI_DATE_PATTERN = "dd MMM yyyy"
    const val UI_TIME_PATTERN = "hh:mm aa"
    const val UI_DATE_TIME_PATTERN = "dd MMM yyyy hh:mm a"

    @JvmStatic
    fun getCurrentTimeStamp(pattern: String): String? {
        var dateValue: String? = null
        try {
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
            dateValue = sdf.format(calendar.time)
        } catch (e: Exception) {
        }
        return dateValue
    }

    val isoDateFormat: String
        get() {
            val simpleDateFormat = SimpleDateFormat(ISO_DATE_TIME_FORMAT, Locale.ENGLISH)
            val date = Date()
            return simpleDateFormat.format(date)
        }
}
