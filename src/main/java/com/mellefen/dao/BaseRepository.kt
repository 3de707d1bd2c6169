/*
 * Wraps suspend API calls in ResultState values and also fetches the FCM token. Before each call
 * it checks the data source's connectivity flag, and it turns any thrown error into an
 * ApiServiceException inside an error result. The two wrappers map errors the same way:
 * networkApiCall runs on the IO dispatcher, and networkCall runs in the caller's context.
 * Cancellation is always rethrown so that coroutine cancellation still propagates.
 */
package com.mellefen.dao

import android.util.Log
import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.awaitTask
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository constructor(val dataSource: IDataSource) {

    companion object {
        const val TAG = "BaseRepository"
    }

    internal val gson = Gson()

    @Throws(ApiServiceException::class)
    internal suspend fun fcmToken(): String {
        return try {
            // A null token throws inside the try, so the generic catch below wraps it again with
            // the same code and message.
            Firebase.messaging.token.awaitTask() ?: throw ApiServiceException(404, "FCM Token not generated. Please try again")
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e("FCMToken", "Token Exception -> $exception")
            throw ApiServiceException(404, "FCM Token not generated. Please try again")
        }
    }


    /**
     * @param apiCall The suspendable function that makes the API call and returns data of type T.
     * @return ResultState<T> The result state of the API call, including success or error information.
     */
    suspend fun <T : Any> networkApiCall(apiCall: suspend () -> T): ResultState<T> {
        return withContext(Dispatchers.IO) {
            try {
                // When offline, apiCall is never invoked and the error carries code 500 with a
                // localized message.
                if (!dataSource.isNetworkConnected) {
                    return@withContext ResultState.Error(ApiServiceException(500, dataSource.getStringRes(R.string.please_turn_on_the_internet_connection)))
                }
                val response = apiCall()
                ResultState.Success(response)
            } catch (throwable: OutOfMemoryError) {
                ResultState.Error(ApiServiceException(500, "Out of memory error"))
            } catch (throwable: Throwable) {
                // Branch order matters: ApiServiceException passes through unchanged, other
                // Exceptions go through validateApiException, and any remaining Error gets the
                // generic message.
                when (throwable) {
                    is ApiServiceException -> ResultState.Error(throwable)
                    is CancellationException -> throw throwable
                    is Exception -> ResultState.Error(ApiValidationUtil.validateApiException(throwable))
                    else -> ResultState.Error(ApiServiceException(500, "Something went wrong. Try again"))
                }
            }
        }
    }


    /**
     * The mapping matches networkApiCall, but there is no dispatcher switch, so apiCall runs on
     * whatever dispatcher the caller uses.
     */
    suspend fun <T : Any> networkCall(apiCall: suspend () -> T): ResultState<T> {
        return try {
            if (!dataSource.isNetworkConnected) {
                return ResultState.Error(
                    ApiServiceException(
                        500,
                        dataSource.getStringRes(R.string.please_turn_on_the_internet_connection)
                    )
                )
            }

            ResultState.Success(apiCall())
        } catch (throwable: OutOfMemoryError) {
            ResultState.Error(ApiServiceException(500, "Out of memory error"))
        } catch (throwable: Throwable) {
            when (throwable) {
                is ApiServiceException -> ResultState.Error(throwable)
                is CancellationException -> throw throwable
                is Exception -> ResultState.Error(ApiValidationUtil.validateApiException(throwable))
                else -> ResultState.Error(
                    ApiServiceException(500, "Something went wrong. Try again")
                )
            }
        }

    }
}
