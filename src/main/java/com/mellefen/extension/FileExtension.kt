package com.mellefen.extension

import android.content.res.AssetManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

fun AssetManager.mockGpsPoints(callback: (List<LatLng>, List<LatLng>) -> Unit) {
    val allPoints = ArrayList<LatLng>()
    val accuratePoints = ArrayList<LatLng>()
    try {
        val jsonPoints = JSONArray(getString("mock_gps_points.json"))
        for (i in 0 until jsonPoints.length()) {
            val point = jsonPoints.get(i) as JSONObject
            val latitude = point.getDouble("mLatitude")
            val longitude = point.getDouble("mLongitude")
            val accuracy = point.getDouble("mAccuracy")
            val latLng = LatLng(latitude, longitude)
            allPoints.add(latLng)
            if (accuracy <= 30)
                accuratePoints.add(latLng)
        }
    } catch (e: Exception) {
    }

    callback.invoke(allPoints, accuratePoints)
}

fun AssetManager.mockGpsCoordinates(callback: (List<LatLng>, List<LatLng>) -> Unit) {
    val allCoordinates = ArrayList<LatLng>()
    val accurateCoordinate = ArrayList<LatLng>()
    try {
        val coordinates = JSONArray(getString("mock_gps_points.json"))
        for (i in 0 until coordinates.length()) {
            val point = coordinates.get(i) as JSONArray
            val latitude = point.getDouble(0)
            val longitude = point.getDouble(1)
            val latLng = LatLng(latitude, longitude)
            allCoordinates.add(latLng)
            accurateCoordinate.add(latLng)
        }
    } catch (e: Exception) {
    }

    callback.invoke(allCoordinates, accurateCoordinate)
}

fun AssetManager.getString(path: String): String {
    return open(path).bufferedReader().use { it.readText() }
}

fun AssetManager.toJSONObject(path: String): JSONObject? {
    val jsonString = open(path).bufferedReader().use { it.readText() }
    return try {
        JSONObject(jsonString)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> AssetManager.getData(path: String, gson: Gson): T {
    return gson.fromJson(
        open(path).bufferedReader().use { it.readText() },
        T::class.java
    )
}

inline fun <reified T> AssetManager.getListData(path: String, gson: Gson): T {
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(
        open(path).bufferedReader().use { it.readText() },
        type
    )
}

inline fun <reified T> AssetManager.getArray(path: String): T {
    val gson = Gson()
    val jsonString = open(path).bufferedReader().use { it.readText() }
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(jsonString, type)
}

inline fun <reified T> String.getList(): T {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}
