/*
 * Handles each ResultState<TripDetail> for the fragment. Loading shows a processing dialog. Error
 * hides loading and shows either an info sheet or the shared API error sheet. Success ends the
 * activity with a result.
 */
package com.mellefen.ui.scan

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState

internal class PackageListFragmentOnClickContinueClosure1x1(
    private val fragment: PackageListFragment
) : (ResultState<TripDetail>) -> Unit {

    override fun invoke(resultState: ResultState<TripDetail>) {
        // Ignores every state once the view or context is gone, so no dialog or activity call
        // reaches a detached fragment.
        if (fragment.view != null && fragment.context != null) {
            if (resultState is ResultState.Error) {
                fragment.hideLoading()
                // Hub association errors are shown in an info dialog instead of the generic error sheet
                if (resultState.exception.message != null && resultState.exception.message!!.contains("hub associate")) {
                    // Drops double quotes and turns each literal backslash-n-backslash-n text into
                    // a spaced real line break, e.g. a\n\nb becomes "a ", a newline, then " b".
                    val simpleMsg = resultState.exception.errorMessage.replace("\"", "").replace("\\n\\n", " \n ")
                    Log.d("PackageListFragment", "onClickContinue: $simpleMsg")
                    val requireContext = fragment.requireContext()
                    val string = fragment.getString(R.string.title_alert)
                    requireContext.showInfoBottomDialog(string, simpleMsg) {
                        // The dialog callback only marks the fragment as confirmed.
                        fragment.confirmed = true
                    }
                    // Returning here keeps the generic error sheet from also appearing.
                    return
                }
                fragment.handleApiErrorV2(resultState.exception, EMessageType.BOTTOM_SHEET_DIALOG)
            } else if (resultState is ResultState.Loading) {
                fragment.baseActivity.showProgressDialog(R.string.msg_processing)
            } else if (resultState is ResultState.Success) {
                fragment.hideLoading()
                val requireActivity: FragmentActivity = fragment.requireActivity()
                // -1 is Activity.RESULT_OK, and it is reported to the caller before the activity
                // finishes.
                requireActivity.setResult(-1)
                requireActivity.finish()
            }
        }
    }
}
