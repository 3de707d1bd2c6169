// Stand-in for firebase-database's DatabaseReference (com.google.firebase:firebase-database, which no registry
// serves): setValue and removeValue, sent to the Realtime Database REST API (PUT / DELETE of <url>/<path>.json).
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class DatabaseReference internal constructor(private val databaseUrl: String?, private val path: String) {

    /** Writes [value] (its JSON form) at this location; null removes the location. */
    fun setValue(value: Any?): Task<Void> =
        if (value == null) removeValue() else send("PUT", gson.toJson(value))

    /** Removes the data at this location. */
    fun removeValue(): Task<Void> = send("DELETE", null)

    private fun send(method: String, json: String?): Task<Void> {
        val source = TaskCompletionSource<Void>()
        if (databaseUrl.isNullOrEmpty()) {
            source.setException(IOException("No Realtime Database URL in the Firebase options"))
            return source.task
        }
        val url = databaseUrl.trimEnd('/') + "/" + path.trim('/') + ".json"
        val request = Request.Builder()
            .url(url)
            .method(method, json?.toRequestBody(JSON))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                source.trySetException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) source.trySetResult(null)
                    else source.trySetException(IOException("Realtime Database $method $path: HTTP ${it.code}"))
                }
            }
        })
        return source.task
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        val gson = Gson()
        val client = OkHttpClient()
    }
}
