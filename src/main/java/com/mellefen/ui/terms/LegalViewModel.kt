/*
 * Loads terms-of-service and TDS data from the repository and reports each load in two ways:
 * through an optional one-shot callback and through a StateFlow that observers collect. Both fetch
 * methods emit Loading first and then the repository result.
 */
package com.mellefen.ui.terms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.user.TOSResponse
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LegalViewModel @Inject constructor(
    application: Application,
    private val dataRepository: DataRepository
) : AndroidViewModel(application) {

    /**
     * Starts as null so observers can tell that nothing was requested yet apart from Loading; only
     * fetchTos writes it.
     */
    private val _tosResponseState: MutableStateFlow<ResultState<TOSResponse>?> = MutableStateFlow(null)
    val tosResponseState: StateFlow<ResultState<TOSResponse>?> = _tosResponseState.asStateFlow()

    private val _tdsResultStateState: MutableStateFlow<ResultState<String>?> = MutableStateFlow(null)
    val tdsResultState: StateFlow<ResultState<String>?> = _tdsResultStateState.asStateFlow()

    /**
     * Loading is reported synchronously, before the coroutine starts. The callback always receives
     * each state just before the flow does.
     */
    fun fetchTos(callback: ((result: ResultState<TOSResponse>) -> Unit)? = null) {
        callback?.invoke(ResultState.Loading())
        _tosResponseState.value = ResultState.Loading()
        viewModelScope.launch {
            val result = dataRepository.getTos()
            callback?.invoke(result)
            _tosResponseState.value = result
        }
    }

    fun fetchTds(callback: ((result: ResultState<String>) -> Unit)? = null) {
        callback?.invoke(ResultState.Loading())
        _tdsResultStateState.value = ResultState.Loading()
        // Runs in viewModelScope, so the launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = dataRepository.getTds()
            callback?.invoke(result)
            _tdsResultStateState.value = result
        }
    }
}
