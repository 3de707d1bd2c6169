package com.mellefen.ui.bulkpickup

import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState

internal object OrderBarcodeScanFragmentInitObserverClosure : (ResultState<TripDetail>) -> Unit {

    // Trip detail updates are deliberately ignored on this screen.
    override operator fun invoke(state: ResultState<TripDetail>) {}
}
