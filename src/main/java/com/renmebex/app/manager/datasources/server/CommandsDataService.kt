/*
 * Reads a vehicle's command list with a GET and sends a command with a POST, both routed through
 * BaseDataService, with the reply type taken from a TypeTokens entry.
 */
package com.renmebex.app.manager.datasources.server

import com.renmebex.app.manager.datasources.constants.Endpoints
import com.renmebex.app.manager.datasources.constants.TypeTokens
import com.renmebex.app.manager.datasources.interfaces.ICommandsDataSource
import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.CommandResultModel
import com.renmebex.app.manager.models.GetVehicleCommandModel
import com.renmebex.app.manager.models.SendCommandModel
import com.renmebex.app.manager.models.VehicleCommandModel

import java.util.ArrayList

class CommandsDataService : BaseDataService(), ICommandsDataSource {
    /**
     * vehicleId is appended in its string form without URL encoding, e.g. vehicleId 12 gives
     * "?vehicleId=12"; with no body, the request goes out as a StringRequest.
     */
    override fun getVehicleCommands(
        data: GetVehicleCommandModel,
        listener: IDataListener<ArrayList<VehicleCommandModel>?>?
    ) {
        get(
            Endpoints.GET_VEHICLE_COMMANDS + "?vehicleId=" + data.vehicleId,
            TypeTokens.VEHICLE_COMMANDS, listener
        )
    }

    override fun sendCommand(
        data: SendCommandModel,
        listener: IDataListener<CommandResultModel?>?
    ) {
        // The non-null body makes addToQueue build a JsonRequest, and the reply is read as
        // COMMAND_RESULT.
        post(Endpoints.SEND_COMMAND, data, TypeTokens.COMMAND_RESULT, listener)
    }
}
