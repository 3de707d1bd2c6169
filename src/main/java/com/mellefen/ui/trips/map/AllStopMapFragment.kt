/*
 * Shows every stop of a trip on a map, with a pager of stop cards below it. Trip details from the
 * activity-scoped view model fill the pager and are passed to the map-scoped view model, whose
 * marker items, polyline and points are drawn only after the map is both handed over and fully
 * loaded. getMapAsync stores the GoogleMap and builds a cluster manager and a polyline collection.
 * Three flags keep the order: isMapLoaded gates all drawing, isClusterUpdated limits marker
 * drawing to once per view, and isMapInitialized makes the first camera change jump and later ones
 * animate. Selecting a page moves the camera to that stop, location fixes move a driver marker and
 * accuracy circle, and the fragment forwards its lifecycle calls to the MapView.
 */
package com.mellefen.ui.trips.map

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.isNotEmpty
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.mellefen.BuildConfig
import com.mellefen.R
import com.mellefen.custom.HorizontalMarginItemDecoration
import com.mellefen.databinding.FragmentAllStopMapBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.isNightMode
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.MarkerItem
import com.mellefen.ui.trips.StopRenderer
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.ui.trips.reorder.CustomInfoWindowAdapter
import com.mellefen.ui.trips.reorder.StopFragment
import com.mellefen.utilities.LocationUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.color.MaterialColors
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.PolylineManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

@AndroidEntryPoint
class AllStopMapFragment : Hilt_AllStopMapFragment() {

    /**
     * Stays blue until onViewCreated reads the theme's primary color.
     */
    private var primaryColor: Int = Color.BLUE

    val tripViewModel: TripViewModel by activityViewModels()
    private val tripMapViewModel: TripMapViewModel by viewModels()

    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAllStopMapBinding? = null
    /**
     * Created on the first location fix and moved in place afterwards; reset in onDestroyView so a
     * new view builds fresh ones.
     */
    private var userLocationMarker: Marker? = null
    private var userLocationAccuracyCircle: Circle? = null
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<MarkerItem>? = null
    private var polylineManager: PolylineManager? = null
    private var polylineCollection: PolylineManager.Collection? = null
    /**
     * Set by the map's loaded callback; location fixes and updateMapData are ignored until then.
     */
    private var isMapLoaded: Boolean = false
    /**
     * Set by the first updateMapData that draws, so later marker emissions for the same view are
     * skipped.
     */
    private var isClusterUpdated = false
    /**
     * Chooses moveCamera for the first camera update of a view and animateCamera for the rest.
     */
    private var isMapInitialized: Boolean = false

