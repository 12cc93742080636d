/*
 * Shows the dialog for a vehicle command that has no value for the user to choose. It fills in the
 * help text and shows the send-to-group box only when the command allows it. On Send it builds one
 * SendCommandModel whose parameter is always "1" and hands the reply to SendCommandListener. The
 * cancel checkbox only changes the operation code carried by that request. The dialog closes 1.5
 * seconds after sending, without waiting for the reply.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.SendCommandModel
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.listeners.SendCommandListener
import com.renmebex.app.manager.utils.fromHtml
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Command1Dialog(activity: VehicleCommandsActivity) :
    BaseCommandDialog(activity, R.layout.command_1_dialog) {

    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        // This value is read only when Send is clicked, so the cancel checkbox's last state
        // decides it: 1 by default and 2 while the box is checked.
        var operation = 1
        val btnSend = view.findViewById<Button>(R.id.btnSend)
        val send2Group = view.findViewById<CheckBox>(R.id.send2Group)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)
        val progressBar = view.findViewById<ProgressBar>(R.id.command1_progress)

        val txtDescription = view.findViewById<TextView>(R.id.txtDescription)
        val cancelLastCommand = view.findViewById<CheckBox>(R.id.cancelLastCommand)

        txtDescription.text = model.helpText.fromHtml()

        // When the command does not allow group sending, the box is hidden and cannot be toggled,
        // so its checked state stays as the layout set it.
        if (model.enableSendToGroup)
            send2Group.visible()
        else
            send2Group.gone()



        btnSend.setOnClickListener {
            // Hiding the button before the request goes out stops a second tap from sending the
            // command again.
            btnSend.gone()
            progressBar.visible()

            Repository.commands.sendCommand(
                SendCommandModel(
                    operation,
                    vehicle.id,
                    CurrentUser.getVehicleNodeId(),
                    model.actionCode,
                    "1",
                    vehicle.getOnlineType(),
                    vehicle.getDeviceType(),
                    send2Group.isChecked
                ), SendCommandListener(this)
            )

            // The dialog is dismissed after a fixed 1500 ms, whether or not the listener has been
            // called back yet.
            GlobalScope.launch {
                delay(1500)
                dialog.dismiss()
            }
        }

        cancelLastCommand.setOnClickListener {
            if (cancelLastCommand.isChecked) {
                txtCancel.visible()
                operation = 2
            } else {
                txtCancel.gone()
                operation = 1
            }
        }

        // The base show runs only after every view is filled and every listener is attached.
        super.show(model, vehicle)
    }
}
