/*
 * Wraps the Mitra product, cart, order, payment and insurance API calls for the view layer. Each
 * public method runs its work inside networkCall or networkApiCall from BaseRepository and returns
 * a ResultState. Some methods read the stored driver details from the local database first, then
 * build JSON bodies with Gson. The payment flow is generateCheckSum: it generates a checksum, has
 * the server validate it, and then returns the parameter map for the payment gateway.
 */
package com.mellefen.dao

import android.os.Bundle
import android.util.Log

import com.mellefen.R
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.mitra.CartDetail
import com.mellefen.model.mitra.CartUpdateResponse
import com.mellefen.model.mitra.EligibleResponse
import com.mellefen.model.mitra.OrderCreateResponse
import com.mellefen.model.mitra.OrderHistoryResponse
import com.mellefen.model.mitra.ProductDetail
import com.mellefen.model.mitra.ProductListResponse
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.mvvm.ResultState
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import javax.inject.Inject

import okhttp3.ResponseBody

class MitraRepository @Inject constructor(dataSource: IDataSource): BaseRepository(dataSource) {

    /**
     * Looks up the driver's operating city, fetches the product services for that city and
     * reorders the hubs. A null operatingCityId makes the !! throw NullPointerException inside the
     * call block.
     */
    suspend fun getProductServices(): ResultState<ProductServiceResponse> {
        return networkCall {

            val userDetails = dataSource.appDatabase.userDao().getDriverDetails()
            val cityId = userDetails.operatingCityId!!
            val productsResponse = dataSource.apiService.getProductServices(cityId)


            // sortedWith returns a new sorted list that replaces hubList, using the comparator
            // that the closure class builds. A null hubList stays null because of the safe call.
            productsResponse.hubList = productsResponse.hubList?.sortedWith(
                MitraRepositoryGetProductServicesInvokeSuspendLambdaInlinedSortedByClosure2x0x1<ProductServiceResponse.Hub>()
            )

            return@networkCall productsResponse
        }
    }

    suspend fun getProducts(productClassId: Long, partnerId: Long): ResultState<ProductListResponse> {
        return networkCall {
            dataSource.apiService.getProducts(productClassId, partnerId)
        }
    }

    suspend fun getHistoryOrders(): ResultState<List<OrderHistoryResponse.OrderInfo>> {
        return networkCall {
            val historyOrdersResponse = dataSource.apiService.getOrderHistory()
            // A missing orders field becomes an empty list, so callers never get a null list.
            return@networkCall historyOrdersResponse.orders ?: emptyList()
        }
    }

    suspend fun getCartItems(): ResultState<CartDetail> {
        return networkCall {
            return@networkCall dataSource.apiService.getCartItems()
        }
    }

    /**
     * The body has the shape {"cart_data":[item]} and always holds exactly one item for the given
     * product and quantity.
     */
    suspend fun addItemToCart(detail: ProductDetail, quantity: Int): ResultState<CartUpdateResponse> {
        return networkCall {
            val cartData = JsonArray()
            val item = JsonObject()
            item.addProperty("product_id", detail.productId)
            item.addProperty("stockrecord_id", detail.stockrecordId)
            item.addProperty("quantity", quantity)
            item.addProperty("price", detail.price)
            item.addProperty("mrp_price", detail.mrpPrice)
            cartData.add(item)

            val requestBody = JsonObject()
            requestBody.add("cart_data", cartData)

            return@networkCall dataSource.apiService.addItemToCart(requestBody)
        }
    }

    suspend fun createOrder(cartDetail: CartDetail, hub: ProductServiceResponse.Hub): ResultState<OrderCreateResponse> {
        return networkApiCall {
            // The cart's fields are serialized into a JSON object and used as the order body. The
            // cast throws ClassCastException if the tree is not an object. Because addProperty
            // replaces an existing key, a serialized total_payable is overwritten here.
            val requestBody = gson.toJsonTree(cartDetail) as JsonObject
            requestBody.addProperty("hub_id", hub.id)
            requestBody.addProperty("pickup_address", hub.name)
            requestBody.addProperty("total_payable", cartDetail.totalPayable)

            return@networkApiCall dataSource.apiService.createOrder(requestBody)
        }
    }

