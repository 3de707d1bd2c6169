/*
 * Base ViewModel that gives subclasses keyed shortcuts onto SavedStateHandle, so stored values
 * outlive recreation and, for Bundle-compatible types, process death.
 */
package com.mellefen.mvvm

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

abstract class BaseAndroidViewModel(application: Application, val savedStateHandle: SavedStateHandle) :
        AndroidViewModel(application) {

    fun <T> saveData(key: String, t: T) {
        savedStateHandle.set(key, t)
    }

    /**
     * The result is cast to T without a check, and a missing key gives null.
     */
    fun <T> getData(key: String): T? {
        return savedStateHandle.get(key)
    }

    fun saveImageUri(key: String, uri: Uri) {
        savedStateHandle.set(key, uri)
    }

    fun <T> removeSavedData(savedKey: String) {
        savedStateHandle.remove<T>(savedKey)
    }
}
