/*
 * Wraps the notifications DAO, with reads and counts filtered by company and username. The
 * single-model add sets the id from the current count, while save and the list add keep whatever
 * ids the models already carry.
 */
package com.renmebex.app.manager.datasources.database.nodes

import com.renmebex.app.manager.datasources.database.Database
import com.renmebex.app.manager.datasources.database.interfaces.INotifications
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.NotificationModel

class NotificationsDatabase(database: Database) : BaseDatabase(database) {
    private val _db: INotifications = database.notifications()

    fun save(model: NotificationModel) {
        _db.add(model)
    }

    fun get(company: String, username: String): ArrayList<NotificationModel> {
        return _db.getAll(company, username).toCollection(ArrayList())
    }

    fun count(company: String, username: String): Int = _db.count(company, username)

    fun delete(id: Int) {
        _db.delete(id)
    }

    fun add(models: List<NotificationModel>) {
        _db.addAll(models)
    }

    fun add(model: NotificationModel) {
        // For example, with 3 stored notifications for the current AppSettings company and
        // username, the new model gets id 4.
        model.id = count(AppSettings.company, AppSettings.username) + 1
        _db.add(model)
    }

    fun clearNotifications() {
        _db.clear()
    }
}
