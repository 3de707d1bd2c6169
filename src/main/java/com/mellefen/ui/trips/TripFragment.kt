/*
 * Shows the current stop of a trip on a Google map and in a bottom sheet, and turns a swipe on the
 * action button into the next workflow step: navigating to scan, form, signature,
 * proof-of-delivery, payment or item screens, or sending a status update to the server. Trip data
 * arrives through the activity-scoped TripViewModel's tripDetails LiveData; onBindData fills the
 * sheet, updateGeofenceUI works out distance to the stop, and the map draws stop, driver and route
 * once loaded. Results from pushed screens come back through saved-state keys observed in
 * initSavedState and feed back into the same validation chain. MapView lifecycle calls are
 * forwarded by hand and its state is kept in persistedMapBundle.
 */
package com.mellefen.ui.trips

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.mellefen.R
import com.mellefen.custom.applyBackgroundAndTextColor
import com.mellefen.databinding.FragmentTripBinding
import com.mellefen.extension.copyToClipboard
import com.mellefen.extension.createFile
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.getSpannableText
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.isNightMode
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.navigateToMap
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showProceedBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.address.ShippingAddressModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.stops.StopModel
import com.mellefen.model.trips.workflow.ScreenModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.trips.map.TripMapViewModel
import com.mellefen.model.trips.workflow.FieldsModel
import com.mellefen.ui.trips.reorder.CustomInfoWindowAdapter
import com.mellefen.utilities.LocationUtil
import com.mellefen.utilities.StaticHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.google.gson.JsonObject
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.PolylineManager

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions

/**
 * Fragment that hosts the trip map, the stop details sheet and the swipe action; most server and
 * navigation work is delegated to the view model and tripOptionCallback.
 */
@AndroidEntryPoint
class TripFragment : Hilt_TripFragment() {

    /**
     * Set in onCreateView and used by every later callback, so no view access may happen before
     * the view is created.
     */
    internal lateinit var binding: FragmentTripBinding

    /**
     * Activity-scoped, so trip details, location and selected order status are shared with the
     * other screens this fragment navigates to and survive their results coming back.
     */
    internal val viewModel by activityViewModels<TripViewModel>()
    /**
     * Fragment-scoped; its polylineOptions feed updatePolyline through the observer registered in
     * onViewCreated.
     */
    private val tripMapViewModel by viewModels<TripMapViewModel>()
    /**
     * Holds MapView state across view recreation; filled in onSaveInstanceState and onDestroyView,
     * read back in initMapViewState.
     */
    private lateinit var persistedMapBundle: Bundle

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    /**
     * Null until onMapReady; a recreated view gets a new map instance through getMapAsync.
     */
    private var googleMap: GoogleMap? = null

    /**
     * True only after the map's loaded callback fires; location updates and the route wait for it.
     */
    private var isMapLoaded = false
    /**
     * Decides between an instant camera jump (first fit) and an animated one (later fits).
     */
    private var isMapInitialized = false
    /**
     * Lets only one route be drawn per view; reset in onDestroyView.
     */
    private var isPolylineAdded = false

    /**
     * Circle around the stop whose radius is the geofence radius; created once, then moved and
     * resized.
     */
    private var destCircle: Circle? = null
    private var userLocationMarker: Marker? = null
    private var userLocationAccuracyCircle: Circle? = null

    /**
     * Trip last bound or seen on map load; read before falling back to viewModel.tripData.
     */
    private var tripData: TripDetail? = null

    private var clusterManager: ClusterManager<MarkerItem>? = null
    private var polylineCollection: PolylineManager.Collection? = null

    private var hasMapConfigured: Boolean = false
    /**
     * Distance to the stop in kilometres, rounded to two places by bindGeofence and shown in the
     * proceed dialog.
     */
    internal var distanceInKM: Double = 0.0
    /**
     * Range passed to tripDetail.locationReached when the swipe must check the geofence; 0 skips
     * that check.
     */
    private var geoFenceRadiusAction: Int = 0
    /**
     * Three states: true inside the geofence, false outside, null when the radius is 0 or a
     * position is unknown; only false triggers the warning dialog for delivery stops.
     */
    internal var reachedDestination: Boolean? = null
    /**
     * Metres, taken from tripDetail in bindGeofence and also used as the radius of destCircle.
     */
    private var geofenceRadius: Int = 0
    /**
     * Not reset in onDestroyView, so the tutorial is attempted once per fragment instance.
     */
    private var isTutorialShown = false
    /**
     * Number of prompts still open in the tutorial sequence; the sequence is dismissed when it
     * reaches zero.
     */
    private var tutorialCount: Int = 0
    private var tapSequence: MaterialTapTargetSequence? = null
    /**
     * Keeps saved-state observers from being registered twice for the same view; cleared in
     * onDestroyView.
     */
    private var isSavedStateObserved = false


    /**
     * Shared result handler for stop status updates; decides where to go next from the server's
     * answer.
     */
    internal val statusCallback = { state: ResultState<TripResponse> ->

        if (view != null) {
            if (state is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(state.exception, EMessageType.BOTTOM_SHEET_DIALOG)
            } else if (state is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.msg_updating)
            } else if (state is ResultState.Success) {
                // Checks run in order, so a response carrying cost components goes to payment even
                // if its status is also Completed.
                val response = state.data
                if (!response.costComponents.isNullOrEmpty()) {
                    tripOptionCallback.initNavigateTo(R.id.fragment_payment)
                } else if ("Completed".equals(response.status, ignoreCase = true)) {
                    tripOptionCallback.onTripCompleted()
                } else if ("All-Stops-Done".equals(response.status, ignoreCase = true)) {
                    tripOptionCallback.initNavigateTo(R.id.fragment_trip_end)
                } else if ("Vehicle-Loading".equals(response.status, ignoreCase = true)) {
                    tripOptionCallback.initNavigateTo(R.id.fragment_finish_loading)
                } else if (tripDetail.tripModel.status.equals("In-Progress", true)) {
                    findNavController().popBackStack(R.id.fragment_routes, false)
                }
                // Runs after any navigation above, so the progress dialog from the Loading state
                // is closed in every success case.
                hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenFakeAttempt = true
        // An empty Bundle rather than null lets initMapViewState test isEmpty without a null
        // check.
        persistedMapBundle = savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY) ?: Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripBinding.inflate(inflater, container, false)
        // The MapView must receive onCreate before getMapAsync and before any other lifecycle
        // forwarding.
        initMapViewState(binding.mapView, savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY))

