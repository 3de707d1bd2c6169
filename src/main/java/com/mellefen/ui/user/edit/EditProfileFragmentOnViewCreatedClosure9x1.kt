/*
 * Handles each result of loading cities for EditProfileFragment. Loading shows the spinner, and an
 * error toasts its message and hides the spinner. Success replaces fragment.cities and opens the
 * "Select city" picker on tilCity, or shows "No Cities" when the list is empty.
 */
package com.mellefen.ui.user.edit

import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.mvvm.ResultState

/**
 * Handles the result of loading cities and shows the city picker when any were found.
 */
internal class EditProfileFragmentOnViewCreatedClosure9x1(private val fragment: EditProfileFragment) :
    Function1<ResultState<out List<IdName>>, Unit> {
    override fun invoke(it: ResultState<out List<IdName>>) {
        val isViewCreated = fragment.view != null && fragment.context != null
        if (!isViewCreated) {
            return
        }
        if (it is ResultState.Success) {
            // cities is replaced as a whole, so an empty result also wipes any earlier cities.
            fragment.cities.clear()
            fragment.cities.addAll(it.data)
            // An empty result opens no picker. The spinner is hidden after either branch.
            if (fragment.cities.isNotEmpty()) {
                fragment.showAlertDialog("Select city", fragment.binding.tilCity, fragment.cities)
            } else {
                fragment.baseActivity.showToast("No Cities")
            }

            fragment.hideLoading()
        } else if (it is ResultState.Error) {
            fragment.baseActivity.showToast(it.exception.errorMessage)
            fragment.hideLoading()
        } else if (it is ResultState.Loading) {
            fragment.showLoading()
        }
    }
}
