/*
 * Wraps the user DAO so that one user row is kept and loaded asynchronously. login reads on the IO
 * dispatcher, then switches to the main thread to report either the user or an empty result to the
 * listener.
 */
package com.renmebex.app.manager.datasources.database.nodes

import com.renmebex.app.manager.datasources.database.Database
import com.renmebex.app.manager.datasources.database.interfaces.IUsers
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class UserDatabase(database: Database) : BaseDatabase(database) {

    internal val _db: IUsers = database.users()

    fun login(listener: IDataListener<UserModel>?) {
        GlobalScope.launch {
            val user = async(Dispatchers.IO) { _db.get() }.await()
            GlobalScope.launch(Dispatchers.Main) {
                when {
                    // With a null listener the read still runs, but nothing is reported.
                    user != null -> listener?.onDataLoaded(user)
                    else -> listener?.onEmptyResult()
                }
            }
        }
    }

    fun save(model: UserModel) {
        // Clearing first leaves only the new row, which the LIMIT 1 read then returns.
        _db.clear()
        _db.add(model)
    }

    fun clear() {
        _db.clear()
    }
}
