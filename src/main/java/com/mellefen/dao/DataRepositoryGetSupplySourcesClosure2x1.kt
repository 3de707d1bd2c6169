/*
 * Adds a disk cache in the directory "source" under the data source cache dir to an OkHttp
 * builder, capped at 5 * 1024 * 1024 bytes.
 */
package com.mellefen.dao

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

class DataRepositoryGetSupplySourcesClosure2x1(private val repository: DataRepository) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        val file =
            File(repository.dataSource.cacheDir, "source")
        builder.cache(Cache(file, 5 * 1024 * 1024L))
    }
}
