package com.mellefen.ui.trips.map

import com.mellefen.extension.mockGpsPoints
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

// Loads the mock GPS points from the assets and fills the given lists with them.
internal class AllStopMapFragmentInitMockLocationClosure1x1 internal constructor(
    private val fragment: AllStopMapFragment,
    private val unFilteredList: MutableList<LatLng>,
    private val filteredList: MutableList<LatLng>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tripViewModel.dataSource.assetManager?.mockGpsPoints { unFiltered: List<LatLng>, filtered: List<LatLng> ->
            unFilteredList.addAll(unFiltered)
            filteredList.addAll(filtered)
        }
    }
}
