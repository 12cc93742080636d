/*
 * Shows a command dialog that sends free text for one vehicle, or sends a cancel of the last
 * command instead. show() fills the help, unit and range labels and wires the send button and
 * cancel checkbox, then calls BaseCommandDialog.show. Both listeners share the local operation
 * flag: the checkbox sets it and the send handler reads it at click time. A send passes a
 * SendCommandModel and a SendCommandListener bound to this dialog to the repository, then closes
 * the dialog after 1.5 seconds.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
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

class Command6Dialog(activity: VehicleCommandsActivity) : BaseCommandDialog(activity, R.layout.command_6_dialog) {

  override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {

    val txtLayout = view.findViewById<LinearLayout>(R.id.command6txtLayout)
    val txtRangeLayout = view.findViewById<LinearLayout>(R.id.command6rangeLayout)
    val txtUnit = view.findViewById<TextView>(R.id.command6txtUnit)
    val txtRange = view.findViewById<TextView>(R.id.command6txtRange)
    val btnSend = view.findViewById<Button>(R.id.command6btnSend)
    val txtDesc = view.findViewById<TextView>(R.id.command6txtDescription)
    val edtMessage = view.findViewById<EditText>(R.id.command6EditText)
    val chkCancelLast = view.findViewById<CheckBox>(R.id.command6chkCancelLastCommand)
    val chkSendToGroup = view.findViewById<CheckBox>(R.id.command6chkSend2Group)
    val txtCancel = view.findViewById<TextView>(R.id.command6txtCancel)
    val progressBar = view.findViewById<ProgressBar>(R.id.command6_progress)

    // 1 sends the command, 2 cancels the last one
    var operation = 1

    txtDesc.text = fromHtml(model.helpText)
    txtUnit.text = activity.getString(R.string.string_with_branches, CurrentUser.distanceUnit)
    txtRange.text = activity.getString(R.string.string_with_branches, model.cfgRangeText)
    chkSendToGroup.visibility = if (model.enableSendToGroup) View.VISIBLE else View.GONE

    btnSend.setOnClickListener {

      // Text is required only for a real send; with cancel-last checked, a blank box passes and
      // the trimmed, possibly empty text goes out with operation 2.
      var canSend = true
      if (!chkCancelLast.isChecked) {
        if (edtMessage.text.isBlank()) {
          canSend = false
          edtMessage.error = activity.getString(R.string.empty_text)
        }
      }

      if (canSend) {

        // Disabling and hiding the button before the request stops a second tap from sending the
        // command twice.
        btnSend.isEnabled = false

        gone(btnSend)
        visible(progressBar)
        visible(view.findViewById(R.id.command6txtClosing))

        // The blank check uses isBlank, so input of only spaces is rejected, while text such as "
        // 12 " passes and is sent trimmed as "12".
        Repository.commands.sendCommand(
          SendCommandModel(
            operation,
                  vehicle.id,
                  CurrentUser.vehicleNodeId,
                  model.actionCode,
                  edtMessage.text.toString().trim(),
                  vehicle.onlineType,
                  vehicle.deviceType,
                  chkSendToGroup.isChecked),
          SendCommandListener(this))

        // The dialog closes on a fixed 1500 ms timer, whether or not the listener has a result
        // yet.
        GlobalScope.launch {
          delay(1500)
          dialog.dismiss()
        }
      }
    }

    chkCancelLast.setOnClickListener {

      // Cancel mode hides the text input and its range and shows the cancel notice. Unchecking the
      // box restores them.
      if (chkCancelLast.isChecked) {
        gone(txtLayout)
        gone(txtRangeLayout)
        visible(txtCancel)
        operation = 2
      } else {
        visible(txtLayout)
        visible(txtRangeLayout)
        gone(txtCancel)
        operation = 1
      }
    }

    super.show(model, vehicle)
  }
}
