/*
 * Holds one trip with its stops, workflows and proof-of-delivery records, and works out which
 * stop, order and workflow screen the driver is on. The instance validateTripDetail must run
 * first. It registers the workflows, sets tripWorkFlow, and then validateTripInfo sorts the stops
 * and fills the pending, reference and waypoint lists, the finish-loading flag, the current stop
 * and order, and currentScreen. Later, updateFinishLoading and updateTripResponse change stop and
 * order statuses in place, and reorderStops recomputes the current stop, the pending list and the
 * screen from those statuses. The companion builds instances from a TripModel and copies
 * cash-collected values from preferences.
 */
package com.mellefen.model.trips

import android.util.Log
import android.util.SparseArray
import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.address.ShippingAddressModel
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.OrderReference
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.workflow.ScreenModel
import com.mellefen.model.trips.workflow.TripWorkFlow
import com.mellefen.preferences.TripPreference
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.utilities.StaticHelper
import com.mellefen.utilities.parseToDate
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Equality and hash use only the five constructor properties. Two instances whose derived state
 * (current stop, screen, lists) differs still compare equal.
 */
data class TripDetail(
    val tripModel: TripModel,
    val orderModel: OrderModel? = null,
    var stopDetails: List<StopDetail>,
    val tripWorkFlows: List<TripWorkFlow>,
    val podModels: List<PODModel>
) {

    val isAccepted: Boolean
        get() = tripModel.isAccepted()

    val isFinishLoading: Boolean
        get() = tripModel.status.equals("Vehicle-Loading", ignoreCase = true)

    val isTripInProgress: Boolean
        get() = tripModel.status.equals("In-Progress", ignoreCase = true)

    val isAllStopsDone: Boolean
        get() = tripModel.isAllStopsDone()

    val isCompleted: Boolean
        get() = tripModel.status.equals("Completed", ignoreCase = true)

    /**
     * Set by validateTripDetail, and reading it before that throws. While the trip is In-Progress,
     * updateTripWorkflow may replace it with the current order's workflow, and it stays replaced
     * after that.
     */
    lateinit var tripWorkFlow: TripWorkFlow
        private set

    /**
     * Only assigned in updateTripWorkflow, which throws instead of assigning when no screen
     * matches. Once it is set, it is never null.
     */
    lateinit var currentScreen: ScreenModel
        private set

    var currentStopDetail: StopDetail? = null
        private set

    /**
     * Takes the first stop with status In-Progress (case-insensitive) in the current stopDetails
     * order, or null when there is none.
     */
    private val inProgressStopDetail: StopDetail?
        get() = stopDetails.firstOrNull { it.stopModel.status.equals("In-Progress", ignoreCase = true) }

    var currentOrderModel: OrderModel? = null
        private set

    /**
     * True when the trip has no trip-level order, or when any stop has a non-empty stopType.
     */
    var hasShipmentOrder: Boolean = false
        private set

    var hasPendingFinishLoading: Boolean = false
        private set

    /**
     * Rebuilt by validateTripInfo and reorderStops. findPendingFinishLoading and
     * findPendingStopById search it.
     */
    val pendingStopDetails = mutableListOf<StopDetail>()

    /**
     * Appended in validateTripInfo for pending pickup stops whose order is not a return order.
     */
    val pickupOrderReferences = mutableListOf<OrderReference>()

    val rtoOrderReferences = mutableListOf<OrderReference>()

    /**
     * Stops that carry no order, whether or not they are pending.
     */
    val wayPoints = mutableListOf<StopDetail>()

    /**
     * Keyed by workflow id. A later workflow with the same id overwrites an earlier one.
     */
    val tripWorkFlowArray = SparseArray<TripWorkFlow>()

    private fun validateTripInfo() {
        hasShipmentOrder = orderModel == null
        pendingStopDetails.clear()
        wayPoints.clear()

        // The stops are processed in the comparator's order. That sorted order then replaces
        // stopDetails, so later lookups and inProgressStopDetail see it.
        val stops = stopDetails.sortedWith(TripDetailValidateTripInfoInlinedSortedByClosure())

        stops.forEach {

            val stopModel = it.stopModel

            // Once hasShipmentOrder becomes true, it is not checked again for the remaining stops.
            if (!hasShipmentOrder) {
                stopModel.stopType?.let { stopType ->
                    if (stopType.isNotEmpty()) {
                        hasShipmentOrder = true
                    }
                }
            }

            // Each stop is validated before isStopPending and its order are read.
            it.validateData()

            val orderPendingModel = it.orderModel

            if (it.isStopPending()) {

                // A null isReturnOrder counts as not a return, so that order still gets a pickup
                // reference.
                if (stopModel.pickStopType && orderPendingModel != null && orderPendingModel.isReturnOrder != true) {
                    it.getToOrderReference()?.let { orderRef ->
                        pickupOrderReferences.add(orderRef)
                    }
                }

                if (orderPendingModel != null && stopModel.returnStopType) {
                    it.getToOrderReference()?.let { orderRef ->
                        rtoOrderReferences.add(orderRef)
                    }
                }

                pendingStopDetails.add(it)
            }


            // This runs for every stop, pending or not.
            if (orderPendingModel == null) {
                wayPoints.add(it)
            }
        }

        stopDetails = stops.toMutableList()
        // This order matters. findPendingFinishLoading reads pendingStopDetails built above, and
        // updateTripWorkflow reads hasPendingFinishLoading and currentOrderModel, so it must run
        // last.
        findPendingFinishLoading()
        currentStopDetail = inProgressStopDetail
        // Falls back to the trip-level order when there is no current stop or the stop has no
        // order.
        currentOrderModel = getOrderModel(currentStopDetail)
        updateTripWorkflow()
    }

    private fun updateTripWorkflow() {
        val screen: ScreenModel?

        if (tripModel.status.equals("In-Progress", ignoreCase = true)) {

            // A null orderWorkflowId looks up key 0. If that workflow is not registered, the
            // current tripWorkFlow is kept.
            currentOrderModel?.let {
                val orderWorkFlow = getOrderWorkFlow(it.orderWorkflowId ?: 0)
                tripWorkFlow = orderWorkFlow ?: tripWorkFlow
            }
        }
        // A null enableHyperTrack counts as disabled.
        useHyperTrack = tripWorkFlows.any { it.enableHyperTrack == true }
        // The first matching branch wins. For example, an In-Progress trip with
        // hasPendingFinishLoading true gets finished_loading, not reached_stop. A completed or
        // all-stops-done trip gets end_trip even if it is also accepted.
        screen = when {

            tripModel.status.equals("Completed", ignoreCase = true) || tripModel.isAllStopsDone() ->
                tripWorkFlow.screenMap["end_trip"]

            tripModel.isAccepted() ->
                tripWorkFlow.screenMap["start_trip"]

            hasPendingFinishLoading || tripModel.status.equals("Vehicle-Loading", ignoreCase = true) ->
                tripWorkFlow.screenMap["finished_loading"]

            tripModel.status.equals("In-Progress", ignoreCase = true) ->
                tripWorkFlow.screenMap["reached_stop"]

            else -> null
        }

        // Throws when the status matches no branch or when the chosen workflow has no screen under
        // that key.
        currentScreen = screen
            ?: throw ApiServiceException(404, "Trip Screen is not available")
    }


    private fun getOrderWorkFlow(workFlowId: Int): TripWorkFlow? {
        return tripWorkFlowArray[workFlowId]
    }

    /**
     * Returns the trip-level workflow even after tripWorkFlow has been switched to an order's
     * workflow.
     */
    fun getGlobalWorkFlow(): TripWorkFlow {
        return tripWorkFlowArray[tripModel.tripWorkFlowId] ?: tripWorkFlow
    }

    /**
     * Falls back to the active tripWorkFlow's screen when the id is not registered or that
     * workflow has no reached_stop screen.
     */
    fun getReachedStopScreen(workFlowId: Int?): ScreenModel? {
        //No cross check with current workflow id
        if (workFlowId != null) {
            val orderWorkflow = tripWorkFlowArray[workFlowId]
            return orderWorkflow?.screenMap?.get("reached_stop")
                ?: tripWorkFlow.screenMap["reached_stop"]
        }

        return tripWorkFlow.screenMap["reached_stop"]
    }

    fun getFinishLoadingScreen(workFlowId: Int?): ScreenModel? {

        //No cross check with current workflow id
        if (workFlowId != null) {
            val orderWorkflow = tripWorkFlowArray[workFlowId]
            return orderWorkflow?.screenMap?.get("finished_loading")
                ?: tripWorkFlow.screenMap["finished_loading"]
        }
        return tripWorkFlow.screenMap["finished_loading"]

    }

    /**
     * Recomputes from the statuses set by updateFinishLoading or updateTripResponse without
     * re-sorting. It does not rebuild waypoints, references or hasPendingFinishLoading.
     */
    fun reorderStops() {
        currentStopDetail = inProgressStopDetail
        currentOrderModel = getOrderModel(currentStopDetail)
        pendingStopDetails.clear()
        pendingStopDetails.addAll(stopDetails.filter { it.isStopPending() })
        updateTripWorkflow()
    }

    private fun getOrderModel(stopDetail: StopDetail?): OrderModel? {
        return stopDetail?.orderModel ?: orderModel
    }

    fun getCurrentShippingAddress(): ShippingAddressModel? {
        return currentStopDetail?.shippingAddress ?: getTripShippingAddress()
    }

    /**
     * A pickup hub takes precedence. Otherwise the order's pickup address is used until all stops
     * are done, and its shipping address after that.
     */
    private fun getTripShippingAddress(): ShippingAddressModel? {

        return when {
            tripModel.pickupHub != null -> tripModel.pickupHub?.address
            orderModel != null -> {
                if (!tripModel.isAllStopsDone()) orderModel.pickupAddress else orderModel.shippingAddress
            }
            else -> null
        }
    }

    val customerContacts: List<String>?
        get() = getCurrentShippingAddress()?.contacts


    /**
     * Order numbers are compared case-sensitively. With no current order, the nullable equals
     * treats null as equal to null, so only PODs with a null order number match.
     */
    fun getSignatureCaptured(): Boolean {

        return podModels.any {
            currentOrderModel?.number.equals(
                it.orderNumber,
                ignoreCase = false
            ) && it.docType == "signature"
        }

    }

    /**
     * Matches on order number, the sign_otp doc type and the exact image path.
     */
    fun findOtpSignature(signUri: String): PODModel? {
        return podModels.firstOrNull {
            (currentOrderModel?.number).equals(it.orderNumber, ignoreCase = false)
                    && it.docType == "sign_otp" && it.imagePath == signUri
        }
    }

    /**
     * When a next stop id is returned, the current stop is reset to New unless it is that next
     * stop, and the next stop is marked In-Progress. currentStopDetail itself is not moved here;
     * reorderStops picks up the new In-Progress stop.
     */
    fun updateFinishLoading(tripResponse: TripResponse) {

        tripModel.updateTripResponse(tripResponse)

        val nextStopId = tripResponse.getNextStopId

        if (nextStopId != null) {
            val currentStopDetail = currentStopDetail
            val updated = currentStopDetail?.stopModel?.let {
                if (it.id != nextStopId) {
                    it.status = "New"
                    true
                } else {
                    false
                }
            } ?: false

            Log.d("TripDetail", "Updated -> $updated")

            val nextStopDetail = stopDetails.firstOrNull { it.stopModel.id == nextStopId }
            nextStopDetail?.stopModel?.status = "In-Progress"

        }
    }

    /**
     * Marks the current stop Completed and clears its fake-attempt flag. An empty orderStatus
     * leaves the order status unchanged.
     */
    fun updateTripResponse(tripResponse: TripResponse, orderStatus: String = "") {

        Log.d("TripResponse", "Response $tripResponse")

        tripModel.updateTripResponse(tripResponse)
        currentOrderModel?.updateOrderResponse(tripResponse)

        currentStopDetail?.stopModel?.also { it.isFakeAttempt = false }
        currentStopDetail?.stopModel?.status = "Completed"

        if (orderStatus != "") {
            currentOrderModel?.status = orderStatus
        }

        val nextStopId = tripResponse.getNextStopId
        if (nextStopId != null) {
            val nextStopDetail = stopDetails.firstOrNull { it.stopModel.id == nextStopId }
            nextStopDetail?.stopModel?.let {
                if (it.status.equals("In-Progress", ignoreCase = true)) {

                }
            }
        }
    }

    /**
     * Only the exact strings Pickup and Return are recognised. Empty reference strings are
     * dropped, and any other type returns null.
     */
    fun getOrderReferences(stopType: String): List<String>? {
        if (stopType == "Pickup") {
            return tripModel.pickupOrderRefNum?.filter { it.isNotEmpty() }
        } else if (stopType == "Return") {
            return tripModel.rtoOrderRefNum?.filter { it.isNotEmpty() }
        }
        return null
    }

    /**
     * Returns the live mutable lists built in validateTripInfo, not copies made here.
     */
    fun getOrderReferenceList(stopType: String): List<OrderReference>? {
        return if (stopType == "Pickup") pickupOrderReferences
        else if (stopType == "Return") rtoOrderReferences
        else null
    }

    /**
     * Finds the first pending stop that has a non-empty stopType and an order, is not a hub stop,
     * and needs item verification (with order lines present) or asset capture under its
     * finish_loading screen. The screen lookup throws before the hub check, so a hub stop with no
     * such screen still throws.
     */
    fun findPendingFinishLoading(): StopDetail? {

        var pendingFinishLoading: StopDetail? = null

        label@ for (stopDetail in pendingStopDetails) {

            stopDetail.stopModel.stopType?.takeIf { it.isNotEmpty() } ?: continue

            val order = stopDetail.orderModel ?: continue

            val screenModel = getFinishLoadingScreen(order.orderWorkflowId)
                ?: throw ApiServiceException(
                    404, "Screen not found"
                )

            if (stopDetail.stopModel.stopType.isNullOrEmpty() || stopDetail.stopModel.hubOrHubReturnStop) {
                continue@label
            }
            val props = order.orderLines
            if (
                (!props.isNullOrEmpty() && order.needVerification(screenModel.verifyItemsEnabled))
                || order.needAssetCapture(screenModel.captureAssetEnabled)
            ) {
                pendingFinishLoading = stopDetail
                break
            }
        }
        // Keeps the flag in step with the result; updateTripWorkflow uses it to choose the
        // finished_loading screen.
        hasPendingFinishLoading = pendingFinishLoading != null
        return pendingFinishLoading
    }

    fun locationReached(srcLatLng: LatLng, geofence: Int): Boolean? {

        val shippingAddressModel = getCurrentShippingAddress()
        // Coordinates are read as longitude at index 0 and latitude at index 1. Fewer than two
        // values gives no destination.
        val destLatLng =
            shippingAddressModel?.geopoint?.coordinates?.takeIf { it.size >= 2 }?.let {
                LatLng(it[1], it[0])
            }


        // Returns null when there is no destination. The boundary is inclusive: 150 m away with a
        // 150 m geofence is reached.
        return destLatLng?.let {
            val distanceInMeter = StaticHelper.getDistanceInMeter(srcLatLng, it)
            distanceInMeter <= geofence
        }
    }



    fun getSignatureFileFormat(): String {
        return "Signature_${currentOrderModel?.number}"
    }

    fun getC2cSignFileFormat(): String {

        // Uses the current order's shipping name when it is non-empty, otherwise the trip
        // customers joined with underscores. Order number 42 with name A gives 42_A.
        val name =
            currentOrderModel?.shippingAddress?.name
                ?.takeIf { it.isNotEmpty() }
                ?: tripModel.customers?.joinToString("_", transform = TripDetailC2cSignFileFormatClosure)

        return "${currentOrderModel?.number}_${name}"
    }

    fun getPodFileFormat(): String {
        return "POD_${currentOrderModel?.id}"
    }

    override fun toString(): String {
        return """Trip Details:$tripModel""".trimMargin()
    }

    /**
     * Chooses the stop marker when a current stop exists. Otherwise it uses the delivery marker
     * once all stops are done, or the pickup marker before that.
     */
    val markerImageRes: Int
        get() = when {
            currentStopDetail != null -> {
                R.mipmap.marker_stop_map
            }

            tripModel.isAllStopsDone() -> {
                R.mipmap.marker_delivery_map
            }
            else -> {
                R.mipmap.marker_pickup_map
            }
        }

    fun findStopById(stopId: Long): StopDetail? {
        return stopDetails.firstOrNull { it.stopModel.id == stopId }
    }

    fun findPendingStopById(stopId: Long): StopDetail? {
        return pendingStopDetails.firstOrNull { it.stopModel.id == stopId }
    }

    var useHyperTrack = false
        private set

    /**
     * Delivery stops use LMD_GEOFENCE_RADIUS truncated to Int when it is positive. A value of 0
     * falls back to the screen geofence. The other stop kinds use their screen's radius.
     * currentScreen must already be set.
     */
    fun getGeoFenceRadius(): Int? {
        val currentStopDetail = currentStopDetail
        val currentScreen = currentScreen
        return if (currentStopDetail?.stopModel?.deliverStopType == true) {
            val lmdRadius = TripViewModel.LMD_GEOFENCE_RADIUS.toInt()
            if (lmdRadius <= 0) currentScreen.geofence else lmdRadius
        } else if (currentStopDetail?.stopModel?.pickUpOrReturnStop == true) {
            currentScreen.pickUpGeofence
        } else if (currentStopDetail?.stopModel?.hubOrHubReturnStop == true) {
            currentScreen.hubGeofence
        } else {
            currentScreen.geofence
        }
    }

    /**
     * Same stop-kind precedence as getGeoFenceRadius, but delivery stops always get 0.
     */
    fun getGeoFenceRadiusAction(): Int? {
        val currentStopDetail = currentStopDetail
        val currentScreen = currentScreen
        return when {
            currentStopDetail?.stopModel?.deliverStopType == true -> 0
            currentStopDetail?.stopModel?.pickUpOrReturnStop == true -> currentScreen.pickUpGeofence
            currentStopDetail?.stopModel?.hubOrHubReturnStop == true -> currentScreen.hubGeofence
            else -> currentScreen.geofence
        }
    }

    /**
     * Must run before tripWorkFlow or currentScreen is read. It throws 404 when the trip's
     * workflow id is not among the registered workflows, and only then validates the trip, the
     * order and the stops.
     */
    fun validateTripDetail() {
        for (workFlow in tripWorkFlows) {
            workFlow.validateData()
            tripWorkFlowArray.put(workFlow.id, workFlow)
        }

        tripWorkFlow = tripWorkFlowArray[tripModel.tripWorkFlowId]
            ?: throw ApiServiceException(404, "Trip Workflow not found")

        tripModel.validateData()

        orderModel?.validateData()

        validateTripInfo()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripDetail) return false

        if (tripModel != other.tripModel) return false
        if (orderModel != other.orderModel) return false
        if (stopDetails != other.stopDetails) return false
        if (tripWorkFlows != other.tripWorkFlows) return false
        if (podModels != other.podModels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tripModel.hashCode()
        result = 31 * result + (orderModel?.hashCode() ?: 0)
        result = 31 * result + stopDetails.hashCode()
        result = 31 * result + tripWorkFlows.hashCode()
        result = 31 * result + podModels.hashCode()
        return result
    }


    companion object {

        /**
         * Carries only the trip status.
         */
        fun prepareTripResponse(tripModel: TripModel): TripResponse {
            return TripResponse(tripModel.status)
        }

        /**
         * Starts with no POD records; the stops are converted one by one via StopDetail.transform.
         */
        fun transform(tripModel: TripModel): TripDetail {
            return TripDetail(
                tripModel = tripModel,
                orderModel = tripModel.order,
                tripWorkFlows = tripModel.tripWorkflows,
                stopDetails = tripModel.stops.map { StopDetail.transform(it) }.toMutableList(),
                podModels = Collections.emptyList()
            )
        }

        /**
         * The instance validation runs first, so a thrown exception skips the cash lookup.
         */
        fun validateTripDetail(tripDetail: TripDetail, tripPreferences: TripPreference) {
            tripDetail.validateTripDetail()
            validateOrder(tripDetail, tripPreferences)
        }

        /**
         * Only stops typed Delivery with an order are updated. An exception ends the loop and is
         * only printed, so later stops keep their earlier cashCollected.
         */
        private fun validateOrder(tripDetail: TripDetail, tripPreferences: TripPreference) {
            try {

                tripDetail.stopDetails.forEach {
                    val orderModel = it.orderModel

                    if (orderModel != null && it.stopModel.stopType == "Delivery") {
                        orderModel.cashCollected = tripPreferences.getCashCollected(orderModel.id)
                    }
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        /**
         * Reads currentScreen, so the detail must be validated first.
         */
        fun getTripStopPropertyMap(
            tripDetail: TripDetail,
            tripPreferences: TripPreference
        ): Map<String, Any?> {
            return mutableMapOf<String, Any?>(
                "Trip Number" to tripDetail.tripModel.tripNumber,
                "Screen Name" to tripDetail.currentScreen.name,
                "GPS Distance" to tripPreferences.getTravelDistanceInKm(),
                "Is Mock GPS Used" to tripPreferences.isMockLocationUsed,
                "GPS Total Time" to tripPreferences.getGpsUsageTotalTimeInSeconds(),
                "All Location Count" to tripPreferences.allLocationCount,
                "Filtered Location Count" to tripPreferences.filteredLocationCount,
                "Invalid Location Count" to tripPreferences.invalidLocationCount,
                "Wait Location Count" to tripPreferences.waitLocationCount
            )
        }

        /**
         * Returns milliseconds from startedAt to now, or 0 when startedAt is null or cannot be
         * parsed. The format has minute precision: started 10:00, now 10:05:30 gives 330000.
         */
        fun findTimeDifferenceFromStart(tripModel: TripModel): Long {
            var timeDifference = 0L
            val dateCreated = tripModel.startedAt?.parseToDate("MMM dd, yyyy HH:mm")
            if (dateCreated != null) {
                timeDifference = Calendar.getInstance().time.time - dateCreated.time
            }
            return timeDifference
        }

        /**
         * Like findTimeDifferenceFromStart but from loadedAt, converted to whole seconds: 90500 ms
         * becomes 90.
         */
        fun findLoadedTimeDiffInSec(tripModel: TripModel): Long {
            var timeDifference = 0L
            val dateCreated = tripModel.loadedAt?.parseToDate("MMM dd, yyyy HH:mm")
            if (dateCreated != null) {
                timeDifference = Calendar.getInstance().time.time - dateCreated.time
                timeDifference = TimeUnit.MILLISECONDS.toSeconds(timeDifference)
            }
            return timeDifference
        }
    }
}
