/*
 * Shows the dialog for an on/off vehicle command. A radio group chooses the parameter value, 1 for
 * enable and 0 for disable, and the radio labels come from the command model. On Send the button
 * is disabled and hidden, a progress bar and closing text appear, and one SendCommandModel goes to
 * the repository with its reply passed to SendCommandListener. Checking the cancel box switches
 * the operation to 2 and hides the on/off choice. The dialog closes 1.5 seconds after sending,
 * whatever the reply.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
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

class Command2Dialog(activity: VehicleCommandsActivity) :
    BaseCommandDialog(activity, R.layout.command_2_dialog) {

    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        var operation = 1
        // This is the parameter sent with the command. It stays 1 if the user never picks a radio
        // button.
        var paramVal = 1

        val txtDescription = view.findViewById<TextView>(R.id.txtDescription)
        val enableDisable = view.findViewById<RadioGroup>(R.id.enableDisable)
        val btnEnable = view.findViewById<RadioButton>(R.id.btnEnable)
        val btnDisable = view.findViewById<RadioButton>(R.id.btnDisable)
        val btnSend = view.findViewById<Button>(R.id.btnSend)
        val send2Group = view.findViewById<CheckBox>(R.id.send2Group)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val cancelLastCommand = view.findViewById<CheckBox>(R.id.cancelLastCommand)

        // A checked id that matches neither button leaves paramVal unchanged. For example,
        // choosing disable and then enable ends with paramVal 1.
        enableDisable.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btnEnable -> {
                    paramVal = 1
                }
                R.id.btnDisable -> {
                    paramVal = 0
                }
            }
        }

        txtDescription.text = model.helpText.fromHtml()
        // The labels come from onText and offText, so this layout works for any command with two
        // states.
        btnEnable.text = model.onText
        btnDisable.text = model.offText

        if (model.enableSendToGroup)
            send2Group.visible()
        else
            send2Group.gone()

        btnSend.setOnClickListener {
            // The button is disabled and then hidden, so a repeat tap cannot send the command
            // twice while the request is pending.
            btnSend.isEnabled = false

            btnSend.gone()
            progressBar.visible()

            // This view is looked up inside the click handler, so it is found only when Send is
            // actually pressed.
            val txtClosing = view.findViewById<TextView>(R.id.txtClosing)
            txtClosing.visible()

            // paramVal is sent even when operation is 2. It carries whichever radio value was
            // chosen last.
            Repository.commands.sendCommand(
                SendCommandModel(
                    operation,
                    vehicle.id,
                    CurrentUser.getVehicleNodeId(),
                    model.actionCode,
                    paramVal.toString(),
                    vehicle.getOnlineType(),
                    vehicle.getDeviceType(),
                    send2Group.isChecked
                ), SendCommandListener(this)
            )

            // The dialog is dismissed after a fixed 1500 ms, independent of when
            // SendCommandListener hears back.
            GlobalScope.launch {
                delay(1500)
                dialog.dismiss()
            }
        }

        // The on/off group is hidden while cancel is checked and shown again when cancel is
        // unchecked. paramVal keeps its last value across these toggles.
        cancelLastCommand.setOnClickListener {
            if (cancelLastCommand.isChecked) {
                operation = 2
                enableDisable.gone()
                txtCancel.visible()
            } else {
                operation = 1
                txtCancel.gone()
                enableDisable.visible()
            }
        }

        // The base show runs only after all views are set up and all listeners are attached.
        super.show(model, vehicle)
    }
}
