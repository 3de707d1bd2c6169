/*
 * Passes the data of a Success result to the adapter's submitList. Any other state is ignored, so
 * the shown list stays as it was.
 */
package com.mellefen.ui.accounts

import com.mellefen.model.accounts.AccountMenu
import com.mellefen.mvvm.ResultState

class AccountsFragmentOnViewCreatedClosure2(private val accountAdapter: AccountAdapter): (ResultState<List<AccountMenu>>) -> Unit {
    override fun invoke(resultState: ResultState<List<AccountMenu>>) {
        if (resultState is ResultState.Success) {
            accountAdapter.submitList(resultState.data)
        }
    }

}
