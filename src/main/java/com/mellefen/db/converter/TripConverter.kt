/*
 * Gives Room the conversions between trip-related model objects and the text stored in their
 * columns, mostly through one shared Gson instance that writes and reads JSON. Each type has a
 * reader (text to object) and a writer (object to text), and Room picks the pair by parameter and
 * return type. Every writer turns null into null, but the list and set readers turn a null column
 * into an empty collection, so a null that is written comes back empty. Single objects instead
 * read null back as null. The JSONObject pair uses org.json rather than Gson and swallows
 * failures.
 */
package com.mellefen.db.converter

import androidx.room.TypeConverter
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.CostComponentModel
import com.mellefen.model.trips.CustomerModel
import com.mellefen.model.trips.HubModel
import com.mellefen.model.trips.address.ShippingAddressModel
import com.mellefen.model.trips.orders.Labour
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.model.trips.workflow.ScreenModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.util.Collections

class TripConverter {

    /**
     * Gson instances are thread-safe, so one instance per converter serves every call.
     */
    private val gson = Gson()

    /**
     * Malformed text is caught and yields null instead of failing the query, unlike the Gson
     * readers below, where bad JSON throws.
     */
    @TypeConverter
    fun fromJsonString(value: String?): JSONObject? {
        return value?.let {
            try {
                JSONObject(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Writes the object's compact JSON text, and null in gives null out.
     */
    @TypeConverter
    fun fromJsonObject(jsonObject: JSONObject?): String? {
        return jsonObject?.let {
            try {
                it.toString()
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Reads a JSON array such as ["a","b"] into listOf("a", "b"), and a null column gives an empty
     * list rather than null.
     */
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        if (value == null) {
            return Collections.emptyList()
        }
        // The anonymous TypeToken keeps the generic element type that erasure would otherwise
        // drop, so Gson builds a list of strings.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<String>?):String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Duplicates in the stored array collapse, so ["a","a","b"] reads back as a set of two.
     */
    @TypeConverter
    fun fromStringToSet(value: String?): Set<String>? {
        if (value == null) {
            return emptySet()
        }
        val listType = object : TypeToken<Set<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromSetToString(list: Set<String>?):String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }

    /**
     * Works like fromStringToSet, except that a null column yields a new mutable set.
     */
    @TypeConverter
    fun fromStringToMutableSet(value: String?): Set<String>? {
        if (value == null) {
            return mutableSetOf()
        }
        val listType = object : TypeToken<MutableSet<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromMutableSetToString(list: Set<String>?):String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }


    /**
     * Unlike the lists, a single object reads a null column back as null.
     */
    @TypeConverter
    fun toHubModel(value: String?): HubModel? {
        return if (value == null) null else gson.fromJson(value, HubModel::class.java)
    }

    @TypeConverter
    fun fromHubModel(hubModel: HubModel?): String? {
        return if (hubModel == null) null else gson.toJson(hubModel)
    }

    /**
     * The return type is non-null: a null column gives an empty list of screens, so callers need
     * no null check.
     */
    @TypeConverter
    fun toScreenModel(value: String?): List<ScreenModel> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<ScreenModel>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromScreenModel(list: List<ScreenModel>?):String? {
        if (list == null) {
            return null
        }
        return gson.toJson(list)
    }


    /**
     * Embeds the whole shipping address as one JSON string, so its fields are not separate
     * columns.
     */
    @TypeConverter
    fun toShippingAddressModel(value: String?): ShippingAddressModel? {
        return if (value == null) null else gson.fromJson(value, ShippingAddressModel::class.java)
    }

    @TypeConverter
    fun fromShippingAddressModel(addressModel: ShippingAddressModel?): String? {
        return if (addressModel == null) null else gson.toJson(addressModel)
    }

    @TypeConverter
    fun toLabour(value: String?): Labour? {
        return if (value == null) null else gson.fromJson(value, Labour::class.java)
    }

    @TypeConverter
    fun fromLabour(labour: Labour?): String? {
        return if (labour == null) null else gson.toJson(labour)
    }
    @TypeConverter
    fun toCustomerModel(value: String?): CustomerModel? {
        return if (value == null) null else gson.fromJson(value, CustomerModel::class.java)
    }

    @TypeConverter
    fun fromCustomerModel(customerModel: CustomerModel?): String? {
        return if (customerModel == null) null else gson.toJson(customerModel)
    }

    /**
     * The return type is nullable, but a null column still reads as an empty list, matching the
     * other list readers.
     */
    @TypeConverter
    fun toCustomerModels(value: String?): List<CustomerModel>? {
        return if (value == null) emptyList() else gson.fromJson(value, object : TypeToken<List<CustomerModel>>() {}.type)
    }

    @TypeConverter
    fun fromCustomerModels(list: List<CustomerModel>?): String? {
        return if (list == null) null else gson.toJson(list)
    }

    @TypeConverter
    fun toCostComponentModel(value: String?): List<CostComponentModel> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<CostComponentModel>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromCostComponentModel(componentModel: List<CostComponentModel>?):String? {
        if (componentModel == null) {
            return null
        }
        return gson.toJson(componentModel)
    }

    /**
     * Like the other list readers, a null column yields an empty SKU list.
     */
    @TypeConverter
    fun toSkuModel(value: String?): List<SkuModel> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<SkuModel>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromSkuModel(skuModel: List<SkuModel>?):String? {
        if (skuModel == null) {
            return null
        }
        return gson.toJson(skuModel)
    }

    @TypeConverter
    fun toAssets(value: String?): List<Assets> {
        if (value == null) {
            return Collections.emptyList()
        }
        val listType = object : TypeToken<List<Assets>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromAssets(assets: List<Assets>?):String? {
        if (assets == null) {
            return null
        }
        return gson.toJson(assets)
    }

    /**
     * The status is stored as whatever JSON Gson produces for it, and null passes through
     * unchanged.
     */
    @TypeConverter
    fun toUploadStatus(value: String?): PODModel.UploadStatus? {
        return if (value == null) null else gson.fromJson(value, PODModel.UploadStatus::class.java)
    }

    @TypeConverter
    fun fromUploadStatus(uploadStatus: PODModel.UploadStatus?): String? {
        return if (uploadStatus == null) null else gson.toJson(uploadStatus)
    }

}
