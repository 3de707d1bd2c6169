/*
 * Lets Room store a hub address as one JSON text column: Gson writes the object out and parses it
 * back, and null stays null both ways.
 */
package com.mellefen.db.converter

import androidx.room.TypeConverter
import com.mellefen.model.order.HubDetail
import com.google.gson.Gson

class BulkPickUpConverter {

    private val gson = Gson()

    @TypeConverter
    fun toHubAddress(value: String?): HubDetail.Address? {
        return if (value == null) null else gson.fromJson(value, HubDetail.Address::class.java)
    }

    @TypeConverter
    fun fromHubAddress(address: HubDetail.Address?): String? {
        return if (address == null) null else gson.toJson(address)
    }
}
