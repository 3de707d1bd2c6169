package com.mellefen.utils

object AppConstants {
    // Key of the value a screen hands back to the previous one through the SavedStateHandle
    const val PASSED_VALUE = "passed_value"
}
