/*
 * Gives Room the conversions between user-related model objects and JSON text columns through one
 * Gson instance. The vehicle and support-phone lists read a null column as an empty list, while
 * the address and owner data read null as null, and every writer maps null to null.
 */
package com.mellefen.db.converter

import androidx.room.TypeConverter
import com.mellefen.model.user.AddressDetail
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.SupportPhoneNumber
import com.mellefen.model.user.Vehicle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class UserConverter {

    private val gson = Gson()

    /**
     * The TypeToken keeps the Vehicle element type for Gson; without it, elements would come back
     * as generic maps.
     */
    @TypeConverter
    fun toVehicle(value: String?): List<Vehicle> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<Vehicle>>() {}.type
        return gson.fromJson(value, listType)
    }

    /**
     * A null list stores null, which toVehicle then reads back as an empty list.
     */
    @TypeConverter
    fun fromVehicle(list: List<Vehicle>?): String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }

    @TypeConverter
    fun toSupportPhoneNumber(value: String?): List<SupportPhoneNumber> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<SupportPhoneNumber>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromSupportPhoneNumber(list: List<SupportPhoneNumber>?): String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Bad JSON in the column makes Gson throw here, and nothing catches it.
     */
    @TypeConverter
    fun toAddress(value: String?): AddressDetail? {
        return if (value == null) null else gson.fromJson(value, AddressDetail::class.java)
    }

    @TypeConverter
    fun fromAddress(addressDetail: AddressDetail?): String? {
        return if (addressDetail == null) null else gson.toJson(addressDetail)
    }

    @TypeConverter
    fun toOwnerData(value: String?): DriverDetail.OwnerData? {
        return if (value == null) null else gson.fromJson(value, DriverDetail.OwnerData::class.java)
    }

    @TypeConverter
    fun fromOwnerData(ownerData: DriverDetail.OwnerData?): String? {
        return if (ownerData == null) null else gson.toJson(ownerData)
    }

}
