/*
 * Handles each result of loading states for EditProfileFragment. Loading shows the spinner. An
 * error shows a toast and hides the spinner. Success replaces fragment.states, hides the spinner
 * and opens the "Select state" picker on tilState.
 */
package com.mellefen.ui.user.edit

import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.mvvm.ResultState

/**
 * Handles the result of loading states and shows the state picker on success.
 */
internal class EditProfileFragmentOnViewCreatedClosure8x1(private val fragment: EditProfileFragment) :
    Function1<ResultState<out List<IdName>>, Unit> {
    override fun invoke(it: ResultState<out List<IdName>>) {
        // The branches below use binding and baseActivity, so a result that arrives without a view
        // or context is ignored.
        val isViewCreated = fragment.view != null && fragment.context != null
        if (!isViewCreated) {
            return
        }
        if (it is ResultState.Success) {
            // Clearing first keeps states an exact copy of the latest result instead of adding to
            // it on each reload.
            fragment.states.clear()
            fragment.states.addAll(it.data)
            fragment.hideLoading()
            fragment.showAlertDialog("Select state", fragment.binding.tilState, fragment.states)
        } else if (it is ResultState.Error) {
            fragment.baseActivity.showToast(it.exception.errorMessage)
            fragment.hideLoading()
        } else if (it is ResultState.Loading) {
            fragment.showLoading()
        }
    }
}
