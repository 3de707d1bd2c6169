/*
 * Adds a disk cache for each state to an OkHttp builder: the directory is city_<stateId> under the
 * data source cache dir, capped at 5 * 1024 * 1024 = 5,242,880 bytes.
 */
package com.mellefen.dao

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

class DataRepositoryGetCitiesClosure2x1(private val repository: DataRepository, private val stateId: Int) :
    (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        val file =
            File(repository.dataSource.cacheDir, "city_$stateId")
        builder.cache(Cache(file, 5 * 1024 * 1024L))
    }
}
