/*
 * Wraps removal of a requested join-fleet request as a no-argument action that forwards it to the
 * fragment's main view model.
 */
package com.mellefen.ui.home

import com.mellefen.model.user.driver.MyRequestDetail

internal class DeleteRequestedJoinFleetRequest(
    private val fragment: HomeFragment,
    private val requestedDetail: MyRequestDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.deleteJoinFleetRequest(requestedDetail)
    }
}