    companion object {

        /**
         * The argument bundle stays empty; all data comes from the view models.
         */
        fun newInstance(): AllStopMapFragment {
            val args = Bundle()
            val fragment = AllStopMapFragment().apply {
                arguments = args
            }
            return fragment
        }

        const val TAG = "OrderMapFragment"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAllStopMapBinding.inflate(inflater, container, false)
        binding.run {
            with(allStopMapView) {
                // The MapView must get onCreate with the saved state before getMapAsync. onResume
                // is called here so rendering starts at once, in addition to the onResume
                // forwarded later.
                onCreate(savedInstanceState)
                onResume()
                // The callback is asynchronous, so the observers set in onViewCreated can fire
                // before googleMap and clusterManager exist; the isMapLoaded checks cover that
                // gap.
                getMapAsync { onMapReady(it) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        primaryColor = requireContext().getCompatColor(R.color.primaryColor)

        binding.btnBack.setOnSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Only Success results are bound; other states are ignored here.
        tripViewModel.tripDetails.observe(viewLifecycleOwner) { result ->
            if (result is ResultState.Success) {
                onBindData(result.data)
                hideLoading()
            }
        }
        // Fixes that arrive before the map has loaded are dropped; the loaded callback places the
        // value it captured in onMapReady.
        tripViewModel.location.observe(viewLifecycleOwner) { location ->
            if (isMapLoaded) {
                setUserLocationMarker(location)
            }
        }
        // updateMapData returns early until the map has loaded, and the loaded callback then
        // replays the current value.
        tripMapViewModel.markerItems.observe(viewLifecycleOwner) { result ->
            updateMapData(result)
            clusterManager?.cluster()
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        with(googleMap.uiSettings) {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }
        // A custom style is applied only in night mode; if it fails, the error is logged and the
        // map keeps its default style.
        try {
            val isNightMode = requireContext().isNightMode()
            if (isNightMode) {
                val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_aubergine))
                if (!success) {
                    Log.e(TAG, "Style parsing failed.")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Can't find style. Error: $e")
        }

        // The cluster manager is the camera idle listener, so it re-clusters when the zoom
        // changes. Its marker collection gets the custom info window adapter and also holds the
        // driver marker.
        val clusterManager = ClusterManager<MarkerItem>(context, googleMap).apply {
            renderer = StopRenderer(requireContext().applicationContext, googleMap, this)

            setOnClusterItemInfoWindowClickListener { onInfoWindowClick(it); Log.d("TripActivity", "onClusterItemInfoWindowClickListener - $it") }

            googleMap.setOnCameraIdleListener(this)

            markerCollection.setOnInfoWindowClickListener { Log.d("TripActivity", "onInfoWindowClickListener - $it") }
            markerCollection.setInfoWindowAdapter(CustomInfoWindowAdapter(requireActivity()))

        }
        this.clusterManager = clusterManager

        val polylineManager = PolylineManager(googleMap)
        this.polylineCollection = polylineManager.newCollection()
        this.polylineManager = polylineManager

        // Read when the map is handed over, not when loading finishes. Fixes in between are
        // dropped by the observer, so this captured value is the one placed on load.
        val location = tripViewModel.location.value

        googleMap.setOnMapLoadedCallback {

            // Nothing is drawn if the fragment has lost its context by the time the map finishes
            // loading.
            context ?: return@setOnMapLoadedCallback

            Log.d(TAG, "onMapLoaded")
            isMapLoaded = true

            // Marker lists emitted before loading were skipped by updateMapData, so the latest one
            // is drawn now unless it has already been drawn.
            if (!isClusterUpdated) {
                tripMapViewModel.markerItems.value?.let(::updateMapData)
            }

            location?.let(::setUserLocationMarker)
            this.clusterManager?.cluster()
        }
    }

    /**
     * Runs only in debug builds and needs clusterManager and polylineManager, so it can only run
     * after onMapReady. It fills two point lists off the main thread, puts a pick-up marker on the
     * first unfiltered point and a delivery marker on the last, and draws both lists as polylines
     * in their own "mock" collections.
     */
    private fun initMockLocation() {
        if (BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)) {
            lifecycleScope.launch {
                val unFilteredPolyLineLatLng = ArrayList<LatLng>()
                val filteredPolyLineLatLng = ArrayList<LatLng>()
                withContext(Dispatchers.IO) {
                    fillMockLocations(unFilteredPolyLineLatLng, filteredPolyLineLatLng)
                }

                val markerList = LongSparseArray<MarkerOptions>()

                val unFilteredCount = unFilteredPolyLineLatLng.size
                val filteredCount = filteredPolyLineLatLng.size
                Log.d(TAG, "unFiltered - $unFilteredCount and filtered - $filteredCount")
                // With no unfiltered points no markers are added, but both collections are still
                // created and the polylines are added empty.
                if (unFilteredCount > 0) {
                    MarkerOptions().position(unFilteredPolyLineLatLng[0]).title("Pick up From")
                        .snippet("12 Sample Street, Example Town - 000000")
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_delivery_map))
                        .also { markerList.put(1, it) }
                    MarkerOptions().position(unFilteredPolyLineLatLng[unFilteredCount - 1])
                        .title("Delivery to")
                        .snippet("34 Demo Road, Example Town - 000000")
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_stop_map))
                        .also { markerList.put(2, it) }
                }
                clusterManager!!.markerManager.newCollection("mock").apply {
                    if (markerList.isNotEmpty()) {
                        repeat(markerList.size()) { index: Int ->
                            val markerOptions = markerList.valueAt(index)
                            this.addMarker(markerOptions)
                        }
                    }
                }

                polylineManager!!.newCollection("mock_polyline").apply {
                    addPolyline(PolylineOptions().clickable(false).addAll(filteredPolyLineLatLng))
                    addPolyline(PolylineOptions().clickable(false).addAll(unFilteredPolyLineLatLng))
                }
            }
        }
    }

    /**
     * Hands the fragment and both lists to the closure object and invokes it with the calling
     * scope; initMockLocation reads the lists after this returns.
     */
    private suspend fun CoroutineScope.fillMockLocations(
        unFilteredList: MutableList<LatLng>,
        filteredList: MutableList<LatLng>
    ) = AllStopMapFragmentInitMockLocationClosure1x1(this@AllStopMapFragment, unFilteredList, filteredList).invoke(this)

    /**
     * Builds a new pager adapter from the trip's stops on each Success emission, then passes the
     * trip to tripMapViewModel.updateStops.
     */
    private fun onBindData(tripDetail: TripDetail) {
        this.tripDetail = tripDetail

        val stopDetails = tripDetail.stopDetails
        val adapter = StopPageAdapter(this@AllStopMapFragment, stopDetails)

        // Distance each neighbour page is pulled toward the centre. For example, with 24 px
        // visible and a 16 px margin, the page at position 1 moves 40 px left and the page at -1
        // moves 40 px right.
        val pageOffset = resources.getDimension(R.dimen.viewpager_next_item_visible) +
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageOffset * (position)
            // Height shrinks by a quarter per page of distance: scale 1.0 at the centre and 0.75
            // at ±1. Alpha falls to 0.75 at ±0.5 and 0.25 at ±1.
            page.scaleY = 1 - (0.25f * abs(position))
            page.alpha = 0.25f + (1 - abs(position))
        }

        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )

        binding.viewPager.apply {
            this.adapter = adapter
            // Keeps one neighbour on each side attached, so the transformer can show it peeking
            // beside the current card.
            this.offscreenPageLimit = 1
            // Add a PageTransformer that translates the next item horizontally
            // towards the center of the screen, which makes it look like the next item
            // is partially hidden behind the current item. This offset must be here
            // to apply paddings
            this.setPageTransformer(pageTransformer)

            // The ItemDecoration gives the current (centered) item horizontal margin so that
            // it doesn't occupy the whole screen width. Without it the items overlap
            // which makes the next item visible.
            addItemDecoration(itemDecoration)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    Log.d(TAG, "onPageSelected $position")
                    onPageChanged(stopDetails, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        tripMapViewModel.updateStops(tripDetail)
    }

    /**
     * Needs clusterManager, which callers can rely on because they only call this after the map
     * has loaded, and that follows onMapReady. The marker goes into the cluster manager's marker
     * collection, so it shares the custom info window adapter and shows the driver label and name.
     */
    private fun setUserLocationMarker(location: Location) {
        val userLocationMarker = userLocationMarker
        Log.d(TAG, "setUserLocationMarker $userLocationMarker - $googleMap")
        val latLng = LatLng(location.latitude, location.longitude)

        if (userLocationMarker == null) {
            MarkerOptions()
                .position(latLng)
                .rotation(location.bearing)
                .anchor(0.5F, 0.5F)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_truck_top))
                .also {
                    this.userLocationMarker = clusterManager!!.markerCollection.addMarker(it).apply {
                        title = getString(R.string.label_driver)
                        snippet = tripViewModel.driverData?.name
                    }
                }
        } else {
            userLocationMarker.position = latLng
            this.userLocationMarker!!.rotation = location.bearing
        }

        // 0x20 is 32 of 255, so the fill is about 12.5% opaque.
        val fillOpacity = 0x20
        val accuracyCircleStrokeWidth = 4f
        val color = context?.getCompatColor(R.color.primaryColor) ?: Color.BLUE
        val accuracyCircleFillColor = MaterialColors.compositeARGBWithAlpha(color, fillOpacity)
        val userLocationAccuracyCircle = userLocationAccuracyCircle
        // The radius is the fix accuracy in metres, so a 15 m accuracy draws a 15 m circle. If
        // googleMap is null the field stays null, and the next fix tries again.
        if (userLocationAccuracyCircle == null) {
            // Create an accuracy circle for user's location
            CircleOptions().center(latLng)
                .strokeWidth(accuracyCircleStrokeWidth)
                .strokeColor(color)
                .fillColor(accuracyCircleFillColor)
                .radius(location.accuracy.toDouble())
                .also {
                    this.userLocationAccuracyCircle = googleMap?.addCircle(it)
                }
        } else {
            userLocationAccuracyCircle.center = latLng
            userLocationAccuracyCircle.radius = location.accuracy.toDouble()
        }
    }

    /**
     * Coordinates are in longitude-then-latitude order, so index 1 is the latitude: [77.6, 12.9]
     * becomes LatLng(12.9, 77.6). If the address, geopoint or either value is missing, the camera
     * stays where it is.
     */
    private fun onPageChanged(stopDetails: List<StopDetail>, position: Int) {
        stopDetails[position].shippingAddress?.geopoint?.coordinates?.let {
            if (it.size >= 2) {
                LatLng(it[1], it[0])
            } else null
        }?.let { updateCameraView(it) }
    }

    /**
     * Locks on the fragment instance around the check and set of isClusterUpdated.
     */
    @Synchronized
    private fun updateMapData(markerItems: List<MarkerItem>) {
        if (!isMapLoaded || isClusterUpdated) return
        isClusterUpdated = true

        // polylineCollection is set in onMapReady, which isMapLoaded implies. Clearing it first
        // leaves only the newest route, styled after it is added.
        tripMapViewModel.polylineOptions.value?.let { polyLineOptions ->
            val polylineCollection = polylineCollection!!
            polylineCollection.clear()
            val polyline = polylineCollection.addPolyline(polyLineOptions)
            polyline?.apply {
                startCap = RoundCap()
                endCap = RoundCap()
                width = 12F
                color = requireContext().getCompatColor(R.color.primaryColor)
                jointType = JointType.ROUND
            }
        }

        with(clusterManager!!) {
            clearItems()
            addItems(markerItems)
        }

        clusterManager!!.cluster()
        // Fits the camera to all of the trip's points, or centres on the point itself if there is
        // only one.
        val latLongs = tripMapViewModel.latLngPoints.value?.toTypedArray()
        if (latLongs != null) {
            updateCameraView(*latLongs)
        }
    }

    /**
     * One point gives a fixed close-up: zoom 15.5, bearing 300 and tilt 50. Several points give
     * bounds from LocationUtil.createBoundsWithMinDiagonal with 120 px padding. The catch stops a
     * failure to build or apply the update, such as bounds on a map not yet laid out, from
     * crashing the screen.
     */
    private fun updateCameraView(vararg latLongs: LatLng) {
        if (latLongs.isEmpty()) return

        try {
            val cameraUpdate = if (latLongs.size == 1) {
                CameraPosition.Builder().target(latLongs[0]).zoom(15.5f).bearing(300f).tilt(50f)
                    .build()
                    .let { CameraUpdateFactory.newCameraPosition(it) }
            } else {
                latLongs.toList().let { LocationUtil.createBoundsWithMinDiagonal(it) }.let {
                    CameraUpdateFactory.newLatLngBounds(it, 120)
                }
            }

            // The first update jumps straight to the target instead of animating from the map's
            // default view.
            if (!isMapInitialized) {
                isMapInitialized = true
                googleMap?.moveCamera(cameraUpdate)
            } else {
                googleMap?.animateCamera(cameraUpdate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onInfoWindowClick(markerItem: MarkerItem) {
        Log.d("TripActivity", "onInfoWindowClick - $markerItem")
    }

    /**
     * Uses _binding because state can be saved after the view is gone.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        _binding?.allStopMapView?.onSaveInstanceState(outState)
    }

    /**
     * The view exists from onStart through onStop, so binding is safe to read in these forwarders.
     */
    override fun onStart() {
        super.onStart()
        binding.allStopMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.allStopMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.allStopMapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.allStopMapView.onStop()
    }

    /**
     * The flags are reset so the next view redraws markers and jumps the camera. googleMap and
     * clusterManager are kept but replaced in the next onMapReady.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isMapInitialized = false
        isMapLoaded = false
        isClusterUpdated = false
        userLocationMarker = null
        userLocationAccuracyCircle = null
        _binding?.allStopMapView?.onDestroy()
        _binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _binding?.allStopMapView?.onLowMemory()
    }

    /**
     * Owned by this fragment; each page is a StopFragment built from one stop and its index.
     */
    class StopPageAdapter(
        fm: Fragment,
        val stopDetails: List<StopDetail>
    ) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int = stopDetails.size

        override fun createFragment(position: Int): Fragment {
            return StopFragment.newInstance(stopDetails[position], position)
        }
    }
}
