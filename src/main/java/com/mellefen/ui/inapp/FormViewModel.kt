/*
 * Sends a form's JSON through DataRepository inside viewModelScope, calling the callback first
 * with a Loading state and then with the repository's result.
 */
package com.mellefen.ui.inapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.mvvm.ResultState
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

public class FormViewModel @Inject constructor(
    private val dataRepository: DataRepository
): ViewModel() {

    companion object {
        const val TAG = "FormViewModel"
    }

    fun updateForm(
        formJson: JsonObject? = null, callback: (ResultState<ResponseBody>) -> Unit
    ) {
        viewModelScope.launch {
            callback.invoke(ResultState.Loading())
            // Callers must pass formJson: with the null default, this !! throws inside the
            // coroutine.
            val result = dataRepository.submitForm(formJson!!)
            callback.invoke(result)
        }
    }
}
