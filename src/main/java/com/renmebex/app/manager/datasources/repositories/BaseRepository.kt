package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.database.AppDatabase
import com.renmebex.app.manager.datasources.interfaces.IBaseDataSource

/**
 * @param T Источник данных, к которому привязан репозиторий
 */
abstract class BaseRepository<out T: IBaseDataSource>(protected val dataService: T): IBaseDataSource {

    /**Удаления всех данных из основной базы данных*/
    fun clearDatabase() {
        // Clears only the users node of AppDatabase, whichever repository subclass calls it.
        AppDatabase.users.clearAll()
    }
}
