/*
 * Declares the app's HTTP contract as a Retrofit service, with one suspend method per request
 * across driver, fleet, trip, order, payment, notification, gamification and product-cart
 * endpoints. Callers build a Gson JsonObject body, a list of multipart parts, path ids or query
 * values, and the call suspends until the reply arrives. Retrofit's configured converter then
 * turns the body into the declared model, a JsonObject or a raw ResponseBody. The interface holds
 * no state; any ordering between calls is up to callers and the server.
 */
package com.mellefen.network

import com.mellefen.model.CheckInResponse
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.model.earnings.EarningResponse
import com.mellefen.model.gamification.DriverProfile
import com.mellefen.model.gamification.LeaderBoardResponseModel
import com.mellefen.model.gamification.TripPoints
import com.mellefen.model.mitra.CartDetail
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.CheckSumGenResponse
import com.mellefen.model.mitra.EligibleResponse
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.model.mitra.OrderHistoryResponse
import com.mellefen.model.mitra.ProductListResponse
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.model.notification.InAppForm
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.model.order.HubListResponse
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.order.OrderListResponse
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.refer.Refer
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.ClientModel
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.UPITokenResponse
import com.mellefen.model.trips.form.FormDataModel
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.TOSResponse
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.driver.MyRequestDetail
import com.mellefen.model.user.fleetowner.DriverTripModel
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.fleetowner.FoDriver
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.mellefen.model.user.fleetowner.FoVehicle
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.model.user.trip.UserTripResponse
import com.mellefen.model.user.verification.SignUpDocumentResponse
import com.mellefen.model.user.verification.VehicleType
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds a runtime proxy from this interface. When the status is not 2xx, a suspend
 * method throws Retrofit's HttpException instead of returning, so callers need their own try/catch
 * around each call.
 */
interface ApiService {

    /**
     * The reply is left as a raw JsonObject, so the caller reads its fields by key. The Boolean is
     * written as text, e.g. ?is_vendor=true.
     */
    @GET("/api/drivers/v4/partnerdetails")
    suspend fun getUserDetails(@Query("is_vendor")isVendor: Boolean): JsonObject

    @GET("/api/drivers/v4/docs")
    suspend fun getOnBoardingDocuments(): SignUpDocumentResponse

    @GET("/api/drivers/v3/vehiclemodels")
    suspend fun getVehicleTypes(): List<VehicleType>

    /**
     * With encoded = true, Retrofit copies keys and values into the URL as given. A value
     * containing a space or "&" must already be percent-encoded by the caller, or it will alter
     * the query.
     */
    @GET("/api/drivers/v3/hubs")
    suspend fun getHubs(@QueryMap(encoded = true) map: Map<String, String>): HubListResponse

    @GET("/api/vehicle/fuel-type")
    suspend fun getVehicleFuelTypes(): List<String>

    @POST("/api/drivers/v3/dispatch/ack")
    @Multipart
    suspend fun acknowledgeDispatch(@Part parts: List<MultipartBody.Part>): ResponseBody?

    @GET("api/drivers/v4/docs")
    suspend fun getRcDocuments(@Query("code")code:String = "RC"):SignUpDocumentResponse

    /**
     * This path has no leading slash, so it resolves under the base URL's own path; leading-slash
     * paths elsewhere start at the host root. The deprecation only warns at call sites, and the
     * GET is still sent as declared.
     */
    @Deprecated("Use /api/drivers/v4/docs/upload API, uploading document without verify verification moved to server side")
    @GET("api/drivers/v4/document/verify")
    suspend fun verifyRCDocument(@Query("doc_type")docType:String,
                                 @Query("identifier")identifier:String,
                                 @Query("doc_number")docNumber:String): JsonObject

    /**
     * Deprecated for the same reason as verifyRCDocument, and it follows the same unnamed-part
     * multipart rule as acknowledgeDispatch.
     */
    @Deprecated("Use /api/drivers/v4/docs/upload API, uploading document without verify verification moved to server side")
    @POST("/api/decentro/validate")
    @Multipart
    suspend fun validateDocument(@Part parts: List<MultipartBody.Part>): JsonObject

    /**
     * Posts the same kind of part list as validateDocument. A non-null ResponseBody must be read
     * or closed by the caller to release the connection.
     */
    @POST("/api/drivers/v4/docs/upload")
    @Multipart
    suspend fun uploadDocumentForVerification(@Part parts: List<MultipartBody.Part>):ResponseBody?

