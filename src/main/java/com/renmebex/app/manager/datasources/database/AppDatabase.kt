/*
 * Builds one Room database file named assets_db and hands it to three wrapper objects held as
 * global properties. Call init once with a context before reading users, vehicles or
 * notifications, because lateinit properties throw if read earlier. Migrations 15 to 16 and 16 to
 * 17 upgrade older files in place, and main-thread queries are allowed so the wrappers can call
 * DAOs synchronously.
 */
package com.renmebex.app.manager.datasources.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renmebex.app.manager.datasources.database.migrations.Migration_15_16
import com.renmebex.app.manager.datasources.database.migrations.Migration_16_17
import com.renmebex.app.manager.datasources.database.nodes.NotificationsDatabase
import com.renmebex.app.manager.datasources.database.nodes.UserDatabase
import com.renmebex.app.manager.datasources.database.nodes.VehiclesDatabase

class AppDatabase {
    companion object {
        lateinit var users: UserDatabase
        lateinit var vehicles: VehiclesDatabase
        lateinit var notifications: NotificationsDatabase

        fun init(context: Context) {
            val db = Room.databaseBuilder(
                context,
                Database::class.java, "assets_db"
            )
                .allowMainThreadQueries()
                .addMigrations(Migration_15_16)
                .addMigrations(Migration_16_17)
                .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                .build() as Database

            // All three wrappers share this one db instance, so they read and write the same
            // tables.
            users = UserDatabase(db)
            vehicles = VehiclesDatabase(db)
            notifications = NotificationsDatabase(db)
        }
    }
}
