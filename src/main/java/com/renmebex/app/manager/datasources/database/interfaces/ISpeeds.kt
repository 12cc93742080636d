/*
 * Room access to per-vehicle speed records: it empties the table, bulk-inserts with replace on key
 * conflict, and looks rows up by vehicle_id, giving an empty list when none match.
 */
package com.renmebex.app.manager.datasources.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renmebex.app.manager.models.VehicleSpeedModel

@Dao
interface ISpeeds {
    @Query("DELETE FROM VehicleSpeedModel")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(speeds: List<VehicleSpeedModel>)

    @Query("SELECT * FROM VehicleSpeedModel WHERE vehicle_id = :vehicleId")
    fun getByVehicleId(vehicleId: Int): List<VehicleSpeedModel>
}
