/*
 * Returns the delivery options for an order status, using the session manager's saved list while
 * its sync time is fresh, and otherwise fetching from the API and refreshing both saved entries.
 */
package com.mellefen.dao

class DataRepositoryGetDeliveryOptionsClosure2(private val orderStatus:String,private val repository: DataRepository,private val orderId:Long) :
    suspend () -> List<String> {
    override suspend fun invoke():List<String>{
        // Both keys use the lowercased status, so "Picked" gives delivery_options_picked and
        // do_sync_time_picked, and orders that share a status share one saved list.
        val key = "delivery_options_" + orderStatus.lowercase()
        val keySyncTime = "do_sync_time_" + orderStatus.lowercase()
        // Serve the cached list while the last sync is still fresh
        if (!repository.dataSource.sessionManager.isUpdatedTimeExpired(keySyncTime,
                120)
        ) {
            val savedList = repository.dataSource.sessionManager.getSavedStringList(key)
            // A null or empty saved list falls through to the network fetch.
            if (!savedList.isNullOrEmpty()) {
                return savedList.toList()
            }
        }

        val requestMap = HashMap<String,String>().apply {
            put("order_id",orderId.toString())
            put("order_status",orderStatus)
        }
        val options = repository.dataSource.apiService.getDeliveryOptions(requestMap)
        repository.dataSource.sessionManager.saveUpdatedTimeInMillis(keySyncTime)
        repository.dataSource.sessionManager.saveStringList(key,options)
        return options

    }
}
