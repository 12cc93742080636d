/*
 * Stores notifications locally through AppDatabase.notifications, although it still extends
 * BaseRepository with a NotificationsDataService. Reads and counts are filtered by company and
 * username. Writes add, save or delete records directly in that node.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.database.AppDatabase
import com.renmebex.app.manager.datasources.database.nodes.NotificationsDatabase
import com.renmebex.app.manager.datasources.interfaces.INotificationsDataSource
import com.renmebex.app.manager.datasources.server.NotificationsDataService
import com.renmebex.app.manager.models.NotificationModel
import java.util.ArrayList

class NotificationsRepository: BaseRepository<INotificationsDataSource>(
    NotificationsDataService()
), INotificationsDataSource {

    /**
     * Resolved once when the repository is created, and every local method here uses this node.
     */
    private val database: NotificationsDatabase = AppDatabase.notifications

    fun save(model: NotificationModel) {
        database.save(model)
    }

    fun getAll(company: String, username: String): ArrayList<NotificationModel> {
        return database.get(company, username)
    }

    fun count(company: String, username: String): Int {
        return database.count(company, username)
    }

    fun delete(id: Int) {
        database.delete(id)
    }

    /**
     * A List argument resolves to this overload, while an ArrayList argument picks the more
     * specific overload below. Both pass to database.add.
     */
    fun addAll(models: List<NotificationModel>){
        database.add(models)
    }

    fun add(model: NotificationModel){
        database.add(model)
    }

    fun addAll(list: ArrayList<NotificationModel>) {
        database.add(list)
    }

    /**
     * Empties only notifications, whereas the inherited clearDatabase clears the users node.
     */
    fun clear() {
        database.clearNotifications()
    }
}
