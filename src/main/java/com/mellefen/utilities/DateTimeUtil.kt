/*
 * Formats and parses dates with SimpleDateFormat in Locale.ENGLISH, so month names and digits do
 * not change with the device language. Each call builds a fresh formatter, so no formatter is
 * shared between threads. Formatting and parsing use the device's default time zone. Failure
 * handling differs by function: some return null, toDate lets ParseException propagate, and
 * replaceDateFormat does not catch bad patterns.
 */
package com.mellefen.utilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic
import android.util.Log
import java.text.ParseException
import java.util.concurrent.TimeUnit

object DateTimeUtil {
    private const val TAG = "DateTimeUtil"
    /**
     * SimpleDateFormat reads S as milliseconds, so the six S digits here are handled as a
     * millisecond count, padded or parsed as such.
     */
    const val ISO_PYTHON_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
    /**
     * The quoted 'Z' is a literal letter, not a zone; the time is written in the device zone, not
     * UTC.
     */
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

    /**
     * Gives the current device time, with the zone offset written in RFC 822 form, such as
     * "+0530".
     */
    val isoDateFormat: String
        get() {
            val simpleDateFormat = SimpleDateFormat(ISO_DATE_TIME_FORMAT, Locale.ENGLISH)
            val date = Date()
            return simpleDateFormat.format(date)
        }
}

/**
 * Compares calendar days in the device zone by formatting both instants as yyyyMMdd, so any two
 * times on the same local day give true, including future ones.
 */
val Long.isSameDate: Boolean
    get() {
        val currentDate = Date()
        val inputDate = Date(this)
        return SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).let { it.format(inputDate) == it.format(currentDate) }
    }

/**
 * No exception is caught here, so unparseable text throws ParseException to the caller.
 */
fun String.toDate(format: String = "yyyy-MM-dd HH:mm:ss") : Date? {
    return SimpleDateFormat(format, Locale.ENGLISH).parse(this)
}

fun Date.toStringFormat(format: String = "yyyy-MM-dd HH:mm:ss") : String {
    return SimpleDateFormat(format, Locale.ENGLISH).format(this)
}

fun Long.convertToString(pattern: String): String? {
    // An empty pattern gives null; a malformed non-empty pattern still throws from the
    // constructor.
    if (pattern.isEmpty()) {
        return null
    }
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    val newDate = Date(this)
    return simpleDateFormat.format(newDate.time)
}

/**
 * A null receiver gives null; the pattern matches ISO_DATE_TIME_FORMAT.
 */
val Long?.toISODateTimeFormat: String?
    get() {
        var str: String? = null
        if (this != null) {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                val newDate = Date(this)
                str = simpleDateFormat.format(newDate)
            } catch (e: Exception) {
                //ignore
            }
        }

        return str
    }

fun String?.parseToDate(pattern: String): Date? {
    if (isNullOrEmpty()) return null

    var date: Date? = null
    try {
        val simpleDateformat = SimpleDateFormat(pattern, Locale.ENGLISH)
        // DateFormat.parse(String) may stop before the end of the text, so trailing characters can
        // be ignored rather than rejected.
        date = simpleDateformat.parse(this)
    } catch (e: IllegalArgumentException) {
        //ignore
    } catch (e: ParseException) {
        //ignore
    } catch (e: NullPointerException) {
        //ignore
    }

    return date
}

/**
 * Describes the time from this date to now. A difference of 90,061,000 ms gives sec 90061, min
 * 1501, hours 25 and days 1, which yields "1days 1hrs". Under one minute, or a future date, yields
 * "".
 */
val Date.toTimeDifference : String
    get() {
        val secInMillis = 1000

        val diff = Calendar.getInstance().time.time - time
        val sec = diff / secInMillis
        val min = sec / 60
        val hours = min / 60
        val days = hours / 24

        return if (days > 0) days.toString() + "days " + (hours % 24) + "hrs"
        else if (hours > 0) hours.toString() +  "hrs " + (min % 60) + "min" else  if (min > 0) min.toString() + "min " + (sec % 60) + "sec" else ""
    }

fun String?.replaceDateFormat(fromPattern:String, toPattern:String):String? {
    if (isNullOrEmpty()) return null
    val formatter = SimpleDateFormat(fromPattern, Locale.ENGLISH)
    try {
        // Only ParseException is caught, so an invalid fromPattern or toPattern still throws
        // IllegalArgumentException.
        val parseResult = formatter.parse(this) ?: return null
        val stringDate = SimpleDateFormat(toPattern, Locale.ENGLISH).format(parseResult.time)
        return stringDate
    } catch (e: ParseException) {
        Log.e("DateTimeUtil","####getServiceDateAsString.e = $e")
        e.printStackTrace()
    }
    return null
}


/**
 * Hours are not wrapped at 24. For example, 3,723,500 ms leaves 123,500 after 1 hour, then 3,500
 * after 2 minutes, then 3 seconds, giving "1h 2m 3s". Zero or negative input gives "0".
 */
val Long.formattedTotalTimeFromMs : String
    get() {
        if (this <= 0)
            return "0"

        // Splits the duration into hours, minutes and seconds
        val hrs = TimeUnit.MILLISECONDS.toHours(this)
        val counterMs = this - TimeUnit.HOURS.toMillis(hrs)
        val mins = TimeUnit.MILLISECONDS.toMinutes(counterMs)
        val counterSecondMs = counterMs - TimeUnit.MINUTES.toMillis(mins)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(counterSecondMs)
        val counterResidualMs = counterSecondMs - TimeUnit.SECONDS.toMillis(seconds)

        return "${hrs}h $mins"+"m $seconds"+"s"
    }
