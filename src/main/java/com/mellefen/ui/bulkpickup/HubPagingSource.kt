/*
 * Loads hubs page by page from the hub search API for the Paging library. Each load combines the
 * page number with the driver's operating city, the session's stored location and any optional
 * filters. The response's own next value then becomes the following page key. Any exception is
 * returned as a LoadResult.Error instead of being thrown.
 */
package com.mellefen.ui.bulkpickup

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.mellefen.dao.DataRepository
import com.mellefen.model.order.HubDetail
import com.mellefen.model.user.DriverDetail
import com.mellefen.network.ApiValidationUtil

class HubPagingSource(
    private val dataRepository: DataRepository,
    private val customerId: Long? = null,
    private val mellefenHub: Boolean = false,
    private val keyword: String? = null
) : PagingSource<Int, HubDetail>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

    /**
     * Picks a key near the anchor: a page whose prevKey is 3 gives 4, otherwise a page whose
     * nextKey is 5 gives 4.
     */
    override fun getRefreshKey(state: PagingState<Int, HubDetail>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HubDetail> {
        try {
            val page: Int = params.key ?: STARTING_PAGE_INDEX
            val driverDetail: DriverDetail = dataRepository.getDriverDetails()
            val sessionManager = dataRepository.dataSource.sessionManager
            val locationDetails = sessionManager.locationDetails!!
            val options = mutableMapOf(
                "lat" to locationDetails.mLatitude.toString(),
                "lng" to locationDetails.mLongitude.toString(),
                "city_id" to driverDetail.operatingCityId.toString(),
                "mellefenHub" to mellefenHub.toString(),
                "next" to page.toString(),
            )
            // The name and customer filters are sent only when set, so an empty keyword or a
            // customerId of 0 or less adds no key.
            keyword?.takeIf { it.isNotEmpty() }?.apply {
                options["name"] = this
            }
            customerId?.takeIf { it > 0 }?.apply {
                options["customer_id"] = customerId.toString()
            }
            val searchHubs = dataRepository.dataSource.apiService.getHubs(options)
            // Paging stops when the result is null or empty, or when next is null or not positive.
            // Otherwise next is used as given, so next 3 loads page 3.
            val nextKey = if (searchHubs.result.isNullOrEmpty() || !((searchHubs.next ?: 0) > 0)) {
                null
            } else {
                searchHubs.next
            }

            // Page 4 links back to 3, and page 1 has no previous page.
            return LoadResult.Page(
                data = searchHubs.result ?: emptyList(),
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = nextKey,
            )

        } catch (e: Exception) {
            return LoadResult.Error(ApiValidationUtil.validateApiException(e))
        }
    }

}