    /**
     * Runs two server calls in order: generate, then validate. Then it builds the map that the
     * payment gateway needs, and every returned value must match what was validated.
     */
    suspend fun generateCheckSum(
        orderNumber: String,
        cartDetail: CartDetail
    ): ResultState<HashMap<String, String>> {
        return networkApiCall {

            val driverDetail = dataSource.appDatabase.userDao().getDriverDetails()

            val callbackUrl = dataSource.getStringRes(R.string.paytm_callback_url)
            val requestData = JsonObject()
            requestData.addProperty("MID", dataSource.getStringRes(R.string.paytm_mid))
            requestData.addProperty("ORDER_ID", orderNumber)
            requestData.addProperty("CUST_ID", "${driverDetail.phoneNumber}@driver.fleet.example")
            requestData.addProperty(
                "INDUSTRY_TYPE_ID",
                dataSource.getStringRes(R.string.paytm_industry_type_id)
            )
            requestData.addProperty("CHANNEL_ID", dataSource.getStringRes(R.string.paytm_channel_id))
            requestData.addProperty("TXN_AMOUNT", cartDetail.totalPayable.toString())
            requestData.addProperty("WEBSITE", dataSource.getStringRes(R.string.paytm_website))
            requestData.addProperty("CALLBACK_URL", callbackUrl)
            requestData.addProperty("EMAIL", "${driverDetail.phoneNumber}@driver.fleet.example")
            requestData.addProperty("MOBILE_NO", driverDetail.phoneNumber)

            val requestBody = JsonObject()
            requestBody.add("data", requestData)

            // The response must carry data, a checksum and a gateway order id. Any of them missing
            // throws ApiServiceException and stops the flow before validation.
            val generateCheckSumResponse = dataSource.apiService.generateCheckSum(requestBody)
            val generateCheckSumData = generateCheckSumResponse.data
                ?: throw ApiServiceException(400, "Payment generate failed")

            val checksum = generateCheckSumData.checksum
                ?: throw ApiServiceException(400, "Check sum not found")
            val paytmOrderId = generateCheckSumData.paytmOrderId ?: throw ApiServiceException(
                400,
                "Check sum not found"
            )
            // requestData is the same object that sits under "data" in requestBody, so these edits
            // change the body sent for validation. For example, callback string C and gateway id
            // 77 give CALLBACK_URL C77, and ORDER_ID becomes 77 in place of orderNumber.
            requestData.addProperty("CALLBACK_URL", callbackUrl + paytmOrderId)
            requestData.addProperty("ORDER_ID", paytmOrderId)
            requestBody.addProperty("checksum", checksum)

            val validateCheckSumResponse = dataSource.apiService.validateCheckSum(requestBody)
            if (!validateCheckSumResponse.has("data")) {
                throw ApiServiceException(400, "Invalid Data Response")
            }

            val validateData = validateCheckSumResponse.getAsJsonObject("data")
            // A missing status field gives null, and calling asBoolean on it throws
            // NullPointerException. A false status throws ApiServiceException.
            if (!validateData["status"].asBoolean) {
                throw ApiServiceException(400, "Invalid Status")
            }

            // These entries repeat the validated request values, with the gateway order id and the
            // suffixed callback URL, and add CHECKSUMHASH. Changing any of them here without
            // changing the request above would make the map differ from what was validated.
            val map = HashMap<String, String>()
            map["MID"] = dataSource.getStringRes(R.string.paytm_mid)
            map["ORDER_ID"] = paytmOrderId
            map["CUST_ID"] = "${driverDetail.phoneNumber}@driver.fleet.example"
            map["CHANNEL_ID"] = dataSource.getStringRes(R.string.paytm_channel_id)
            map["TXN_AMOUNT"] = cartDetail.totalPayable.toString()
            map["WEBSITE"] = dataSource.getStringRes(R.string.paytm_website)
            map["CALLBACK_URL"] = callbackUrl + paytmOrderId
            map["CHECKSUMHASH"] = checksum
            map["INDUSTRY_TYPE_ID"] = dataSource.getStringRes(R.string.paytm_industry_type_id)
            map["EMAIL"] = "${driverDetail.phoneNumber}@driver.fleet.example"
            map["MOBILE_NO"] = driverDetail.phoneNumber.toString()

            Log.d("Repository", "Paytm Map -> $map")

            return@networkApiCall map
        }
    }

    /**
     * The request is built by a separate block object that captures clientId, this repository and
     * the URL.
     */
    suspend fun checkEligible(eligibilityUrl: String, clientId: Int): ResultState<EligibleResponse> {
        return networkCall(
            MitraRepositoryCheckEligibleClosure2(clientId, this, eligibilityUrl)
        )
    }

    suspend fun applyInsurance(url: String?, clientId: Int): ResultState<ResponseBody> {
        return networkCall {
            val requestData = JsonObject()
            requestData.addProperty("client_id", clientId)

            // A null url makes the !! throw NullPointerException inside the call block.
            dataSource.apiService.applyInsurance(url!!, requestData)
        }
    }

    suspend fun updatePaytmStatus(
        bundle: Bundle,
        orderNumber: String
    ): ResultState<ResponseBody> {
        // The bundle and orderNumber are handed to a separate block object, together with this
        // repository, which makes the status call.
        return networkCall(
            MitraRepositoryUpdatePaytmStatusClosure2(bundle, this, orderNumber)
        )
    }

    /**
     * The given JSON object is forwarded unchanged as the status body.
     */
    suspend fun updateRazorStatus(jsonObject: JsonObject): ResultState<ResponseBody> {
        return networkCall {
            return@networkCall dataSource.apiService.updateRazorPayStatus(jsonObject)
        }
    }
}