    @GET("/api/drivers/v4/documents/upload")
    suspend fun getMyDocuments():DocumentResponse

    /**
     * This GET shares its path with saveBankDetails. Here the reply is decoded into
     * BankAccountDetail, while the POST sends a caller-built JsonObject and hands back the raw
     * JSON reply.
     */
    @GET("/api/document-verify/bankaccount")
    suspend fun getBankAccountDetails(): BankAccountDetail

    @POST("/api/document-verify/bankaccount")
    suspend fun saveBankDetails(@Body jsonObject: JsonObject): JsonObject

    /**
     * The Int id is placed into the path with toString, e.g. 42 gives /api/fleets/v1/mapping/42.
     * The body holds whatever decision fields the caller puts in it.
     */
    @PUT("/api/fleets/v1/mapping/{requestId}")
    suspend fun driverRequestDecision(@Path("requestId") requestId: Int,
                                      @Body jsonObject: JsonObject): SuccessResponse

    @GET("/api/fleets/v1/mapping")
    suspend fun getDriverRequests(): List<FoDriverMapping>

    /**
     * Deprecated along with removeRequestDriver. Both still compile and send their requests, but
     * callers get a warning.
     */
    @POST("/api/fleets/v1/driver/mapping")
    @Deprecated("FO cannot able to request")
    suspend fun requestDriver(@Body jsonObject:JsonObject): SuccessResponse

    @DELETE("/api/fleets/v1/driver/mapping/{id}")
    @Deprecated("As FO cannot able to request, the same cannot remove request")
    suspend fun removeRequestDriver(@Path("id")requestId:Int):SuccessResponse

    @GET("/api/fleets/v1/driver/search")
    suspend fun searchDriver(@Query("mobile_number") mobileNumber: String): DriverDetail

    @GET("/api/fleets/v1/drivers")
    suspend fun getFoDrivers(): List<FoDriver>

    /**
     * Driver and vehicle ids are Long here, while mapping request ids elsewhere in the interface
     * are Int.
     */
    @DELETE("/api/fleets/v1/drivers/{id}")
    suspend fun unlinkDriver(@Path("id") driverId:Long): SuccessResponse

    @GET("/api/fleets/v1/vehicles")
    suspend fun getFoVehicles(): List<FoVehicle>

    @DELETE("/api/fleets/v1/vehicles/{id}")
    suspend fun deleteFoVehicle(@Path("id") vehicleId: Long): SuccessResponse

    @GET("/api/fleets/v1/driver/trips")
    suspend fun getFoDriverTrips(): List<DriverTripModel>

    @POST("/api/fleets/v1/drivers/trips/change")
    suspend fun changeDriverToTrip(@Body jsonObject: JsonObject): SuccessResponse

    /**
     * The body is returned unparsed, so the caller decides how to read it and must close it
     * afterwards.
     */
    @GET("/api/drivers/v3/tds")
    suspend fun getTds():ResponseBody

    @GET("/api/drivers/v4/tos")
    suspend fun getTos(): TOSResponse

    /**
     * Shares its path with getTos; this POST sends the caller's JsonObject and returns the reply
     * unparsed.
     */
    @POST("/api/drivers/v4/tos")
    suspend fun updateTos(@Body jsonObject: JsonObject): ResponseBody

    @PUT("/api/fleets/v1/profile")
    suspend fun updateFleetOwnerProfile(@Body requestBody: ProfileUpdateRequest): SuccessResponse

    @Multipart
    @POST("/api/fleets/v1/{vendorId}/photo")
    suspend fun uploadFleetOwnerPic(
        @Path("vendorId") id: Long,
        @Part parts: List<MultipartBody.Part>
    ): UploadPicResponse

    @POST("/api/drivers/v4/gpsstatus")
    suspend fun updateGpsStatus(@Body jsonObject: JsonObject): ResponseBody

    /**
     * The body defaults to an empty JsonObject, so a call with only the two ids still posts "{}".
     * For example, vehicle 7 and driver 12 give /api/fleets/v1/map/7/12.
     */
    @POST("/api/fleets/v1/map/{vehicleId}/{driverId}")
    suspend fun mapVehicleToDriver(
        @Path("vehicleId") vehicleId: Long,
        @Path("driverId") driverId: Long,
        @Body jsonObject: JsonObject = JsonObject()
    ): SuccessResponse

