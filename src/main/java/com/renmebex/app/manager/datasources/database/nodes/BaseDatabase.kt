/*
 * Base for the table wrappers. clearAll empties users, speeds, vehicles, event counts and
 * notifications, so calling it on any subclass wipes every table.
 */
package com.renmebex.app.manager.datasources.database.nodes

import com.renmebex.app.manager.datasources.database.Database

abstract class BaseDatabase(protected var database: Database) {
    fun clearAll() {
        database.users().clear()
        database.speeds().clear()
        database.vehicles().clear()
        database.eventCounts().clear()
        database.notifications().clear()
    }
}
