/*
 * Declares the command operations: fetching the commands for a vehicle and sending a command. Each
 * reports its outcome through an IDataListener callback rather than a return value.
 */
package com.renmebex.app.manager.datasources.interfaces

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.CommandResultModel
import com.renmebex.app.manager.models.GetVehicleCommandModel
import com.renmebex.app.manager.models.SendCommandModel
import com.renmebex.app.manager.models.VehicleCommandModel

interface ICommandsDataSource : IBaseDataSource {
    fun getVehicleCommands(
        data: GetVehicleCommandModel,
        listener: IDataListener<ArrayList<VehicleCommandModel>>
    )

    /**
     * The outcome of the send arrives as a CommandResultModel through the listener.
     */
    fun sendCommand(
        data: SendCommandModel,
        listener: IDataListener<CommandResultModel>
    )
}
