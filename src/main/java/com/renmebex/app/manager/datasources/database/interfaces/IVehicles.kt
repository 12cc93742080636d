/*
 * Room access to vehicles, one by id or all at once. Both inserts use Room's default abort
 * strategy, so a conflicting key throws instead of overwriting.
 */
package com.renmebex.app.manager.datasources.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renmebex.app.manager.models.VehicleModel

@Dao
interface IVehicles {
    @Query("DELETE FROM VehicleModel")
    fun clear()

    @Query("SELECT * FROM VehicleModel WHERE id = :id")
    fun get(id: Int): VehicleModel?

    @Query("SELECT * FROM VehicleModel")
    fun getAll(): List<VehicleModel>

    @Insert
    fun add(model: VehicleModel)

    @Insert
    fun addAll(vehicles: List<VehicleModel>)
}
