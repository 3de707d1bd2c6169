/*
 * Handles each result of a state-list load for the edit profile fragment. An error shows the
 * exception's message as a toast, and loading shows the progress indicator. A success replaces the
 * fragment's states list and opens a picker dialog tied to the state input.
 */
package com.mellefen.ui.fleetowner.me.edit

import android.content.Context
import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.mvvm.ResultState
import kotlin.Unit

internal class EditProfileFragmentOnViewCreatedClosure8x1(private val owner: EditProfileFragment) :
    Function1<ResultState<List<IdName>>, Unit> {
    override fun invoke(resultState: ResultState<List<IdName>>) {
        // Drops results that arrive after the view is destroyed or the fragment is detached.
        if (owner.view == null || owner.context == null) {
            return
        }
        when (resultState) {
            is ResultState.Error -> {
                (owner.baseActivity as Context).showToast(resultState.exception.errorMessage)
                owner.hideLoading()
            }
            is ResultState.Loading -> owner.showLoading()
            is ResultState.Success -> {
                // Clearing before addAll means a repeated success leaves only the latest states,
                // never duplicates.
                owner.states.clear()
                owner.states.addAll(resultState.data)
                owner.hideLoading()
                // Unlike the city handler, this dialog opens even when the returned list is empty.
                owner.showAlertDialog("Select state", owner.binding.tilState, owner.states)
            }
        }
    }
}
