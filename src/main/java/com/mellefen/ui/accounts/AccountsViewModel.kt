/*
 * Holds the account menu as LiveData of ResultState and loads it once, when the view model is
 * created. Loading is set synchronously first, then the menu is built inside viewModelScope and
 * posted as Success.
 */
package com.mellefen.ui.accounts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mellefen.application.MyApplication
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountsViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    /**
     * This is the mutable backing field that only this class writes. Callers get the read-only
     * accountMenu view.
     */
    private val _accountMenu = MutableLiveData<ResultState<List<AccountMenu>>>()
    val accountMenu: LiveData<ResultState<List<AccountMenu>>>
        get() = _accountMenu

    init {
        fetchAccountMenu()
    }

    private fun fetchAccountMenu() {
        // It is set directly with value, so observers see Loading before the coroutine delivers
        // the menu.
        _accountMenu.value = ResultState.Loading()
        viewModelScope.launch {
            // The application is typed as MyApplication here, and its application context is
            // passed to build the menu list.
            val menuList = AccountMenu.prepareAccountMenu(getApplication<MyApplication>().applicationContext)
            _accountMenu.postValue(ResultState.Success(menuList))
        }
    }
}
