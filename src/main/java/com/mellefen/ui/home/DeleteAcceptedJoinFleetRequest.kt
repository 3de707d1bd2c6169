/*
 * Wraps removal of an accepted join-fleet request as a no-argument action that forwards it to the
 * fragment's main view model.
 */
package com.mellefen.ui.home

import com.mellefen.model.user.driver.MyRequestDetail

internal class DeleteAcceptedJoinFleetRequest(
    private val fragment: HomeFragment,
    private val acceptedRequest: MyRequestDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.deleteJoinFleetRequest(acceptedRequest)
    }
}
