/*
 * Receives the lifecycle callbacks of a command-send request (before loading, a loaded result, an
 * empty result and two kinds of error) and holds the BaseCommandDialog it was created for. As
 * written, none of the callbacks acts on that dialog or on the data.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs.listeners

import com.renmebex.app.manager.datasources.listeners.interfaces.IDataListener
import com.renmebex.app.manager.models.CommandResultModel
import com.renmebex.app.manager.models.ServerExceptionModel
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.BaseCommandDialog

class SendCommandListener(private val dialog: BaseCommandDialog) :
        IDataListener<CommandResultModel> {

    override fun beforeLoading() {

    }

    override fun onDataLoaded(data: CommandResultModel) {
    }

    override fun onEmptyResult() {

    }

    override fun onError(error: Exception) {

    }

    override fun onError(error: ServerExceptionModel) {

    }
}