        // The map arrives asynchronously; onMapReady stores it and sets up clustering and the
        // route collection.
        binding.mapView.getMapAsync(::onMapReady)
        return binding.root
    }

    private fun initMapViewState(mapView: MapView, savedMapViewBundle: Bundle?) {
        // After onDestroyView the fragment instance keeps the bundle it saved, which is fresher
        // than the instance-state bundle when returning from the back stack.
        if (!persistedMapBundle.isEmpty) {
            // Attaching persisted bundle so we can restore MapView state
            mapView.onCreate(persistedMapBundle)
            hasMapConfigured = true
        } else {
            // Null on a fresh start, so the map is created without restored camera or zoom.
            mapView.onCreate(savedMapViewBundle)
            hasMapConfigured = savedMapViewBundle != null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheet()

        // Each successful trip load rebinds the sheet, recomputes the geofence and rewires click
        // listeners before deciding whether the trip has already moved on.
        viewModel.tripDetails.observe(viewLifecycleOwner) { response ->

            if (response is ResultState.Success) {
                onBindData(response.data)
                tripData?.let { updateGeofenceUI(it) }
                initViewClickListener()
                hideLoading()
                // Registered on the first success only so the saved-state results are handled
                // after trip data exists.
                if (!isSavedStateObserved) {
                    isSavedStateObserved = true
                    initSavedState()
                }
                showTutorial()

                // Runs after binding so a trip that is already Completed or has all stops done
                // leaves this screen at once.
                tripData?.let { tripDetail ->
                    if (tripDetail.tripModel.status.equals("Completed", true)) {
                        tripOptionCallback.onTripCompleted()
                    } else if (tripDetail.tripModel.isAllStopsDone()) {
                        tripOptionCallback.initNavigateTo(R.id.fragment_trip_end)
                    }
                }
            }
        }

        // Map work needs a loaded map; before that, updates only refresh the geofence label and
        // the loaded callback handles the first position.
        viewModel.location.observe(viewLifecycleOwner) {
            if (isMapLoaded) {
                updateStopAddressValidation(it)
                setUserLocationMarker(it!!)
            }
            tripData?.let { tripDetail -> updateGeofenceUI(tripDetail) }
        }
        // The route comes from the fragment-scoped map view model; the observer passes it on for
        // drawing.
        tripMapViewModel.polylineOptions.observe(viewLifecycleOwner, TripFragmentOnViewCreatedClosure3(this))
    }

    private fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "onMapReady $googleMap")

        this.googleMap = googleMap

        // Built-in buttons are hidden because the layout has its own my-location button.
        googleMap.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }

        // One catch covers both the night style and enabling the blue location dot, which throws
        // SecurityException when location permission is missing.
        try {
            if (requireContext().isNightMode()) {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                val success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_aubergine)
                )
                if (!success) {
                    Log.e(TAG, "Style parsing failed.")
                }
            }
            googleMap.isMyLocationEnabled = true
        } catch (e: Exception) {
            Log.e(TAG, "Can't find style. Error: $e")
        }

        // Clustering is set up before markers are added; StopRenderer decides how items and
        // clusters look.
        clusterManager = ClusterManager<MarkerItem>(context, googleMap).apply {
            renderer = StopRenderer(requireContext().applicationContext, googleMap, this)
            setOnClusterClickListener { markers ->
                Log.d("TripActivity", "onClusterClickListener - $markers")
                // Returning true consumes the click, so the default zoom-into-cluster behaviour
                // does not happen.
                true
            }
            setOnClusterItemInfoWindowClickListener { item ->
                Log.d("TripActivity", "onClusterItemInfoWindowClickListener - $item")
            }
        }
        // Clusters are recomputed whenever the camera stops moving.
        googleMap.setOnCameraIdleListener(clusterManager)
        // Stop and driver markers go into this collection, so they show CustomInfoWindowAdapter
        // windows.
        clusterManager!!.markerCollection.also {
            it.setOnInfoWindowClickListener { marker ->
                Log.d("TripActivity", "onInfoWindowClickListener - $marker")
            }
            it.setInfoWindowAdapter(CustomInfoWindowAdapter(requireActivity()))
        }

        polylineCollection = PolylineManager(googleMap).newCollection()

        // Read now, so the loaded callback uses the position known when the map became ready, not
        // when it finished loading.
        val location = viewModel.location.value
        googleMap.setOnMapLoadedCallback {
            // The callback can fire after the fragment has detached; getString and resources would
            // fail without a context.
            if (context == null) {
                return@setOnMapLoadedCallback
            }
            Log.i(TAG, "onMapLoaded")
            isMapLoaded = true
            val tripDetail = viewModel.tripData
            // The stop marker can only be drawn here because the trip observer may have run before
            // the map existed.
            tripDetail?.let { addStopMarker(it) }
            this.tripData = tripDetail

            if (location != null) {
                setUserLocationMarker(location)
            }
            clusterManager!!.cluster()
            // Fits the camera to driver and stop; with neither known nothing moves.
            updateStopAddressValidation(location)
        }
    }

    private fun initViewClickListener() {
        // Re-centres on the last known position without changing zoom; with no position the tap
        // does nothing.
        binding.fabMyLocation.setOnClickListener {
            viewModel.location.value?.let {
                try {
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        binding.btnCustomerNumber.setOnSafeClickListener {
            tripOptionCallback.onCallCustomer()
        }
        // The swipe button reports completion to onSwipeButton, which starts the whole validation
        // chain.
        binding.btnSwipe.setOnActiveListener(::onSwipeButton)
        binding.btnTripInfo.setOnSafeClickListener {
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionGlobalFragmentTripInfo()
            )
        }
        binding.btnBack.setOnSafeClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnOption.setOnSafeClickListener {
            tripOptionCallback.navigateTripOptions()
        }
        binding.btnNavigate.setOnSafeClickListener {
            onClickNavigate()
        }
        binding.fabStops.setOnClickListener {
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionGlobalFragmentMapStops()
            )
        }
    }

    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(binding.bottomSheet).apply {
            addBottomSheetCallback(TripFragmentBottomSheetCallback())
        }
        // Starts expanded so the stop details are visible when the screen opens.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    internal fun updatePolyline(polylineOptions: PolylineOptions) {
        Log.d(TAG, "updatePolyline ${isMapLoaded} ->  $isPolylineAdded")
        // Calls before the map has loaded are dropped without setting the flag; only the first
        // call after loading draws, and later routes are ignored until the view is rebuilt.
        if (isMapLoaded && !isPolylineAdded) {
            isPolylineAdded = true

            // The same route is added twice: a 22 px blue line and a 15 px primary-coloured line,
            // leaving a 3.5 px blue edge on each side where the narrow line lies over the wide
            // one.
            with(polylineCollection!!) {
                clear()
                addPolyline(polylineOptions)?.apply {
                    startCap = RoundCap()
                    endCap = RoundCap()
                    width = 22f
                    color = Color.BLUE
                    jointType = JointType.ROUND
                }
                addPolyline(polylineOptions)?.apply {
                    startCap = RoundCap()
                    endCap = RoundCap()
                    width = 15f
                    color = requireContext().getCompatColor(R.color.primaryColor)
                    jointType = JointType.ROUND
                }
            }
        }
    }

    private fun setUserLocationMarker(location: Location) {
        Log.d(TAG, "setUserLocationMarker $userLocationMarker - $googleMap")

        val latLng = LatLng(location.latitude, location.longitude)

        // The marker is created once and moved afterwards, which keeps its info window and avoids
        // flicker on each location update.
        if (userLocationMarker == null) {
            // Anchoring at the centre makes the truck icon rotate about its middle when the
            // bearing changes.
            val markerOptions = MarkerOptions()
                .position(latLng)
                .rotation(location.bearing)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_truck_top))

            // Needs clusterManager, so this must only run after onMapReady.
            userLocationMarker = clusterManager!!.markerCollection.addMarker(markerOptions).apply {
                title = getString(R.string.label_driver)
                snippet = viewModel.driverData?.name
            }
        } else {
            userLocationMarker!!.position = latLng
            userLocationMarker!!.rotation = location.bearing
        }

        if (userLocationAccuracyCircle == null) {

            val color = context?.getCompatColor(R.color.primaryColor) ?: Color.BLUE
            // Alpha 32 of 255 on an opaque colour gives a fill of about 12.5 percent opacity.
            val fillColor = MaterialColors.compositeARGBWithAlpha(color, 32)

            val circleOptions = CircleOptions()
                .center(latLng)
                .strokeWidth(4.0f)
                .strokeColor(color)
                .fillColor(fillColor)
                .radius(location.accuracy.toDouble())
            // Null if the map is not ready, in which case the next update tries again.
            userLocationAccuracyCircle = googleMap?.addCircle(circleOptions)
        } else {
            userLocationAccuracyCircle!!.center = latLng
            userLocationAccuracyCircle!!.radius = location.accuracy.toDouble()
        }
    }

    private fun onClickNavigate() {
        val shippingAddress = tripDetail.getCurrentShippingAddress()
        // Coordinates are stored longitude first, so [77.59, 12.97] becomes LatLng(12.97, 77.59);
        // fewer than two values counts as no position.
        val latLng = shippingAddress?.geopoint?.coordinates?.takeIf { it.size >= 2 }?.let {
            LatLng(it[1], it[0])
        }

        if (latLng != null) {
            requireActivity().navigateToMap(latLng)
        } else {
            // Without stored coordinates the address is resolved on the IO dispatcher and the
            // loading dialog covers the wait.
            lifecycleScope.launch {
                try {
                    baseActivity.showProgressDialog(R.string.msg_processing)
                    val addressLatLng = withContext(
                        Dispatchers.IO,
                        TripFragmentOnClickNavigateAddressLatLngClosure1x1(this@TripFragment, shippingAddress)
                    )
                    hideLoading()
                    // A null result means nothing could be found, which is reported with a toast
                    // instead of opening navigation.
                    addressLatLng?.let { requireActivity().navigateToMap(it) }
                        ?: requireContext().showToast(getString(R.string.unable_to_invoke_navigation_no_address_found))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private fun showTutorial() {
        if (isTutorialShown) {
            return
        }
        isTutorialShown = true

        Log.i(TAG, "showTutorial")

        // Read before launching so the check uses the sheet as bound by onBindData.
        var customerNumExists = binding.btnCustomerNumber.visibility == View.VISIBLE
        lifecycleScope.launch {

            // The coroutine may start after the view is destroyed; binding targets would then be
            // invalid.
            if (view == null) {
                return@launch
            }

            val accentColor = MaterialColors.getColor(
                requireContext(),
                net.mellefen.driverapp.R.attr.colorSecondary,
                Color.BLUE
            )

            val tutorialList = ArrayList<PromptOptions<MaterialTapTargetPrompt.Builder>>()
            // AtomicReference lets the IO block write which tutorials were already shown and this
            // coroutine read them afterwards.
            val hasShownTripInfo = AtomicReference<Boolean?>(false)
            val hasShownCustomerCall = AtomicReference<Boolean?>(false)
            val hasShownOptionTutorial = AtomicReference<Boolean?>(false)

            hasShownCustomerCall.set(true)
            withContext(
                Dispatchers.IO,
                TripFragmentShowTutorialClosure1x1(
                    hasShownTripInfo,
                    this@TripFragment,
                    customerNumExists,
                    hasShownCustomerCall,
                    hasShownOptionTutorial
                )
            )

            // Each prompt is added only when its flag is not true; null counts as not shown.
            if (hasShownTripInfo.get() != true) {
                MaterialTapTargetPrompt.Builder(requireActivity())
                    .setTarget(binding.btnTripInfo)
                    .setBackgroundColour(accentColor)
                    .setCaptureTouchEventOnFocal(true)
                    .setPrimaryText(getString(R.string.title_trip_info))
                    .setSecondaryText(getString(R.string.tutorial_trip_info)).also { builder ->
                        builder.setPromptStateChangeListener { _, state ->
                            viewModel.dataSource.sessionManager.saveTutorialTime("trip_info_tut_flag")
                        }

                        tutorialList.add(builder)
                    }
            }

            if (hasShownCustomerCall.get() != true) {
                MaterialTapTargetPrompt.Builder(requireActivity())
                    .setTarget(binding.btnCustomerNumber)
                    .setCaptureTouchEventOnFocal(true)
                    .setBackgroundColour(accentColor)
                    .setPrimaryText(getString(R.string.tut_title_customer_call))
                    .setSecondaryText(getString(R.string.tutorial_customer_call))
                    .setCaptureTouchEventOnFocal(true).also { builder ->
                        builder.setPromptStateChangeListener { _, state ->
                            viewModel.dataSource.sessionManager.saveTutorialTime("trip_customer_call_flag")
                        }
                        tutorialList.add(builder)
                    }
            }

            if (hasShownOptionTutorial.get() != true) {
                MaterialTapTargetPrompt.Builder(requireActivity())
                    .setTarget(binding.btnOption)
                    .setBackgroundColour(accentColor)
                    .setPrimaryText("Menu")
                    .setSecondaryText(getString(R.string.tutorial_trip_option))
                    .setAnimationInterpolator(FastOutSlowInInterpolator())
                    .setCaptureTouchEventOutsidePrompt(true).also { builder ->
                        builder.setPromptStateChangeListener { _, state ->
                            viewModel.dataSource.sessionManager.saveTutorialTime("trip_option_tut_flag")
                        }

                        tutorialList.add(builder)
                    }
            }

            // With every tutorial already shown the list is empty and no sequence is created.
            if (tutorialList.isNotEmpty()) {
                tutorialCount = tutorialList.size
                MaterialTapTargetSequence().apply {
                    tutorialList.map { builder ->
                        addPrompt(builder)
                    }
                    // Each completion lowers the count; at zero the sequence is dismissed and
                    // released.
                    tapSequence = setSequenceCompleteListener {
                        tutorialCount = tutorialCount.dec()
                        if (tutorialCount <= 0) {
                            tapSequence?.dismiss()
                            tapSequence = null
                        }
                    }.show()
                }
            }
        }
    }

    private fun initSavedState() {

        // Results are read from the current back-stack entry, which is this fragment's entry when
        // the pushed screen pops back.
        val navController = findNavController()
        val currentBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = currentBackStackEntry?.savedStateHandle

        // Each observer removes its key after handling it, so a recreated view does not handle the
        // same result twice.
        savedStateHandle?.getLiveData<String?>("hub_station_result")?.observe(viewLifecycleOwner) { result ->
            val hubStation = tripDetail.tripModel.pickupHub
            // A scanned QR matching the pickup hub's code lets the screen continue to its inputs;
            // anything else shows a retry toast.
            if (hubStation?.qrCode == result) {
                validateScreenInputs(tripDetail.currentScreen)
            } else {
                baseActivity.showToast(getString(R.string.invalid_qr_code_try_again))
            }
            savedStateHandle.remove<String>("hub_station_result")
        }

        savedStateHandle?.getLiveData<List<String>?>("scan_pick_rto_result")
            ?.observe(viewLifecycleOwner) { result ->
                Log.d(TAG, "Result of Pick RTO")
                // An empty list is ignored and left in the handle; a non-empty one replaces the
                // scanned orders before the button checks run again.
                if (!result.isNullOrEmpty()) {
                    viewModel.scannedOrderList.apply {
                        clear()
                        addAll(result)
                    }
                    savedStateHandle.remove<String>("scan_pick_rto_result")
                    validateButtonParameter()
                }
            }

        savedStateHandle?.getLiveData<FieldsModel?>("pick_rto_failed_result")?.observe(
            viewLifecycleOwner,
            TripFragmentPickRtoResultHandler(savedStateHandle, this)
        )

        savedStateHandle?.getLiveData<String?>("scan_delivery_result")?.observe(
            viewLifecycleOwner,
            TripFragmentScanDeliveryHandler(savedStateHandle, this, navController)
        )

        savedStateHandle?.getLiveData<String?>("shipment_option_result")?.observe(
            viewLifecycleOwner,
            TripFragmentShipmentOptionHandler(savedStateHandle, this, navController)
        )

        savedStateHandle?.getLiveData<Boolean?>("item_verified_result")?.observe(
            viewLifecycleOwner,
            TripFragmentItemVerifiedHandler(savedStateHandle, this, navController)
        )

        savedStateHandle?.getLiveData<String>("sign_result")?.observe(viewLifecycleOwner) { data ->
            Log.d(TAG, "Result of Signature")

            // Null or empty means no signature was drawn, so nothing is saved and the key stays.
            if (data.isNullOrEmpty()) {
                return@observe
            }
            // Saving is done in a coroutine because the saver suspends; the key is removed
            // immediately, not after saving.
            lifecycleScope.launch { TripFragmentSignatureSaver(this@TripFragment, data).save() }
            savedStateHandle.remove<String>("sign_result")
        }

        savedStateHandle?.getLiveData<List<String>>("pod_result")?.observe(viewLifecycleOwner) { data ->
            Log.d(TAG, "Result of POD")

            if (data == null) {
                return@observe
            }
            lifecycleScope.launch { TripFragmentPodSaver(this@TripFragment, data).save() }
            savedStateHandle.remove<List<String>>("pod_result")
        }

        // Payment results use the view model's own handle, not the back-stack entry, and are
        // cleared through the view model.
        viewModel.savedStateHandle.getLiveData<Boolean?>("sh_payment_result").observe(viewLifecycleOwner) { result ->
            Log.d(TAG, "Result of Shipment Payment")
            if (result == null) {
                return@observe
            }
            viewModel.clearResult<Boolean>("sh_payment_result")
            // After payment the next checks are signature, proof of delivery, then the status
            // update.
            validateButtonParameter()
        }
    }


    private fun updateStopAddressValidation(newLocation: Location?) {
        Log.d(TAG, "updateStopAddressValidation")
        // Falls back to the view model's copy when this fragment has not bound data yet; with
        // neither, nothing is done.
        val tripDetail = tripData ?: viewModel.tripData ?: return

        val stopAddress = tripDetail.getCurrentShippingAddress()

        // Slot 0 is the driver, slot 1 the stop; either may be null and is dropped before the
        // camera fit.
        val latLongList = arrayOfNulls<LatLng?>(2).apply {
            set(0, newLocation?.let { LatLng(it.latitude, it.longitude) })
            set(
                1,
                stopAddress?.geopoint?.coordinates?.takeIf { it.size >= 2 }?.let { LatLng(it[1], it[0]) }
            )
        }

        updateCameraView(latLongList.filterNotNull())
    }

    private fun updateGeofenceUI(tripDetail: TripDetail) {
        val stopAddress = tripDetail.getCurrentShippingAddress()
        // Failures while computing the geofence are printed and leave the label as it was.
        try {
            bindGeofence(tripDetail.currentScreen, stopAddress)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun onBindData(tripDetail: TripDetail) {
        this.tripDetail = tripDetail
        this.tripData = tripDetail
        // Cleared so a new stop is not judged by the previous stop's distance until bindGeofence
        // runs again.
        reachedDestination = null
        geoFenceRadiusAction = tripDetail.getGeoFenceRadiusAction() ?: 0
        val currentStop = tripDetail.currentStopDetail
        val stopAddress = tripDetail.getCurrentShippingAddress()
        val currentScreen = tripDetail.currentScreen
        val tripModel = tripDetail.tripModel
        val status: String? = tripDetail.tripModel.status
        // An in-progress trip with stops and nothing below this screen goes to the routes screen
        // first; the rest of the binding is skipped.
        if (status.equals("In-Progress", true)
            && tripDetail.stopDetails.isNotEmpty()
            && findNavController().previousBackStackEntry == null
        ) {
            tripOptionCallback.initNavigateTo(R.id.fragment_routes)
            return
        }

        binding.fabStops.visibility = if (tripDetail.stopDetails.isNotEmpty()) {
            View.VISIBLE
        } else View.GONE
        binding.btnCustomerNumber.visibility = if (stopAddress?.contacts.isNullOrEmpty()) {
            View.GONE
        } else View.VISIBLE

        bindReferenceNumber(currentStop)
        bindDeliveryInstruction(currentStop)
        updateButtonBackground(currentScreen.name)

        // On a reached-stop screen with several stops the stop sequence is appended, e.g. display
        // "Reached" and sequence 3 give "Reached 3".
        binding.btnSwipe.text = if (currentStop != null
            && currentScreen.name == "reached_stop"
            && tripDetail.stopDetails.size > 1
        ) {
            String.format(Locale.ENGLISH, "%s %d", currentScreen.display, currentStop.stopModel.sequence)
        } else {
            currentScreen.display
        }

        val customerName = stopAddress?.addressName
        binding.textCustomerName.apply {
            // The customer name row is shown only for delivery stops that have a name.
            visibility = if (customerName.isNullOrEmpty()
                || currentStop?.stopModel?.deliverStopType != true
            ) View.GONE else View.VISIBLE
            text = customerName
        }

        // When the name row is shown, or there is no name, the title lists the trip's customers
        // instead so the name is not repeated.
        binding.textScreenTitle.text = if (customerName.isNullOrEmpty()
            || currentStop?.stopModel?.deliverStopType == true
        ) {
            tripModel.customers?.joinToString(transform = TripFragmentCustomerNameSelector)
        } else customerName

        val shippingAddress = stopAddress?.formattedAddress
        // The copy listener is set only for a real address, so "N/A" is never copied.
        binding.textAddress.text = shippingAddress ?: "N/A"
        if (!shippingAddress.isNullOrEmpty()) {
            binding.textAddress.setOnClickListener {
                requireContext().copyToClipboard(shippingAddress, TripFragmentAddressCopyCallback(this))
            }
        }

        val paymentVal = currentStop?.orderModel?.cashOnDelivery ?: 0.0
        // Any cash-on-delivery amount above 0.0 marks the order COD with a red badge; 0.0 or
        // missing means prepaid in green.
        val isCOD = paymentVal > 0.0
        val color = if (isCOD) R.color.status_red_bg else R.color.status_green_bg

        binding.paymentType.apply {
            // The payment badge appears only on delivery stops.
            visibility = if (currentStop?.stopModel?.deliverStopType != true) {
                View.GONE
            } else View.VISIBLE
            val title = if (isCOD) {
                "COD"
            } else context.getString(R.string.label_prepaid)
            applyBackgroundAndTextColor(title, color)
        }

        binding.textStopType.apply {
            val stopType = currentStop?.stopModel?.stopType
            visibility = if (stopType.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = stopType
        }

        val expectedDeliveryDate = currentStop?.orderModel?.expectedDateTime
        binding.grpExpectDelivery.visibility = if (expectedDeliveryDate.isNullOrEmpty()) {
            View.GONE
        } else View.VISIBLE
        binding.textExpectedDelivery.text = expectedDeliveryDate

        try {
            val orderModel = tripDetail.orderModel
            // An accepted trip with labour shows the pickup address facilities, or an empty text
            // when none exist.
            if (tripDetail.tripModel.isAccepted()
                && orderModel?.labour != null
            ) {
                binding.textFacilities.visibility = View.VISIBLE
                val facilityDetails = orderModel.pickupAddress?.getFacilityDetails() ?: ""
                binding.textFacilities.text = HtmlCompat.fromHtml(facilityDetails, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else if (tripDetail.tripModel.status.equals("In-Progress", true)
                && orderModel?.labour != null
            ) {
                // An in-progress trip with labour shows the current stop's facilities, and hides
                // the row when they are empty.
                val activeFacility = currentStop?.shippingAddress?.getFacilityDetails()?.takeIf {
                    it.isNotEmpty()
                }
                binding.textFacilities.visibility = if (activeFacility != null) View.VISIBLE else View.GONE
                if (activeFacility != null) {
                    binding.textFacilities.text = HtmlCompat.fromHtml(activeFacility, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            } else {
                binding.textFacilities.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun bindReferenceNumber(stopDetail: StopDetail?) {
        val referenceNumber = stopDetail?.orderModel?.referenceNumber
        // The row is shown only with a non-empty reference, and tapping it copies that reference.
        if (!referenceNumber.isNullOrEmpty()) {
            binding.orderRefNo.text = referenceNumber
            binding.orderRefNo.makeUnderline()
            binding.layoutReference.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    context.copyToClipboard(
                        referenceNumber,
                        TripFragmentBindReferenceNumberCallback(context, this@TripFragment)
                    )
                }
            }
        } else {
            binding.layoutReference.visibility = View.GONE
        }
    }

    private fun bindDeliveryInstruction(stopDetail: StopDetail?) {
        val isDeliveryStop = stopDetail?.stopModel?.deliverStopType == true
        val deliveryInstruction = stopDetail?.orderModel?.deliveryInstructions
        // Instructions appear only for delivery stops that have text; tapping opens them in a
        // bottom dialog.
        val visibility = isDeliveryStop && !deliveryInstruction.isNullOrEmpty()
        binding.textInstruction.apply {
            this.visibility = if (visibility) View.VISIBLE else View.GONE
            text = deliveryInstruction
            if (visibility) {
                setOnSafeClickListener {
                    it.context.showInfoBottomDialog(
                        getString(R.string.label_delivery_instruction),
                        deliveryInstruction ?: "N/A"
                    )
                }
            }
        }
    }

    /**
     * The lock covers only reading the radius and starting the coroutine; the work inside runs
     * later on the lifecycle scope.
     */
    @Synchronized
    private fun bindGeofence(screenModel: ScreenModel, stopAddress: ShippingAddressModel?) {
        geofenceRadius = tripDetail.getGeoFenceRadius() ?: 0
        lifecycleScope.launch {
            // A radius of 0 hides the geofence label and clears reachedDestination so no warning
            // is shown.
            if (geofenceRadius > 0) {
                val errorColor = MaterialColors.getColor(binding.root, com.razorpay.R.attr.colorError)
                binding.labelGeofence.visibility = View.VISIBLE
                val userLatLng = viewModel.location.value?.let {
                    LatLng(it.latitude, it.longitude)
                }

                val latLngDest = stopAddress?.geopoint?.coordinates?.takeIf { it.size >= 2 }?.let {
                    LatLng(it[1], it[0])
                }

                val distanceInMeter: Double
                if (userLatLng != null && latLngDest != null) {
                    distanceInMeter = StaticHelper.getDistanceInMeter(userLatLng, latLngDest)
                    // Reached means within the radius, e.g. 150 m from a stop with a 200 m radius
                    // gives true, 250 m gives false.
                    reachedDestination = (distanceInMeter <= geofenceRadius)
                } else {
                    // Without both positions the distance shows as 0 and reachedDestination is
                    // null, so the delivery check does not warn.
                    distanceInMeter = 0.0
                    reachedDestination = null
                }

                // Going through the decimal string avoids binary rounding, so 1235 m gives 1.235
                // and HALF_EVEN rounds it to 1.24, while 1234.5 m gives 1.23.
                distanceInKM = BigDecimal((distanceInMeter / 1000).toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()
                withContext(Dispatchers.Main) {
                    TripFragmentBindGeofenceAction(this@TripFragment, screenModel, errorColor)()
                }
            } else {
                reachedDestination = null
                binding.labelGeofence.visibility = View.GONE
            }
        }
    }

    private fun addStopMarker(tripDetail: TripDetail) {
        Log.d(TAG, "addStopMarker $googleMap")
        // Without a current address or with fewer than two coordinates no marker or circle is
        // drawn.
        val stopAddress = tripDetail.getCurrentShippingAddress() ?: return
        val currentStop = tripDetail.currentStopDetail
        val currentStopModel = currentStop?.stopModel

        val latLng = stopAddress.geopoint?.coordinates?.takeIf { it.size >= 2 }?.let {
            LatLng(it[1], it[0])
        } ?: return

        try {
            // Branches are tried in order, so an accepted trip is labelled as the starting
            // location whatever its stop type.
            val markerTitle = when {
                tripDetail.tripModel.isAccepted() -> getString(R.string.starting_location)
                currentStopModel?.stopType == "Pickup" -> getString(R.string.pickup_address)
                tripDetail.tripModel.status.equals("In-Progress", true) -> getString(R.string.drop_off_address)

                tripDetail.tripModel.isAllStopsDone() -> getString(R.string.drop_off_address)
                else -> "Address"
            }

            clusterManager!!.clearItems()

            val markerOptions = MarkerOptions()
                .position(latLng)
                .title(markerTitle)
                .snippet(stopAddress.formattedAddress)
                .icon(BitmapDescriptorFactory.fromResource(tripDetail.markerImageRes))
            // Added directly to the marker collection so it shares the custom info window set in
            // onMapReady.
            clusterManager!!.markerCollection.addMarker(markerOptions)

            // The circle's radius is whatever bindGeofence last stored; it is 0 until that has
            // run.
            if (destCircle == null) {

                val color = context?.getCompatColor(R.color.primaryColor) ?: Color.BLUE
                val fillColor = MaterialColors.compositeARGBWithAlpha(color, 32)

                val circleOptions = CircleOptions()
                    .center(latLng)
                    .strokeWidth(2.0f)
                    .strokeColor(color)
                    .fillColor(fillColor)
                    .radius(geofenceRadius.toDouble())
                destCircle = googleMap?.addCircle(circleOptions)
            } else {
                destCircle!!.center = latLng
                destCircle!!.radius = geofenceRadius.toDouble()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun updateCameraView(latLongs: List<LatLng>) {
        // An empty list would give invalid bounds, so the camera is left alone.
        if (latLongs.isEmpty()) {
            return
        }

        try {
            val latLngBounds = LocationUtil.createBoundsWithMinDiagonal(latLongs)
            // 100 px of padding keeps both points away from the map edges.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)
            // The first fit jumps straight to the bounds; later fits animate.
            if (!isMapInitialized) {
                isMapInitialized = true
                googleMap?.moveCamera(cameraUpdate)
            } else {
                googleMap?.animateCamera(cameraUpdate)
            }
        } catch (ex: Exception) {
            // newLatLngBounds fails if the map has not been laid out yet; the error is printed and
            // the camera stays put.
            ex.printStackTrace()
        }
    }

    private fun onSwipeButton() {
        val tripDetail = tripDetail
        val currentScreen = tripDetail.currentScreen
        val costComponents = tripDetail.orderModel?.costComponents
        // Unsettled cost components go to payment before any other check.
        if (!costComponents.isNullOrEmpty()) {
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionFragmentTripToPayment()
            )
        } else if (!tripDetail.tripModel.isAccepted()
            && !tripDetail.tripModel.isAllStopsDone()
            && !tripDetail.tripModel.status.equals("In-Progress", true)
        ) {
            baseActivity.showToast("Screen not found")
        } else if (geoFenceRadiusAction > 0) {
            validateGeofence(geoFenceRadiusAction, currentScreen)
        } else {
            try {
                if (tripDetail.tripModel.status.equals("In-Progress", true)) {
                    validateStopInfo(tripDetail)
                } else {
                    validateScreenParameters(currentScreen)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Runs in every branch so the swipe button is reset after the action starts.
        binding.btnSwipe.toggleState()
    }

    private fun validateGeofence(range: Int, screenModel: ScreenModel) {
        val userLatLng = viewModel.location.value?.let {
            LatLng(it.latitude, it.longitude)
        }
        // Null when no position is known.
        val locationReached = userLatLng?.let {
            tripDetail.locationReached(it, range)
        }
        // An unknown position is treated like a reached one, so the flow continues without
        // location.
        if (locationReached == null || locationReached) {
            try {
                if (tripDetail.tripModel.status.equals("In-Progress", true)) {
                    validateStopInfo(tripDetail)
                } else {
                    validateScreenParameters(screenModel)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            context?.showToast(getString(R.string.you_have_not_reached_the_location))
        }
    }

    /**
     * May throw IOException from creating the signature file; both callers catch exceptions and
     * print them.
     */
    @Throws(IOException::class)
    private fun validateStopInfo(tripDetail: TripDetail) {
        val inProgressStop = tripDetail.currentStopDetail
        // A trip in progress without a current stop asks the driver to sync instead of continuing.
        if (inProgressStop == null) {
            baseActivity.showAlertDialog(
                R.string.title_error,
                "There is no stops, sync your trip",
                TripFragmentValidateStopInfoClosure(tripOptionCallback)
            )
            return
        }

        val currentScreen = tripDetail.currentScreen
        val stopModel = inProgressStop.stopModel
        val file: String?

        val orderModel = tripDetail.currentOrderModel
        // Pick and return stops either ask for confirmation through their button fields or go
        // straight to scanning, depending on the screen.
        if (stopModel.pickStopType) {
            if (currentScreen.hasPickUpButton) {
                popupStopConfirmation(currentScreen, stopModel)
            } else {
                navigateToScanForPickOrReturn(inProgressStop)
            }
        } else if (stopModel.returnStopType) {
            if (currentScreen.hasRtoButton) {
                popupStopConfirmation(currentScreen, stopModel)
            } else {
                navigateToScanForPickOrReturn(inProgressStop)
            }
        } else if (stopModel.deliverStopType) {
            val optionCallback = TripFragmentValidateStopInfoOptionCallbackClosure(
                currentScreen, this, stopModel, inProgressStop
            )
            // Only a known position outside the geofence shows the warning with the distance, e.g.
            // "1.24 km"; proceeding from it calls the same option callback.
            if (reachedDestination == false) {
                val distance = "$distanceInKM km"
                var msg = getString(R.string.msg_geofence_reach_stop, distance)
                msg += "\n\nDouble check before you proceed?"
                requireContext().showProceedBottomDialog(
                    message = requireContext().getSpannableText(msg, "($distance)"),
                    positiveClick = TripFragmentValidateStopInfoClosure2(optionCallback)
                )
            } else optionCallback.invoke(true)
        } else if (stopModel.hubOrHubReturnStop) {
            reachedHubStop()
        } else if (orderModel?.isPodRequired == true) {
            file = requireContext().createFile(
                tripDetail.tripModel.id.toString(),
                tripDetail.getC2cSignFileFormat()
            ).toString()
            val customer = orderModel.customer
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionFragmentTripToSignature("sign_result", file, customer?.name)
            )
        } else {
            validateScreenInputs(currentScreen)
        }
    }

    /**
     * The pick/return screen receives the negation, so the default reached = true passes false.
     */
    internal fun popupStopConfirmation(screenModel: ScreenModel, stopModel: StopModel, reached: Boolean = true) {
        val stopId = stopModel.id
        tripOptionCallback.navigateTo(
            TripFragmentDirections.actionFragmentTripToPickReturn(
                screenModel.buttonFields.toTypedArray(), stopId, !reached
            )
        )
    }

    private fun navigateToScanForPickOrReturn(inProgressStop: StopDetail) {
        // The stop's default field becomes the selected button field that validateButtonParameter
        // reads after the scan returns.
        viewModel.selectedButtonField = inProgressStop.getDefaultField()
        val tripDetail = tripDetail
        // Requires a stop type and order references; the scan result comes back under
        // scan_pick_rto_result.
        val orderReferences = tripDetail.getOrderReferences(inProgressStop.stopModel.stopType!!)
        tripOptionCallback.navigateTo(
            TripFragmentDirections.actionFragmentTripToBarcodeScan(
                refNums = orderReferences!!.toTypedArray(),
                resultCode = "scan_pick_rto_result",
            )
        )
    }

    internal fun updateStopStatus() {
        val currentStop = tripDetail.currentStopDetail
        // Pick-up and return stops use their own endpoint; delivery stops go by the order status
        // chosen earlier.
        val isPickRtoScreen = (currentStop != null && currentStop.stopModel?.pickUpOrReturnStop == true)
        if (isPickRtoScreen) {
            updatePickRtoStop()
        } else if (viewModel.selectedOrderStatus.equals("Unable-To-Deliver", ignoreCase = true)) {
            viewModel.unDeliverOrder(statusCallback)
        } else if (viewModel.selectedOrderStatus.equals("Returned", ignoreCase = true)) {
            viewModel.rejectedOrder(statusCallback)
        } else {
            updateReachedStop()
        }
    }

    internal fun updateReachedStop() {
        val orderModel = tripDetail.currentStopDetail?.orderModel
        // Delivered orders paid by cash or card first check whether payment was already received.
        if (viewModel.selectedOrderStatus.equals("Delivered", ignoreCase = true)
            && (orderModel?.paymentMode == "Cash" || orderModel?.paymentMode == "Debit/Credit Card")
        ) {
            viewModel.checkPaymentStatus(
                orderModel = orderModel, callback = { response ->
                    if (response is ResultState.Error) {
                        hideLoading()
                        handleApiErrorV2(
                            response.exception, EMessageType.RETRY_BOTTOM_SHEET_DIALOG,
                            retry = TripFragmentUpdateReachedStopClosure1x1(this)
                        )
                    } else if (response is ResultState.Loading) {
                        showLoading()
                    } else if (response is ResultState.Success) {
                        hideLoading()
                        // Received payment is confirmed to the driver; unpaid orders go straight
                        // to the status update.
                        if (response.data.status) {
                            requireContext().showInfoBottomDialog(
                                "Payment Done",
                                "Payment has been received via " +
                                        "${response.data.paymentMode?.lowercase(Locale.ROOT) ?: ""} successfully",
                                TripFragmentUpdateReachedStopClosure1x2(this)
                            )
                        } else {
                            viewModel.reachedStopUpdateStatus(
                                requestJson = JsonObject(),
                                orderStatus = viewModel.selectedOrderStatus ?: "",
                                callback = statusCallback,
                            )
                        }
                    }
                }
            )
        } else {
            viewModel.reachedStopUpdateStatus(
                requestJson = JsonObject(),
                orderStatus = viewModel.selectedOrderStatus ?: "",
                callback = statusCallback,
            )
        }
    }

    internal fun validateDeliveryPackage(navController: NavController) {
        try {
            // Both the current stop and its order are required; a missing one throws and the
            // exception is printed.
            val inProgressStop = tripDetail.currentStopDetail!!
            val orderModel = inProgressStop.orderModel!!
            val screenModel = tripDetail.getReachedStopScreen(orderModel.orderWorkflowId)
            // No reached-stop screen for this order's workflow closes the whole activity.
            if (screenModel == null) {
                baseActivity.finish()
                return
            }

            // Orders with lines are checked item by item first; the item screen's result comes
            // back through item_verified_result.
            if (!orderModel.orderLines.isNullOrEmpty()) {
                navController.safeNavigate(
                    TripFragmentDirections.actionFragmentTripToItemList(
                        inProgressStop.stopModel.id, true
                    )
                )
            } else {
                validateCodPayment(navController)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    internal fun validateCodPayment(navController: NavController) {
        val orderModel = tripDetail.currentStopDetail?.orderModel
        val codPayment = orderModel?.codPayment ?: 0.0
        // Only an unpaid order with a positive COD amount opens shipment payment; the result comes
        // back as sh_payment_result.
        if (codPayment > 0 && orderModel != null && !orderModel.paid) {
            val stopDetail = tripDetail.currentStopDetail!!
            navController.safeNavigate(
                TripFragmentDirections.actionFragmentTripToShipmentPayment(stopDetail.stopModel.id)
            )
        } else {
            validateButtonParameter()
        }
    }

    internal fun validateButtonParameter() {
        val buttonField = viewModel.selectedButtonField
        // A signature is requested only when the field enables it and none was captured yet; proof
        // of delivery comes next, then the status update.
        if (buttonField?.signImageEnabled == true
            && !tripDetail.getSignatureCaptured()
        ) {
            val signatureFile = requireContext().createFile(
                tripDetail.tripModel.id.toString(), tripDetail.getSignatureFileFormat()
            ).toString()
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionFragmentTripToSignature(signUri = signatureFile)
            )
        } else if (buttonField != null && buttonField.podImageEnabled) {
            tripOptionCallback.navigateTo(TripFragmentDirections.actionFragmentTripToFragmentPod())
        } else {
            updateStopStatus()
        }
    }

    private fun reachedHubStop() {
        viewModel.updateHubStop { response ->
            if (response is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(
                    response.exception, EMessageType.BOTTOM_SHEET_DIALOG
                )
            } else if (response is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.msg_processing)
            } else if (response is ResultState.Success) {
                val tripResponse = response.data
                // Only a Completed trip navigates away; otherwise the screen stays and is
                // refreshed by the trip observer.
                if ("Completed".equals(tripResponse.status, ignoreCase = true)) {
                    tripOptionCallback.onTripCompleted()
                }
                hideLoading()
            }
        }
    }

    private fun validateScreenParameters(screenModel: ScreenModel) {
        // Screens needing a station QR scan go to the scanner first; the code is checked in the
        // hub_station_result observer.
        if (screenModel.qrScanEnabled) {
            tripOptionCallback.navigateTo(
                TripFragmentDirections.actionFragmentTripToBarcodeScan(
                    R.string.scan_station_qr_code,
                    false,
                    resultCode = "hub_station_result",
                )
            )
        } else {
            validateScreenInputs(screenModel)
        }
    }

    private fun validateScreenInputs(screenModel: ScreenModel) {
        // Screens with input fields open the form; without them the status is sent directly.
        if (screenModel.inputFields.isNotEmpty()) {
            tripOptionCallback.navigateTo(TripFragmentDirections.actionFragmentTripToForm())
        } else {
            updateStatusToServer()
        }
    }

    private fun updateStatusToServer() {
        // Start and end of a trip use a multipart request with tripResponseCallback; reached-stop
        // updates use statusCallback.
        if (tripDetail.tripModel.isAccepted()
            || tripDetail.tripModel.isAllStopsDone()
        ) {
            viewModel.startEndTripUpdateStatus(
                builder = MultipartBody.Builder(),
                callback = tripResponseCallback
            )
        } else {
            viewModel.reachedStopUpdateStatus(
                requestJson = JsonObject(),
                callback = statusCallback
            )
        }
    }

    private fun updatePickRtoStop() {
        viewModel.updatePickRtoStop { response ->
            if (view == null || activity == null) {
                return@updatePickRtoStop
            }

            if (response is ResultState.Error) {
                hideLoading()
                handleApiErrorV2(response.exception, EMessageType.ALERT_DIALOG)
            } else if (response is ResultState.Loading) {
                baseActivity.showProgressDialog(R.string.msg_processing)
            } else if (response is ResultState.Success) {
                val tripResponse = response.data
                // A response with sync set to true is not handled here, so neither loading is
                // hidden nor is there navigation.
                if (tripResponse.sync != true) {
                    hideLoading()
                    if ("Completed".equals(tripResponse.status, ignoreCase = true)) {
                        tripOptionCallback.onTripCompleted()
                    } else if ("All-Stops-Done".equals(tripResponse.status, ignoreCase = true)) {
                        tripOptionCallback.initNavigateTo(R.id.fragment_trip_end)
                    } else {
                        // Any other status returns to the routes screen for the next stop.
                        findNavController().popBackStack(R.id.fragment_routes, false)
                    }
                }
            }
        }
    }

    private fun updateButtonBackground(type: String?) {
        binding.btnSwipe.apply {
            setTextStyle(requireContext())
            // Screen names pick the colour; any other name, including null, uses the default
            // colour.
            setBackgroundColor(
                requireContext().getCompatColor(
                    when (type) {
                        "start_trip" -> R.color.start_trip_color
                        "end_trip" -> R.color.end_trip_color
                        "finished_loading" -> R.color.loading_trip_color
                        else -> R.color.default_trip_color
                    }
                )
            )
            setTextColor(Color.WHITE)
            setDisabledDrawable(
                requireContext().getCompatDrawable(R.drawable.ic_swipe_arrow)
            )
            setEnabledDrawable(
                requireContext().getCompatDrawable(R.drawable.ic_swipe_arrow)
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map can only save state while its view exists; otherwise the bundle from
        // onDestroyView is stored as is.
        if (view != null) {
            binding.mapView.onSaveInstanceState(persistedMapBundle)
        }
        outState.putBundle(MAP_VIEW_BUNDLE_KEY, persistedMapBundle)
    }

    override fun onStart() {
        super.onStart()
        // MapView does not follow the lifecycle itself, so each callback is forwarded.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These flags and map objects belong to the old MapView; clearing them makes the next view
        // redraw route, markers and circles and repeat the first camera jump.
        isMapLoaded = false
        isMapInitialized = false
        isPolylineAdded = false
        isSavedStateObserved = false

        userLocationMarker = null
        userLocationAccuracyCircle = null
        destCircle = null

        // Saved before onDestroy so initMapViewState can restore the map when the fragment returns
        // from the back stack.
        binding.mapView.onSaveInstanceState(persistedMapBundle)
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    companion object {
        const val TAG = "TripFragment"
        /**
         * Key for the map state inside the fragment's saved instance state.
         */
        const val MAP_VIEW_BUNDLE_KEY = "mapview_bundle_key"
    }
}
