/*
 * Stores and reads back the full state and city lists; the inserts use Room's default abort
 * strategy, so a duplicate key fails the whole call.
 */
package com.mellefen.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mellefen.model.user.City
import com.mellefen.model.user.State

@Dao
interface CacheDao {

    @Insert
    suspend fun insertStates(states: Array<State>)

    @Insert
    suspend fun insertCities(cities: Array<City>)

    @Query("SELECT * FROM state")
    suspend fun getStates(): List<State>

    @Query("SELECT * FROM city")
    suspend fun getCities(): List<City>
}
