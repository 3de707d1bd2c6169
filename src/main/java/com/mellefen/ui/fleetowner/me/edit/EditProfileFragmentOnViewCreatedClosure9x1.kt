/*
 * Handles each result of a city-list load for the edit profile fragment. A success refills the
 * fragment's shared cities list. It then opens a city picker tied to the city input, or shows a
 * "No Cities" toast when nothing came back. An error toasts the exception's message, and loading
 * shows the progress indicator.
 */
package com.mellefen.ui.fleetowner.me.edit

import android.content.Context
import com.mellefen.extension.showToast
import com.mellefen.model.IdName
import com.mellefen.mvvm.ResultState
import kotlin.Unit

internal class EditProfileFragmentOnViewCreatedClosure9x1(private val owner: EditProfileFragment) :
    Function1<ResultState<List<IdName>>, Unit> {
    override fun invoke(resultState: ResultState<List<IdName>>) {
        // Results that arrive after the view is gone or the fragment is detached are ignored.
        if(owner.view == null || owner.context == null) {
            return
        }
        when (resultState) {
            is ResultState.Error -> {
                (owner.baseActivity as Context).showToast(resultState.exception.errorMessage)
                owner.hideLoading()
            }
            is ResultState.Loading -> {
                owner.showLoading()
            }
            is ResultState.Success -> {
                // Replaces rather than appends, so repeated successes keep only the newest cities.
                owner.cities.clear()
                owner.cities.addAll(resultState.data)
                // An empty result shows a toast instead of an empty picker dialog.
                if (owner.cities.isNotEmpty()) {
                    owner.showAlertDialog(
                        "Select city",
                        owner.binding.tilCity, owner.cities)
                } else {
                    (owner.baseActivity as Context).showToast("No Cities")
                }
                // Runs after either the dialog or the toast, so the indicator is hidden on both
                // branches.
                owner.hideLoading()
            }
        }
    }
}
