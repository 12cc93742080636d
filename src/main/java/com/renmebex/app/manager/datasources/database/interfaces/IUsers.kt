/*
 * Room access to the stored user, where get returns at most one row, or null when the table is
 * empty.
 */
package com.renmebex.app.manager.datasources.database.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renmebex.app.manager.models.UserModel

@Dao
interface IUsers {
    @Query("DELETE FROM UserModel")
    fun clear()

    @Query("SELECT * FROM UserModel LIMIT 1")
    fun get(): UserModel?

    @Insert
    fun add(model: UserModel)
}
