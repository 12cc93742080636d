/*
 * Dialog for a vehicle command that takes a text value, can switch that value off, and can instead
 * cancel the last command, then sends the request through the repository. show looks up the views,
 * fills in the help, unit and range text, and attaches the listeners. The cancel checkbox flips a
 * local operation flag between 1 and 2, and the send click reads that flag when it builds the
 * request. After a send, the button is replaced by a progress bar and closing text, and the dialog
 * dismisses itself after a short delay.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton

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

class Command3Dialog(activity: VehicleCommandsActivity) :
    BaseCommandDialog(activity, R.layout.command_3_dialog) {


    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        //<editor-fold defaultstate="collapsed" desc="Define">
        // 1 = set command, 2 = cancel last command
        var operation = 1
        val txtCommand = view.findViewById<EditText>(R.id.txtCommand)
        val btnSend = view.findViewById<Button>(R.id.btnSend)
        val enableDisable = view.findViewById<ToggleButton>(R.id.enableDisable)
        val cancelLastCommand = view.findViewById<CheckBox>(R.id.cancelLastCommand)
        val send2Group = view.findViewById<CheckBox>(R.id.send2Group)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)
        val command3txtLayout = view.findViewById<LinearLayout>(R.id.command3txtLayout)
        val rangeLayout = view.findViewById<LinearLayout>(R.id.rangeLayout)
        val txtUnit = view.findViewById<TextView>(R.id.txtUnit)
        val txtRange = view.findViewById<TextView>(R.id.txtRange)
        val txtDescription = view.findViewById<TextView>(R.id.txtDescription)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        //</editor-fold>
        txtDescription.text = model.helpText.fromHtml()
        // Both the unit and the range text go through the same string_with_branches format
        // resource, with the value as its only argument.
        txtUnit.text = activity.getString(R.string.string_with_branches, CurrentUser.distanceUnit)
        txtRange.text = activity.getString(R.string.string_with_branches, model.cfgRangeText)
        // The send-to-group checkbox only appears when the command model allows it; when hidden
        // and left unchecked, the request carries false.
        send2Group.visibility = if (model.enableSendToGroup) View.VISIBLE else View.GONE

        // With the toggle off, the text layout is hidden and the value sent is "0" instead of the
        // typed text.
        enableDisable.setOnClickListener {
            if (enableDisable.isChecked) visible(command3txtLayout)
            else gone(command3txtLayout)
        }

        btnSend.setOnClickListener {
            // A blank value only blocks sending when not cancelling and the toggle is on. Cancel
            // mode and toggle-off mode send without a check.
            var isOkay = true
            if (!cancelLastCommand.isChecked) {
                if (txtCommand.text.isBlank() && enableDisable.isChecked) {
                    txtCommand.error = activity.getString(R.string.empty_text)
                    isOkay = false
                }
            }
            if (isOkay) {
                // Disabling and hiding the button stops further clicks from sending the same
                // command again.
                btnSend.isEnabled = false
                gone(btnSend)
                //<editor-fold defaultstate="collapsed" desc="Start Closing Timer">
                visible(progressBar)
                val txtClosing = view.findViewById<TextView>(R.id.txtClosing)
                visible(txtClosing)
                //</editor-fold>

                val sendModel = SendCommandModel(
                    operation,
                    vehicle.id,
                    CurrentUser.vehicleNodeId,
                    model.actionCode,
                    if (!enableDisable.isChecked) "0" else txtCommand.text.toString().trim(),
                    vehicle.onlineType,
                    vehicle.deviceType,
                    send2Group.isChecked
                )
                // The listener receives this dialog so the response can be reported back through
                // it.
                Repository.commands.sendCommand(sendModel, SendCommandListener(this))

                // The dialog closes after 1500 ms whether or not the request has answered yet.
                GlobalScope.launch {
                    delay(1500L)
                    dialog.dismiss()
                }
            }
        }

        // Cancel mode hides the input, range and toggle but does not reset them, so the value sent
        // still follows the toggle and any typed text.
        cancelLastCommand.setOnClickListener {
            if (cancelLastCommand.isChecked) {
                gone(command3txtLayout)
                gone(rangeLayout)
                gone(enableDisable)
                visible(txtCancel)
                operation = 2
            } else {
                visible(command3txtLayout)
                visible(rangeLayout)
                visible(enableDisable)
                gone(txtCancel)
                operation = 1
            }
        }

        // The base dialog is shown only after every listener is attached.
        super.show(model, vehicle)
    }
}
