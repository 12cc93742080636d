/*
 * Forwards vehicle command work to CommandsDataService. Callers can fetch the commands for a
 * vehicle or send one, and each result is reported through the caller's IDataListener.
 */
package com.renmebex.app.manager.datasources.repositories

import com.renmebex.app.manager.datasources.interfaces.ICommandsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.datasources.server.CommandsDataService
import com.renmebex.app.manager.models.CommandResultModel
import com.renmebex.app.manager.models.GetVehicleCommandModel
import com.renmebex.app.manager.models.SendCommandModel
import com.renmebex.app.manager.models.VehicleCommandModel
import java.util.ArrayList

class CommandsRepository: BaseRepository<ICommandsDataSource>(
    CommandsDataService()
), ICommandsDataSource {

    /**
     * Commands come back as ArrayList<VehicleCommandModel>, and the repository does no filtering
     * or caching.
     */
    override fun getVehicleCommands(data: GetVehicleCommandModel, listener: IDataListener<ArrayList<VehicleCommandModel>>?) {
        dataService.getVehicleCommands(data, listener)
    }

    /**
     * Nothing is stored locally, so the command result only reaches the listener.
     */
    override fun sendCommand(data: SendCommandModel, listener: IDataListener<CommandResultModel>?) {
        dataService.sendCommand(data, listener)
    }
}
