/*
 * Models an operation as success with data, error with an ApiServiceException, or loading; Error
 * and Loading use Nothing, so they fit any ResultState<T>.
 */
package com.mellefen.mvvm

import android.os.Bundle
import com.mellefen.exception.ApiServiceException

sealed class ResultState<out T> {

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(
        val exception: ApiServiceException,
        val bundle: Bundle? = null
    ) : ResultState<Nothing>()

    data class Loading(
        val bundle: Bundle? = null
    ) : ResultState<Nothing>()
}
