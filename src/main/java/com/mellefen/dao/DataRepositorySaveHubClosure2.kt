/*
 * Stamps the session's user id onto the given hub detail, then saves it through the bulk pickup
 * DAO and returns the DAO's Long.
 */
package com.mellefen.dao

import com.mellefen.model.order.HubDetail

internal class DataRepositorySaveHubClosure2(
        private val hubDetail: HubDetail,
        private val repository: DataRepository
) : suspend () -> Long {

    override suspend fun invoke(): Long {
        hubDetail.userId = repository.dataSource.sessionManager.userId
        return repository.dataSource.appDatabase.bulkPickupDao().saveHubDetail(hubDetail)
    }
}