    /**
     * The DELETE counterpart of mapVehicleToDriver on the same two-id path. It sends no body.
     */
    @DELETE("/api/fleets/v1/map/{vehicleId}/{driverId}")
    suspend fun detachVehicleFromDriver(
        @Path("vehicleId") vehicleId: Long,
        @Path("driverId") driverId: Long
    ): SuccessResponse

    /**
     * getInvitedDrivers and sendInviteDriver share this path: GET returns the same FoDriverMapping
     * shape as getDriverRequests, and POST sends a JSON invite.
     */
    @GET("/api/fleets/v1/referrals")
    suspend fun getInvitedDrivers(): List<FoDriverMapping>

    @POST("/api/fleets/v1/referrals")
    suspend fun sendInviteDriver(@Body jsonObject: JsonObject): SuccessResponse

    /**
     * This path is used with GET here, with POST by requestToFleetOwner, and with DELETE plus an
     * Int id by deleteRequestToFleetOwner.
     */
    @GET("/api/drivers/v4/fleet/map")
    suspend fun getMyRequestsToFo(): List<MyRequestDetail>

    @GET("/api/drivers/v4/fleet/search")
    suspend fun searchFleetOwner(@Query("mobile_number") mobileNumber: String): FleetOwnerDetail

    @POST("/api/drivers/v4/fleet/map")
    suspend fun requestToFleetOwner(@Body jsonObject:JsonObject): SuccessResponse

    @DELETE("/api/drivers/v4/fleet/map/{requestId}")
    suspend fun deleteRequestToFleetOwner(@Path("requestId") requestId: Int): SuccessResponse

    /**
     * Same path as the GET in getMyDocuments. Unlike uploadDocumentForVerification, the return
     * here is non-null.
     */
    @POST("/api/drivers/v4/documents/upload")
    @Multipart
    suspend fun uploadDocument(@Part parts: List<MultipartBody.Part>): ResponseBody

    @PUT("/api/drivers/v4/profile")
    suspend fun updateDriverProfile(@Body requestBody: ProfileUpdateRequest): SuccessResponse

    /**
     * The return type is declared mutable, so callers can sort or edit the list in place.
     */
    @GET("/api/drivers/v4/trips/upcoming")
    suspend fun getUpcomingTrips(): MutableList<TripModel>

    @POST("/api/drivers/v4/call/mask")
    suspend fun callMasking(@Body jsonObject: JsonObject): ResponseBody

    @POST("/api/drivers/v3/notification/events")
    suspend fun submitEvent(@Body jsonObject: JsonObject): ResponseBody

    /**
     * The language value is sent as a DRIVER_LANGUAGE header on this request only. It shares its
     * path with the submitEvent POST.
     */
    @GET("/api/drivers/v3/notification/events")
    suspend fun getEvents(@Header("DRIVER_LANGUAGE")lang:String): List<InAppForm>

    @GET("/api/drivers/v3/notifications")
    suspend fun getNotifications(): List<NotificationInfo>


    /**
     * Same path as getNotifications. The notification_id query is added, but the reply is still
     * decoded as a list, so callers take the entry they need from it.
     */
    @GET("/api/drivers/v3/notifications")
    suspend fun getNotificationDetails(@Query("notification_id")notificationId:Int): List<NotificationInfo>

    /**
     * This PUT sends no body; only the id in the path identifies the notification.
     */
    @PUT("/api/drivers/v3/notifications/{notification_id}")
    suspend fun makeReadNotification(@Path("notification_id")notificationId: Int): SuccessResponse

    @POST("/api/drivers/v4/arrival")
    suspend fun sendArrivalNotification(@Body jsonObject: JsonObject): ResponseBody

    @GET("/api/drivers/v3/referrals")
    suspend fun getRefers(): Refer

    @POST("/api/drivers/v3/referrals")
    @Multipart
    suspend fun postRefers(@Part request: List<MultipartBody.Part>): ResponseBody

    /**
     * The map is appended as-is, like in getHubs, e.g. "page" to "2" gives ?page=2. getEarnings
     * and getDeliveryOptions follow the same rule.
     */
    @GET("/api/drivers/v4/trips/completed")
    suspend fun getCompletedTrips(@QueryMap(encoded = true) queryMap: Map<String, String>): UserTripResponse

