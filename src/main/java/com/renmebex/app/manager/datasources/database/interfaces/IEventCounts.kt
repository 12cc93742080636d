/*
 * Room access to per-vehicle event counts: it reads one vehicle's rows, empties the table, and
 * bulk-inserts rows, where a row whose key matches a stored one replaces it.
 */
package com.renmebex.app.manager.datasources.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renmebex.app.manager.models.EventsCountModel

@Dao
interface IEventCounts {
    @Query("SELECT * FROM EventsCountModel WHERE vehicle_id = :vehicleId")
    fun getEventsCount(vehicleId: Int): List<EventsCountModel>

    @Query("DELETE FROM EventsCountModel")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addEventsCount(events: List<EventsCountModel>)
}
