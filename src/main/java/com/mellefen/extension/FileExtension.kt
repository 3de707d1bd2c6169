package com.mellefen.extension

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
            val point = coordinates.get(i) as JSONObject
            val latitude = point.getDouble("mLatitude")
            val longitude = point.getDouble("mLongitude")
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

/**
 * Sub-directory of the app's external Pictures directory (internal files when there is no external
 * storage), made when missing.
 */
fun Context.getMyDirectory(directoryName: String): File {
    val rootDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
    val directory = File(rootDirectory, directoryName)
    if (!directory.exists()) {
        directory.mkdirs()
    }
    return directory
}

/**
 * The file fileName + extension in getMyDirectory(directory), created empty when it doesn't exist
 * yet; an existing file is returned as it is.
 */
@Throws(IOException::class)
fun Context.createFile(directory: String, fileName: String, extension: String = ".jpg"): File {
    val file = File(getMyDirectory(directory), fileName + extension)
    if (!file.exists()) {
        file.createNewFile()
    }
    return file
}

/**
 * A new empty image file for a camera app to write into, named fileName_yyyyMMdd_HHmmss.jpg in
 * the app's external Pictures directory (internal files when there is no external storage); null
 * when it can't be created.
 */
fun Context.getOutputMediaFile(fileName: String): File? {
    return try {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        val mediaFile = File(storageDirectory, "${fileName}_$timeStamp.jpg")
        mediaFile.createNewFile()
        mediaFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * The image file fileName.jpg in the cache directory, for the in-app camera to write into; it is
 * reused by later captures with the same name. Null when it can't be created.
 */
fun Context.getCameraOutputMediaFile(fileName: String): File? {
    return try {
        val mediaFile = File(cacheDir, "$fileName.jpg")
        if (!mediaFile.exists()) {
            mediaFile.createNewFile()
        }
        mediaFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * content:// uri of the file through this app's FileProvider (authority "<package name>.provider"),
 * which another app such as the camera can write to.
 */
fun Context.getUriForFile(file: File): Uri =
    FileProvider.getUriForFile(this, "$packageName.provider", file)

/**
 * Writes the bitmap as a JPEG to the file at this path, replacing its content, on the IO
 * dispatcher.
 */
suspend fun String.saveImage(bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        FileOutputStream(this@saveImage).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
    }
}
