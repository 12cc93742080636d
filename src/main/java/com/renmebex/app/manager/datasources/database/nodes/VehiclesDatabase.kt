/*
 * Keeps vehicle lists in the local store returned by the database's vehicles() accessor. get reads
 * every row on the IO dispatcher, then hands the filled list to the listener on the main
 * dispatcher. save writes in a fire-and-forget coroutine, and clear runs on the caller's thread.
 */
package com.renmebex.app.manager.datasources.database.nodes

import com.renmebex.app.manager.datasources.database.Database
import com.renmebex.app.manager.datasources.database.interfaces.IVehicles
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.VehicleModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class VehiclesDatabase(database: Database) : BaseDatabase(database) {
    private val _db: IVehicles = database.vehicles()

    /**
     * A null listener is allowed: the read still runs, but its result is discarded.
     */
    fun get(listener: IDataListener<ArrayList<VehicleModel>>?) {
        GlobalScope.launch {
            val result = ArrayList<VehicleModel>()

            async(Dispatchers.IO) {
                result.addAll(_db.getAll())

            }.await()

            // The listener is called on the main dispatcher only after the IO read has been
            // awaited, so it receives a fully populated list.
            GlobalScope.launch(Dispatchers.Main) {
                listener?.onDataLoaded(result)
            }
        }
    }

    fun save(list: ArrayList<VehicleModel>) {
        GlobalScope.launch {
            _db.addAll(list)
        }
    }

    fun clear() {
        _db.clear()
    }
}
