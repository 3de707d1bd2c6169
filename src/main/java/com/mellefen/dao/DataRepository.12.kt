package com.mellefen.dao

import android.net.Uri
import androidx.core.net.toFile
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.trips.ClientModel
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.CountingRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class DataRepository : BaseRepository() {

    /**
     * Uploads the document's images together with its form fields and pushes
     * an upload event describing the result.
     */
    suspend fun uploadVerifiedDocument(
        documentModel: DocumentModel,
        imageUris: List<Uri>?,
        extras: Map<String, String>?,
        isSourceFromCamera: Boolean
    ): ResultState<ResponseBody> {
        val isDriverLoggedIn = dataSource.getSessionManager().isDriverLoggedIn()
        val status = try {
            if (isDriverLoggedIn) {
                dataSource.getAppDatabase().userDao().getDriverStatus()
            } else {
                dataSource.getAppDatabase().userDao().getFleetOwnerStatus()
            }
        } catch (e: Exception) {
            null
        }

        val jsonQueryParam = MultipartBody.Builder().setType(MultipartBody.FORM)
        jsonQueryParam.addFormDataPart("doc_type", documentModel.getCode())
        jsonQueryParam.addFormDataPart("page_count", documentModel.totalDocumentPage.toString())
        jsonQueryParam.addFormDataPart("identifier", documentModel.getIdentifier())
        jsonQueryParam.addFormDataPart("is_manual_attempt", documentModel.isManualAttempt.toString())

        extras?.entries?.forEach {
            jsonQueryParam.addFormDataPart(it.key, it.value)
        }

        var i = 0
        imageUris?.forEach {
            val fileType = dataSource.getContentResolver().getType(it)
            val imageFile = it.toFile()
            val requestFile = imageFile.asRequestBody(
                    fileType?.toMediaTypeOrNull()
            )

            val body = CountingRequestBody(requestFile, DataRepositoryUploadVerifiedDocumentCountingRequestBodyClosure3x1())
            jsonQueryParam.addFormDataPart("file" + ++i, imageFile.getName(), body)
        }

        val result = networkCall(DataRepositoryUploadVerifiedDocumentResultClosure(documentModel, this, jsonQueryParam))

        val properties = mutableMapOf<String, Any>(
                "Is Driver" to isDriverLoggedIn,
                "image_source" to if (isSourceFromCamera) "Camera" else "Gallery",
                "status" to status.toString())

        when (result) {
            is ResultState.Success -> {
                properties["status_code"] = 200
                dataSource.ctPushEvent(documentModel.getCode() + "Uploaded", properties)
            }

            is ResultState.Error -> {
                properties["status_code"] = result.exception.statusCode
                dataSource.ctPushEvent(documentModel.getCode() + "UploadFailed", properties)
            }
        }

        return result
    }

    /**
     * Fetches the list of customers, sorted
     */
    suspend fun getCustomers(): ResultState<MutableList<ClientModel>> {
        return networkCall {
            dataSource.getApiService().getCustomers()
                .sortedWith(DataRepositoryGetCustomersInvokeSuspendInlinedSortedByClosure2x1<ClientModel>())
                .toMutableList() }
    }

    /**
     * Fetches the order details from server for the given reference number
     */
    suspend fun getOrderDetails(refNumber: String, list: MutableList<ClientModel>): OrderDetailResponse {
        return dataSource.getApiService().getOrderDetails(refNumber, list.joinToString(",", transform = DataRepositoryGetOrderDetailsClosure2))
    }

    /**
     * Calls the api to scan the orders and returns the resulting TripDetail
     */
    suspend fun scanOrder(associateName: String?, list: MutableList<OrderDetailResponse>, tripId: Long?): ResultState<TripDetail> {
        return networkCall(DataRepositoryScanOrderClosure2(list, this, tripId, associateName))
    }

    /**
     * Searches the hubs around the current location by customer id or QR code.
     * Even though the api returns a list of result, only the first one is returned.
     */
    suspend fun searchHubByQr(customerId: Long?, qrCode: String): ResultState<HubDetail> {
        return networkApiCall {
            val driverDetails = this.getDriverDetails()
            val params = HashMap<String, String>()
            val locationDetails = dataSource.getSessionManager().getLocationDetails()
            params["lat"] = locationDetails!!.mLatitude.toString()
            params["lng"] = locationDetails.mLongitude.toString()
            params["city_id"] = driverDetails.operatingCityId.toString()
            qrCode.takeIf { it.isNotEmpty() }?.apply { params["qr"] = this }
            if (customerId != null && customerId > 0) {
                params["customer_id"] = customerId.toString()
            }
            val result = dataSource.getApiService().getHubs(params).result ?: arrayListOf()
            if (result.isEmpty()) {
                throw ApiServiceException(404, "No Result")
            } else {
                result[0]
            }
        }
    }

    /**
     * Returns the list of Orders belonging to Hub excluding
     * those already present in the trip's stops.
     */
    suspend fun getOrdersByHub(hubId: Long, tripDetail: TripDetail?): ResultState<MutableList<OrderDetail>> {
        return networkApiCall {
            val orders = dataSource.getApiService().getOrdersByHub(hubId).orders ?: arrayListOf()

            tripDetail?.let { trip ->
                orders.filter { order ->
                    trip.stopDetails.none {
                        it.orderModel?.referenceNumber?.equals(order.referenceNumber) == true ||
                                it.orderModel?.number?.equals(order.number) == true ||
                                order.referenceNumber in (it.stopModel.hubOrderList
                                        ?: mutableListOf()) ||
                                order.number in (it.stopModel.hubOrderList ?: mutableListOf())
                    }
                }.toMutableList()
            } ?: orders
        }
    }

    /**
     * Saves the hub
     */
    suspend fun saveHub(hubDetail: HubDetail): ResultState<Long> {
        return networkApiCall(DataRepositorySaveHubClosure2(hubDetail, this))
    }

    /**
     * Save order for bulk pickup
     */
    suspend fun saveBulkPickupOrder(orderDetail: OrderDetail): ResultState<Long> {
        return networkApiCall {
            dataSource.getAppDatabase().bulkPickupDao().savePickupOrder(orderDetail)
        }
    }
}
