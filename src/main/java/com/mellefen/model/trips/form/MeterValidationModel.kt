/*
 * Estimates the end meter reading by taking the time elapsed since a server start time,
 * multiplying it by avgSpeed and adding the result to the meterReadingEnd minimum.
 * getDistanceTravelled builds a MeterValidationModel and fills in distance and time. It also
 * records both dates and their millisecond gap as strings.
 */
package com.mellefen.model.trips.form

import com.mellefen.utilities.DateTimeUtil
import com.mellefen.utilities.parseToDate

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Util model class for end meter validation
 */

class MeterValidationModel {

    var distance: Double = 0.0
    var time: Int = 0
    private var serverDate: String? = null
    private var deviceDate: String? = null
    private var different: String? = null

    fun getServerDate(): String? {
        return serverDate
    }

    fun setServerDate(serverDate: String?) {
        this.serverDate = serverDate
    }

    fun getDeviceDate(): String? {
        return deviceDate
    }

    fun setDeviceDate(deviceDate: String?) {
        this.deviceDate = deviceDate
    }

    fun getDifferent(): String? {
        return different
    }

    fun setDifferent(different: String?) {
        this.different = different
    }

    companion object {

        /**
         * With mtStartTime 10:00:00.000Z, a second date 90 minutes later, meterReadingEnd.min 1000
         * and avgSpeed 40, the difference is 5400000 ms, which is 90 minutes or 1.5 hours. That
         * gives distance 1000 + 60 = 1060 and time 90.
         */
        fun getDistanceTravelled(validationModel: FormDataModel.ValidationModel): MeterValidationModel {
            val validationStr = MeterValidationModel()
            try {
                if (validationModel.mtStartTime == null) {
                    throw IllegalArgumentException("Invalid DataFormat")
                }

                val startDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .parse(validationModel.mtStartTime)!!

                val currentTime = DateTimeUtil.isoDateFormat.parseToDate("yyyy-MM-dd'T'HH:mm:ssZ")!!

                validationStr.setServerDate("" + startDate)
                validationStr.setDeviceDate("" + currentTime)
                val difference = (currentTime.time - startDate.time).toDouble()
                validationStr.setDifferent("" + difference)

                val diffInMinutes = difference / (60 * 1000)
                val diffInHours = diffInMinutes / 60

                var distance = (validationModel.meterReadingEnd?.min ?: 0L).toDouble()
                distance += diffInHours * validationModel.avgSpeed

                validationStr.distance = distance
                validationStr.time = diffInMinutes.toInt()

            } catch (e: Exception) {
                // Any failure lands here before a field is set: a null mtStartTime, an unparseable
                // date or a null parse result. The returned model then keeps distance 0.0, time 0
                // and null strings.
                e.printStackTrace()
            }

            return validationStr

        }
    }
}
