/*
 * Holds screen state: optional data, a loading flag and an optional error.
 */
package com.mellefen.mvvm

import com.mellefen.exception.ApiServiceException

data class UiState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val error: ApiServiceException? = null
)