    @GET("/api/drivers/v4/partner/earnings")
    suspend fun getEarnings(@QueryMap(encoded = true) queryMap: Map<String, String>): EarningResponse


    @GET("/api/drivers/v3/order/deliveryoptions")
    suspend fun getDeliveryOptions(@QueryMap(encoded = true) queryMap: Map<String, String>): List<String>

    /**
     * Shares its path with updateBulkPickup. The GET filters orders by hub, and the POST returns
     * the updated TripModel, as scanOrder does.
     */
    @GET("/api/drivers/v4/orders/bulkpickup")
    suspend fun getOrdersByHub(@Query("hub_id")hubId: Long): OrderListResponse

    @POST("/api/drivers/v4/orders/bulkpickup")
    suspend fun updateBulkPickup(@Body parts: JsonObject): TripModel

    @POST("/api/drivers/v4/orders/scan")
    suspend fun scanOrder(@Body jsonObject: JsonObject): TripModel

    @POST("/api/mitra/order/create")
    suspend fun createOrder(@Body jsonObject: JsonObject): OrderCreateResponse

    /**
     * isEpos defaults to true, so paymentToken("A1") requests .../generatetoken/A1?is_epos=true.
     * Passing false sends is_epos=false.
     */
    @GET("/api/integrations/v1/payment/cashfree/generatetoken/{orderNumber}")
    suspend fun paymentToken(@Path("orderNumber")orderNumber:String,
                       @Query("is_epos")isEpos: Boolean = true): UPITokenResponse

    @GET("/api/orders/payment/{orderNumber}")
    suspend fun preparePayRequest(@Path("orderNumber") orderNumber: String):JsonObject

    @Multipart
    @POST
    suspend fun checkPaymentStatus(@Url upiUrl:String,@Part request:List<MultipartBody.Part>):JsonObject

    /**
     * Posts JSON to an order-specific path and decodes the reply into PaymentStatusResponse
     * instead of a raw JsonObject.
     */
    @POST("/api/drivers/v4/orders/{orderId}/paymentstatus")
    suspend fun checkPaymentStatus(@Path("orderId")orderId: Long, @Body jsonObject: JsonObject): PaymentStatusResponse

    @POST("/api/obronex/{orderNumber}/transaction")
    suspend fun updateObronexTransaction(@Path("orderNumber") orderNumber: String,
                                        @Body jsonObject: JsonObject): ResponseBody

    @GET("/api/customers/shipment")
    suspend fun getCustomers(): List<ClientModel>

    @GET
    suspend fun checkEligible(@Url eligibleUrl: String, @QueryMap(encoded = true) queryMap: Map<String, String>): EligibleResponse

    /**
     * Posts the JsonObject to a caller-supplied URL; the base URL applies only if that URL is
     * relative.
     */
    @POST
    suspend fun applyInsurance(@Url url: String, @Body jsonObject: JsonObject): ResponseBody

    /**
     * The fixed query string is part of the relative path, so every call carries action=validate.
     * generateCheckSum posts to the same path with action=generate.
     */
    @POST("/api/paytm/checksum/?action=validate")
    suspend fun validateCheckSum(@Body jsonObject: JsonObject):JsonObject

    @POST("/api/paytm/checksum/?action=generate")
    suspend fun generateCheckSum(@Body jsonObject: JsonObject):CheckSumGenResponse

    @POST("/api/paytm/order-status-update/")
    suspend fun updatePaytmStatus(@Body jsonObject: JsonObject):ResponseBody

    @POST("/api/razorpay")
    suspend fun updateRazorPayStatus(@Body jsonObject: JsonObject):ResponseBody

    /**
     * Trip and stop ids fill the path in order; for example, trip 5 and stop 9 give
     * /api/drivers/v4/trips/5/stops/9/hubattempt.
     */
    @POST("/api/drivers/v4/trips/{tripId}/stops/{stopId}/hubattempt")
    suspend fun attemptHub(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long,
        @Body jsonObject: JsonObject
    ): TripResponse

    /**
     * Multipart like startTrip. Both return the TripResponse shape that the stop attempt calls
     * also use.
     */
    @POST("/api/drivers/v4/trips/{tripId}/end")
    @Multipart
    suspend fun endTrip(
        @Path("tripId") tripId: Long,
        @Part request: List<MultipartBody.Part>
    ): TripResponse

