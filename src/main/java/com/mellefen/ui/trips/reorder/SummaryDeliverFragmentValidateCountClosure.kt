/*
 * Tallies the completed stops of one TripDetail into seven TabItem entries, each holding a tab id,
 * a label and a count, then runs a block on the main dispatcher with the fragment and that list.
 * The class is itself a suspend function taking a CoroutineScope, so it can serve as a coroutine
 * body, and the counting runs on whatever dispatcher the caller chose. Labels other than "All"
 * come from fragment.resources, which needs the fragment to be attached.
 */
package com.mellefen.ui.trips.reorder

import com.mellefen.R
import com.mellefen.model.TabItem
import com.mellefen.model.trips.TripDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SummaryDeliverFragmentValidateCountClosure(
    private val tripDetail: TripDetail,
    private val fragment: SummaryDeliverFragment
) : suspend (CoroutineScope) -> Unit {

    // Counts completed stops per summary tab, then hands the tabs to the fragment on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        val tabs = ArrayList<TabItem>()
        // Stop status is matched ignoring case, so "COMPLETED" counts too, and stops of any type
        // are included.
        val completedStopCount = tripDetail.stopDetails.count { "Completed".equals(it.stopModel.status, true) }
        tabs.add(TabItem(R.id.tab_all_stops, "All", completedStopCount))

        val deliveredTabCount = tripDetail.stopDetails.count {
            // Order status is compared case-sensitively, and a stop whose orderModel is null gives
            // false and is left out. For example, a deliver stop with status "completed" and order
            // status "Delivered" is counted here and in All.
            it.stopModel.deliverStopType && "Completed".equals(it.stopModel.status, true) && it.orderModel?.status.equals("Delivered")
        }
        tabs.add(TabItem(R.id.tab_delivered, fragment.resources.getString(R.string.delivered), deliveredTabCount))

        val attemptedTabCount = tripDetail.stopDetails.count {
            it.stopModel.deliverStopType && "Completed".equals(it.stopModel.status, true) && it.orderModel?.status.equals(
                "Unable-To-Deliver"
            )
        }
        tabs.add(TabItem(R.id.tab_attempted, fragment.resources.getString(R.string.attempted), attemptedTabCount))

        val rejectTabCount = tripDetail.stopDetails.count {
            it.stopModel.deliverStopType && "Completed".equals(it.stopModel.status, true) && it.orderModel?.status.equals("Returned")
        }
        tabs.add(TabItem(R.id.tab_rejected, fragment.resources.getString(R.string.rejected), rejectTabCount))

        // Unlike the deliver tabs, this tab and the return tab match stopType exactly, with case,
        // instead of checking deliverStopType.
        val pickedTabCount =
            tripDetail.stopDetails.count { it.stopModel.stopType.equals("Pickup") && "Completed".equals(it.stopModel.status, true) }
        tabs.add(TabItem(R.id.tab_picked, fragment.resources.getString(R.string.picked), pickedTabCount))

        val rtoStopCount = tripDetail.stopDetails.count {
            it.stopModel.stopType.equals(("Return")) && "Completed".equals(
                it.stopModel.status,
                true
            )
        }
        tabs.add(TabItem(R.id.tab_rto, fragment.resources.getString(R.string.returned_to_origin), rtoStopCount))

        val hubTabCount = tripDetail.stopDetails.count { it.stopModel.hubOrHubReturnStop && "Completed".equals(it.stopModel.status, true) }
        tabs.add(TabItem(R.id.tab_hub, fragment.resources.getString(R.string.label_to_hub), hubTabCount))

        withContext(Dispatchers.Main, SummaryDeliverFragmentValidateCountClosure1x7(fragment, tabs))
    }
}
