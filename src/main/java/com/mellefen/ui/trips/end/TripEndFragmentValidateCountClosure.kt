/*
 * Builds the tab list for the trip end screen. It scans the trip's stops once per tab, counts the
 * completed stops that match that tab's rule, and then passes the finished list, together with the
 * fragment, to a block run on the main dispatcher. The counting runs on whatever dispatcher
 * invokes this suspend function, and only the hand-off switches threads. Tabs are added in a fixed
 * order, which the receiver sees as the list order.
 */
package com.mellefen.ui.trips.end

import com.mellefen.R
import com.mellefen.model.TabItem
import com.mellefen.model.trips.TripDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Counts the completed stops for each tab, then hands the tabs over on the main thread.
internal class TripEndFragmentValidateCountClosure(
    private val tripDetail: TripDetail,
    private val fragment: TripEndFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The tabs overlap rather than split the stops, so a completed pickup counts in both All and
     * Picked, and the tab counts need not add up to All. Example: a completed Pickup, a completed
     * delivery whose order is Delivered, and a pending delivery give All 2, Delivered 1, Picked 1
     * and 0 for the rest.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val list = arrayListOf<TabItem>()

        var count = 0
        tripDetail.stopDetails.forEach {
            if ("Completed".equals(it.stopModel.status, true)) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_all_stops, "All", count))

        count = 0
        tripDetail.stopDetails.forEach {
            // Stop status is matched ignoring case, but order status is matched exactly. A null
            // order status is unequal to the literal, so a stop with no order model never counts
            // here.
            if (it.stopModel.deliverStopType
                && "Completed".equals(it.stopModel.status, true)
                && it.orderModel?.status.equals("Delivered")
            ) {
                count++
            }
        }

        // Only the first tab uses a literal label. The others read string resources, which needs
        // the fragment to be attached to a context when this runs.
        list.add(TabItem(R.id.tab_delivered, fragment.resources.getString(R.string.delivered), count))

        count = 0
        tripDetail.stopDetails.forEach {
            if (it.stopModel.deliverStopType
                && "Completed".equals(it.stopModel.status, true)
                && it.orderModel?.status.equals("Unable-To-Deliver")
            ) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_attempted, fragment.resources.getString(R.string.attempted), count))

        count = 0
        tripDetail.stopDetails.forEach {
            if (it.stopModel.deliverStopType
                && "Completed".equals(it.stopModel.status, true)
                && it.orderModel?.status.equals("Returned")
            ) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_rejected, fragment.resources.getString(R.string.rejected), count))

        count = 0
        tripDetail.stopDetails.forEach {
            if (it.stopModel.stopType.equals("Pickup")
                && "Completed".equals(it.stopModel.status, true)
            ) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_picked, fragment.resources.getString(R.string.picked), count))

        count = 0
        tripDetail.stopDetails.forEach {
            if (it.stopModel.stopType.equals("Return")
                && "Completed".equals(it.stopModel.status, true)
            ) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_rto, fragment.resources.getString(R.string.returned_to_origin), count))

        count = 0
        tripDetail.stopDetails.forEach {
            if (it.stopModel.hubOrHubReturnStop
                && "Completed".equals(it.stopModel.status, true)
            ) {
                count++
            }
        }

        list.add(TabItem(R.id.tab_hub, fragment.resources.getString(R.string.label_to_hub), count))

        withContext(Dispatchers.Main, TripEndFragmentValidateCountClosure1x7(fragment, list))
    }
}
