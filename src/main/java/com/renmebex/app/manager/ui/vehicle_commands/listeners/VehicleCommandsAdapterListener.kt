/*
 * Turns a command picked in the commands list into the matching command dialog for the vehicle
 * currently being monitored. The adapter calls onSelected with the chosen model. The listener then
 * reads the vehicle from VehicleMonitorManager, maps the model's GUI type to one of the numbered
 * dialog classes, and shows that dialog over the activity it holds.
 */
package com.renmebex.app.manager.ui.vehicle_commands.listeners

import com.renmebex.app.manager.managers.VehicleMonitorManager
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command0Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command1Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command2Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command3Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command4Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command5Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command6Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command7Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command8Dialog
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.Command9Dialog
import com.renmebex.app.manager.views.commands_list_view.adapters.CommandsAdapter

class VehicleCommandsAdapterListener(private val activity: VehicleCommandsActivity) :
        CommandsAdapter.IListener {

    override fun onSelected(data: VehicleCommandModel) {
        // If no monitor or vehicle is set, the let block is skipped, so the selection is dropped
        // without any dialog or message.
        VehicleMonitorManager.monitor?.vehicle?.let {
            // The GUI type is converted to Int before matching, so a type of 3 opens
            // Command3Dialog. Any value other than 0 to 9 or 255 matches no branch, and nothing
            // opens.
            when (data.guiType.toInt()) {
                0 -> Command0Dialog(activity).show(data, it)
                1 -> Command1Dialog(activity).show(data, it)
                2 -> Command2Dialog(activity).show(data, it)
                3 -> Command3Dialog(activity).show(data, it)
                4 -> Command4Dialog(activity).show(data, it)
                5 -> Command5Dialog(activity).show(data, it)
                6 -> Command6Dialog(activity).show(data, it)
                7 -> Command7Dialog(activity).show(data, it)
                8 -> Command8Dialog(activity).show(data, it)
                9 -> Command9Dialog(activity).show(data, it)
                // GUI type 255 is shown with the same dialog as type 9
                255 -> Command9Dialog(activity).show(data, it)
            }
        }
    }

    /**
     * This screen takes no action on whether the list's published results came out empty.
     */
    override fun onPublishedResults(isEmpty: Boolean) {

    }


}
