/*
 * Resolves a scanned barcode to order details and reports Loading, then one Success or Error,
 * through the callback. It first looks among the view model's scanned orders for one matching the
 * barcode, and if one is found it uses the two flags recorded during matching to choose the
 * outcome. Otherwise it fetches the order from the repository, adds it to the scanned orders and
 * bumps that customer's count. If nothing throws, lastScannedOrder and the scan count are updated
 * after either branch, even when an existing order produced an Error.
 */
package com.mellefen.ui.scan

import android.app.Application
import com.mellefen.application.MyApplication
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.showToast
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class PackageScanViewModelFindOrderDetailsClosure(
    private val callback: (ResultState<OrderDetailResponse>) -> Unit,
    private val viewModel: PackageScanViewModel,
    private val barcode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is reported before any lookup, so the caller sees progress while the repository
        // call suspends.
        callback(ResultState.Loading())
        try {
            // If the Application is not MyApplication, the cast throws and the catch below reports
            // it as an Error.
            val application = viewModel.getApplication<Application>() as MyApplication
            // Both flags are set by the package scan callback while matching the barcode
            val isBarcodeMatches = AtomicReference<Boolean?>(false)
            // Both start false, so a callback that never fires reads as no match and no toast.
            val showToast = AtomicReference<Boolean?>(false)
            val function = PackageScanViewModelFindOrderDetailsPackageScanCallbackClosure1x1(isBarcodeMatches, showToast)
            // Only the first matching scanned order is used.
            val scannedOrderInfo = viewModel.scannedOrders.firstOrNull {
                it.isOrderMatches(barcode)
            }

            if (scannedOrderInfo != null) {
                // A completed order is rejected with code 404 without matching again, so the flags
                // are never read on this path.
                if (scannedOrderInfo.isScanCompleted())
                {
                    callback.invoke(
                        ResultState.Error(
                            ApiServiceException(
                                404,
                                "[${barcode}] - Package already scanned"
                            )
                        )
                    )
                }
                else
                {
                    // The callback built above records its result in the two references, which are
                    // read right after this call.
                    scannedOrderInfo.isBarcodeMatches(barcode, function)
                    // Comparing with true makes a null flag count as false.
                    if (isBarcodeMatches.get() == true) {
                        // A match with the toast flag set counts as newly added; a match without
                        // it is reported as a repeat scan.
                        if (showToast.get() == true) {
                            application.showToast("Added to Package list")
                            callback.invoke(ResultState.Success(scannedOrderInfo))
                        } else {
                            callback.invoke(
                                ResultState.Error(
                                    ApiServiceException(
                                        404,
                                        "[${barcode}] - Package already scanned"
                                    )
                                )
                            )
                        }

                    } else {
                        // A null package list counts as zero. For example, 5 packages with 2
                        // scanned shows "3 packages are left to scan"; scannedPackages must be
                        // non-null here or the !! throws into the catch.
                        val packageCount = scannedOrderInfo.packages?.size ?: 0
                        if (packageCount > 0) {
                            application.showToast("${packageCount - scannedOrderInfo.scannedPackages!!.size} packages are left to scan")
                        } else {
                            application.showToast("[${barcode}] - Package already scanned")
                        }
                        callback.invoke(ResultState.Success(scannedOrderInfo))
                    }
                }
                // Set even when this branch reported an Error.
                viewModel.lastScannedOrder = scannedOrderInfo
            } else {
                val orderDetails = viewModel.dataRepository.getOrderDetails(barcode, viewModel.selectedCustomers.toMutableList())
                orderDetails.isBarcodeMatches(barcode, function)
                viewModel.scannedOrders.add(orderDetails)
                // Counts orders per customerId; a missing key reads as 0, so a customer's first
                // order stores 1.
                viewModel.sparseArray.put(orderDetails.customerId, viewModel.sparseArray.get(orderDetails.customerId, 0) + 1)

                val packageCount = orderDetails.packages?.size ?: 0
                if (packageCount > 0) {
                    application.showToast("${packageCount - orderDetails.scannedPackages!!.size} packages are left to scan")
                } else {
                    application.showToast("$barcode - Added to Package list")
                }
                callback.invoke(ResultState.Success(orderDetails))
                viewModel.lastScannedOrder = orderDetails
            }
            viewModel.updateScanCount()

        } catch (e: Exception) {
            // Repository failures and the !! checks both end here; the barcode is appended so the
            // message names the failed scan.
            val exception = ApiValidationUtil.validateApiException(e)
            exception.errorMessage =
                exception.errorMessage + " - $barcode"
            callback.invoke(ResultState.Error(exception))
        }
    }
}