    /**
     * POST half of the assets path. getAssetDetails reads the same trip and stop path with GET.
     */
    @POST("/api/drivers/v4/trips/{tripId}/stops/{stopId}/assets")
    suspend fun updateAsset(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long,
        @Body jsonObject: JsonObject
    ): ResponseBody

    @GET("/api/drivers/v4/trips/sync")
    suspend fun syncTrip(): ResponseBody

    /**
     * POST half of the orderlines path. getOrderLines reads it back as an OrderLineModel.
     */
    @POST("/api/drivers/v4/trips/{tripId}/stops/{stopId}/orderlines")
    suspend fun updateOrderLines(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long,
        @Body jsonObject: JsonObject
    ): ResponseBody

    /**
     * Get Leader board list
     */
    @GET("/api/gamification/leaderboard/trip")
    suspend fun getLeaderboard(@Query("operating_city__state__name") stateName: String? = null): LeaderBoardResponseModel

    @GET("/api/gamification/profile/driver/{driverId}")
    suspend fun getDriverProfile(@Path("driverId") driverId: Long): DriverProfile

    @GET("/api/gamification/trip/{tripId}")
    suspend fun getTripPoints(@Path("tripId") tripId: Long): TripPoints

    @GET("/api/drivers/v4/trips/{tripId}/stops/{stopId}/orderlines")
    suspend fun getOrderLines(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long
    ): OrderLineModel

    @POST("/api/drivers/v4/yard/activity")
    suspend fun updateYardActivity(@Body requestBody: JsonObject): CheckInResponse

    /**
     * The String passed as orderNumber fills the {orderId} segment, so the request uses whatever
     * string is given.
     */
    @POST("/api/drivers/v3/orders/documents/{orderId}/upload")
    @Multipart
    suspend fun uploadOrderDocument(@Path("orderId")orderNumber:String,
                                    @Part parts: List<MultipartBody.Part>): ResponseBody

    /**
     * Same part-list pattern as uploadFleetOwnerPic, but keyed by driver id under the drivers
     * path.
     */
    @POST("/api/drivers/v3/{driverId}/photo")
    @Multipart
    suspend fun uploadProfilePic(@Path("driverId")driverId:Long,
                                 @Part parts: List<MultipartBody.Part>): UploadPicResponse

    /**
     * Driver and fleet tokens go to separate paths, so callers must pick the one that matches the
     * account type.
     */
    @POST("/api/drivers/v3/fcm")
    suspend fun registerDriverFcmToken(@Body jsonObject: JsonObject): ResponseBody

    @POST("/api/fleets/v1/fcm")
    suspend fun registerFoFcmToken(@Body jsonObject: JsonObject): ResponseBody

    /**
     * Trip id is a Long path value, and the document parts must carry their own names.
     */
    @Multipart
    @POST("/api/trips/document/{tripId}/upload")
    suspend fun uploadTripDocument(@Path("tripId")tripId:Long,
                                  @Part parts: List<MultipartBody.Part>): ResponseBody

    @GET("/api/drivers/v4/trips/{tripId}/stops/{stopId}/assets")
    suspend fun getAssetDetails(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long
    ): List<Assets>

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @POST("/api/drivers/v4/routeoptimiser/plan/")
    suspend fun optimizeRoute(@Body jsonObject:JsonObject): SuccessResponse

    /**
     * Multipart like endTrip, with the trip id in the path.
     */
    @POST("/api/drivers/v4/trips/{tripId}/start")
    @Multipart
    suspend fun startTrip(
        @Path("tripId") tripId: Long,
        @Part request: List<MultipartBody.Part>
    ): TripResponse

    @POST("/api/drivers/v4/activity")
    suspend fun updateActivity(@Body jsonObject: JsonObject): ResponseBody

    @POST("/api/drivers/v3/devicestatus")
    suspend fun updateDeviceStatus(@Body jsonObject: JsonObject): ResponseBody

    /**
     * Unlike most posts here, the reply is decoded into a model, DutyStatusResponse.
     */
    @POST("/api/drivers/v4/dutystatus")
    suspend fun postDutyStatus(@Body jsonObject: JsonObject): DutyStatusResponse

