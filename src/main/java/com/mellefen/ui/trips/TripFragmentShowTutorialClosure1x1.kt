/*
 * Suspend function that fills AtomicReference holders owned by the caller with the session
 * manager's tutorialShown results for the trip info, customer call and trip option tutorials. The
 * caller reads these holders after the coroutine finishes.
 */
package com.mellefen.ui.trips

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Reads which trip tutorials have already been shown.
 */
internal class TripFragmentShowTutorialClosure1x1(
    private val tripInfoShown: AtomicReference<Boolean?>,
    private val fragment: TripFragment,
    private val customerNumVisible: Boolean,
    private val tripCustomerCallShown: AtomicReference<Boolean?>,
    private val tripOptionTutorialShown: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tripInfoShown.set(fragment.viewModel.dataSource.sessionManager.tutorialShown("trip_info_tut_flag"))

        // The customer call holder is written only when customerNumVisible is true, otherwise it
        // keeps its earlier value, possibly null.
        if (customerNumVisible) {
            tripCustomerCallShown.set(
                fragment.viewModel.dataSource.sessionManager.tutorialShown("trip_customer_call_flag")
            )
        }

        tripOptionTutorialShown.set(
            fragment.viewModel.dataSource.sessionManager.tutorialShown(
                "trip_option_tut_flag"
            )
        )

    }
}
