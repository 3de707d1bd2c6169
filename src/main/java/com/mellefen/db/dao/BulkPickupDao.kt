/*
 * Room DAO for bulk pickup that keeps a single hub_detail row, stores or removes pickup orders,
 * and feeds paged order lists, either every row or those matching one keyword across five columns.
 */
package com.mellefen.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.order.OrderDetail

@Dao
interface BulkPickupDao {

    @Insert
    suspend fun insertHubDetail(hubDetail: HubDetail): Long

    @Query("DELETE FROM hub_detail")
    suspend fun deleteHubDetails(): Int

    /**
     * The delete and insert run in one transaction, so afterwards hub_detail holds only the new
     * row; if the insert fails, the old rows come back.
     */
    @Transaction
    suspend fun saveHubDetail(hubDetail: HubDetail): Long {
        deleteHubDetails()
        return insertHubDetail(hubDetail)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePickupOrder(orderDetail: OrderDetail): Long

    @Delete
    suspend fun removePickupOrder(orderDetail: OrderDetail): Int

    @Query("SELECT * FROM hub, pickup_delivery_order " +
            "WHERE hub_user_id =:userId")
    suspend fun getBulkPickUpDetails(userId: Long): HubWithOrderDetail

    /**
     * Each column is compared with LIKE, and no wildcards are added here, so callers pass
     * something like %abc% to get substring matches.
     */
    @Query("SELECT * FROM pickup_delivery_order " +
            "WHERE order_number LIKE :keyword OR " +
            "consignee_name LIKE :keyword OR " +
            "consignor_name LIKE :keyword OR " +
            "pickup_name LIKE :keyword OR " +
            "customer_name LIKE :keyword")
    fun searchPagingOrders(keyword: String): PagingSource<Int, OrderDetail>

    @Query("SELECT * FROM pickup_delivery_order ")
    fun getPagingDetails(): PagingSource<Int, OrderDetail>
}