    /**
     * Same trip and stop path pattern as attemptHub, with the reply decoded as ReOrderResponse.
     */
    @POST("/api/drivers/v4/trips/{tripId}/stops/{stopId}/reorder")
    suspend fun updateReorder(
        @Path("tripId") tripId: Long,
        @Path("stopId") stopId: Long,
        @Body jsonObject: JsonObject
    ): ReOrderResponse


    /**
     * The order id is a String here, while checkPaymentStatus and bookingDecision take a Long.
     */
    @GET("/api/order/{orderId}/qc")
    suspend fun getQc(@Path("orderId") orderId: String): QcForm

    /**
     * Shares its path with getQc: GET reads the form, and this multipart POST sends the filled
     * answers.
     */
    @Multipart
    @POST("/api/order/{orderId}/qc")
    suspend fun updateQc(@Path("orderId") orderId: String, @Part parts: List<MultipartBody.Part>): ResponseBody


    /**
     * The JSON body is posted to the trip's sendotp path, and the reply is decoded as OTPResponse.
     */
    @POST("/api/drivers/v4/trips/{tripId}/sendotp")
    suspend fun resendOtp(@Path("tripId") tripId: Long, @Body jsonObject: JsonObject): OTPResponse

    /**
     * The annotation sits on its own line but still applies to tripId. This is the per-stop
     * attempt, while attemptStop below targets only a trip.
     */
    @POST("/api/drivers/v4/trips/{tripId}/stops/{stopId}/attempt")
    suspend fun reachedStop(
        @Path("tripId")
        tripId: Long, @Path("stopId") stopId: Long,
        @Body jsonObject: JsonObject
    ): TripResponse

    /**
     * The reply is decoded as FormDataModel, not TripResponse like the other trip actions.
     */
    @POST("/api/drivers/v4/trips/{tripId}/validation")
    suspend fun tripValidationByScreen(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): FormDataModel

    /**
     * This path contains only the trip id, so any stop detail has to travel in the body.
     */
    @POST("/api/drivers/v4/orderpickrto/{tripId}/stops/attempt")
    suspend fun attemptStop(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): TripResponse

    /**
     * cancelTrip, completeTrip and finishLoading all share the pattern of a trip id plus a JSON
     * body returning TripResponse.
     */
    @POST("/api/drivers/v4/trips/{tripId}/cancel")
    suspend fun cancelTrip(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): TripResponse

    @POST("/api/drivers/v4/trips/{tripId}/complete")
    suspend fun completeTrip(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): TripResponse

    /**
     * Both query values are non-null Strings, so Retrofit always sends both.
     */
    @GET("/api/order/shipment/shipment-info")
    suspend fun getOrderDetails(@Query("reference_number")referenceNumber:String,
                                @Query("customer_id")customerId:String): OrderDetailResponse

    @POST("/api/drivers/v4/trips/{tripId}/finish-loading")
    suspend fun finishLoading(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): TripResponse

    /**
     * tripDecision and bookingDecision return the reply unparsed; the caller must read and close
     * it.
     */
    @POST("/api/drivers/v4/trips/{tripId}/decision")
    suspend fun tripDecision(
        @Path("tripId")
        tripId: Long, @Body jsonObject: JsonObject
    ): ResponseBody

    @POST("/api/drivers/v4/orders/{orderId}/decision")
    suspend fun bookingDecision(
        @Path("orderId")
        orderId: Long, @Body jsonObject: JsonObject
    ): ResponseBody

    /**
     * Shares its path with getCartItems: POST adds an item, and GET reads the cart.
     */
    @POST("/api/mitra/product/cart")
    suspend fun addItemToCart(@Body jsonObject: JsonObject) : CartUpdateResponse

    @GET("/api/mitra/product/cart")
    suspend fun getCartItems() : CartDetail

    /**
     * The Int city id is sent as the operating_city_id query.
     */
    @GET("/api/mitra/product/services")
    suspend fun getProductServices(@Query("operating_city_id") cityId: Int): ProductServiceResponse

    /**
     * Both ids are required Longs, so every request carries both filters.
     */
    @GET("/api/mitra/product/list")
    suspend fun getProducts(
        @Query("product_class_id") productClassId: Long,
        @Query("partner_id") partnerId: Long
    ): ProductListResponse

    /**
     * Takes no parameters; the request sends only this fixed path.
     */
    @GET("/api/mitra/order/history")
    suspend fun getOrderHistory(): OrderHistoryResponse
}
