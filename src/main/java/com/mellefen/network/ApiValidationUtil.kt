/*
 * Turns any exception from network or database work into an ApiServiceException with a status code
 * and a message for the user. validateApiException picks a case by exception type. For Retrofit
 * HTTP errors it hands the response to validateApiResponse, which reports by throwing.
 * parseErrorMessage pulls the message field out of a JSON error body with Gson. Callers get one
 * exception type whatever failed.
 */
package com.mellefen.network

import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteException
import android.util.Log
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.ErrorResponse
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException
import retrofit2.Response

object ApiValidationUtil {

    fun validateApiException(
        e: Exception,
        defaultStatusCode: Int = 500,
        defaultMessage: String = "Something went wrong. Try again"
    ): ApiServiceException {
        Log.e(ApiValidationUtil.javaClass.simpleName, "Error -> $e, ${e.printStackTrace()}")

        return when (e) {
            is HttpException -> {
                try {
                    // A null response makes this cast throw, and the catch below wraps that
                    // failure with the HTTP code.
                    val response = e.response() as Response<*>
                    // This throws for every status except 200 or 201 with a body, and only that
                    // case reaches the next line.
                    validateApiResponse(response)
                    ApiServiceException(defaultStatusCode, e.message ?: defaultMessage)
                } catch (exception: Exception) {
                    // An ApiServiceException from validateApiResponse passes through unchanged.
                    // Any other failure, such as a Gson error, is wrapped with the HTTP status
                    // code.
                    if (exception is ApiServiceException) exception
                    else {
                        ApiServiceException(e.code(), exception.message ?: "Something went wrong. Try again")
                    }
                }
            }
            is SQLiteConstraintException -> {
                ApiServiceException(
                    404,
                    e.message ?: "Database Error (FOREIGN KEY constraint failed - 787)")
            }
            is SQLiteException -> {
                ApiServiceException(404, e.message ?: "Database Error")
            }
            is NullPointerException -> {
                ApiServiceException(404, defaultMessage)
            }
            is ConnectException -> {
                ApiServiceException(500,"Could not connect to the internet. Please check your network.")
            }
            is SocketException -> {
                ApiServiceException(500,"Could not connect to the internet. Please check your network.")
            }
            is UnknownHostException -> {
                ApiServiceException(500,"Unable to connect the server. Please try again later.")
            }
            is SocketTimeoutException -> {
                ApiServiceException(500,"Connection Timeout, Try Again")
            }
            is SSLHandshakeException -> {
                ApiServiceException(500,"SSL handshake aborted, Connection reset by peer")
            }
            is ApiServiceException -> {
                e
            }
            else -> {
                ApiServiceException(defaultStatusCode, e.message ?: defaultMessage)
            }
        }
    }

    /**
     * Returns normally only for 200 or 201 with a non-null body. Every other path throws an
     * ApiServiceException, most of them with the raw error text attached as errorBody.
     */
    private fun <T> validateApiResponse(
        response: Response<T>,
        defaultMessage: String = "Something went wrong. Try again"
    ) {
        val statusCode = response.code()
        when (statusCode) {
            200, 201 -> {
                if (response.body() == null)
                    throw ApiServiceException(
                        statusCode,
                        "Something went wrong. Try again - $statusCode"
                    )
            }
            401, 403 -> {
                // string() consumes the body, so it is read once here and reused for both the
                // message and errorBody.
                val errMsg = response.errorBody()?.string()

                throw ApiServiceException(
                    statusCode,
                    parseErrorMessage(errMsg, errMsg ?: "Session expired. Please login again.") ?: defaultMessage
                ).also { it.errorBody = errMsg }
            }
            500 -> throw ApiServiceException(
                statusCode,
                "$statusCode - Internal Server Error. Try Again"
            )
            else -> {
                var errMsg: String = defaultMessage
                var ex: Exception? = null
                try {
                    // A missing error body throws here and is caught at once, which skips the
                    // parse step below.
                    errMsg = response.errorBody()?.string()
                        ?: throw ApiServiceException(statusCode, defaultMessage)
                } catch (exception: Exception) {
                    ex = exception
                }

                if (ex == null) {
                    try {
                        val errorResponse = Gson().fromJson(errMsg, ErrorResponse::class.java)
                        // This throw lands in the catch just below and is rethrown at the end, so
                        // one exit handles both the parsed and the failed cases.
                        throw ApiServiceException(statusCode, errorResponse.message ?: defaultMessage).also {
                            it.errorBody = errMsg
                        }
                    } catch (exception: Exception) {
                        ex = exception
                    }
                }

                // For example, status 422 with the body {"message":"Invalid OTP"} ends as
                // ApiServiceException(422, "Invalid OTP"). A plain-text body fails Gson and is
                // sent whole as the message.
                if (ex is ApiServiceException) {
                    ex.errorBody = errMsg
                    throw ex
                } else {
                    throw ApiServiceException(statusCode, errMsg).also {
                        it.errorBody = errMsg
                    }
                }
            }
        }
    }

    /**
     * Returns defaultMessage when msg is null, is not valid JSON, or lacks a message field. A null
     * msg makes fromJson return null, and the catch absorbs the field access that then throws.
     */
    private fun parseErrorMessage(msg: String?, defaultMessage: String): String? {

        try {
            val errorResponse = Gson().fromJson(msg, ErrorResponse::class.java)
            return errorResponse.message ?: defaultMessage
        } catch (e: Exception) {
            // no-op
        }

        return defaultMessage
    }
}
