/*
 * Shows a command dialog that sends a region number from 1 to 4 together with an on/off state, or
 * sends a cancel of the last command instead. show() sets up the picker and labels and wires three
 * listeners, then calls BaseCommandDialog.show. The toggle shows or hides the region inputs. The
 * cancel checkbox hides the inputs and the toggle and sets the shared operation flag. The send
 * handler builds the message from the picker and toggle, passes it to the repository with a
 * SendCommandListener for this dialog, and closes the dialog after 1.5 seconds.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.NumberPicker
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
import com.renmebex.app.manager.utils.toInt
import com.renmebex.app.manager.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Command7Dialog(activity: VehicleCommandsActivity) : BaseCommandDialog(activity, R.layout.command_7_dialog) {

  override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {

    val npRegion = view.findViewById<NumberPicker>(R.id.command7np)
    val btnSend = view.findViewById<Button>(R.id.command7btnSend)
    val btnEnDis = view.findViewById<ToggleButton>(R.id.command7enabledisable)
    val chkCancelLast = view.findViewById<CheckBox>(R.id.command7chkCancelLastCommand)
    val chkSendToGroup = view.findViewById<CheckBox>(R.id.command7chkSend2Group)
    val txtCancel = view.findViewById<TextView>(R.id.command7txtCancel)
    val txtLayout = view.findViewById<LinearLayout>(R.id.command7txtLayout)
    val txtRangeLayout = view.findViewById<LinearLayout>(R.id.command7rangeLayout)
    val txtRange = view.findViewById<TextView>(R.id.command7txtRange)
    val txtDesc = view.findViewById<TextView>(R.id.command7txtDescription)
    val progressBar = view.findViewById<ProgressBar>(R.id.command7_progress)

    // 1 sends the command, 2 cancels the last one
    var operation = 1

    txtDesc.text = fromHtml(model.helpText)
    // The picker wraps, so scrolling past 4 returns to 1. Its bounds match the "1 - 4" fallback
    // range text below.
    npRegion.minValue = 1
    npRegion.maxValue = 4
    npRegion.wrapSelectorWheel = true
    // A configured range that is blank after trimming, such as "  ", falls back to "1 - 4";
    // otherwise the trimmed text is shown.
    txtRange.text = activity.getString(R.string.string_with_branches, if (model.cfgRangeText.trim().isNotEmpty()) model.cfgRangeText.trim() else "1 - 4")
    chkSendToGroup.visibility = if (model.enableSendToGroup) View.VISIBLE else View.GONE

    btnEnDis.setOnClickListener {
      if (btnEnDis.isChecked) {
        visible(txtLayout)
        visible(txtRangeLayout)
      } else {
        gone(txtLayout)
        gone(txtRangeLayout)
      }
    }

    // This handler does no validation, because the picker always holds a value from 1 to 4. It
    // sends even in cancel mode, with operation 2.
    btnSend.setOnClickListener {
      btnSend.isEnabled = false

      gone(btnSend)
      visible(progressBar)
      visible(view.findViewById(R.id.command7txtClosing))

      Repository.commands.sendCommand(
        SendCommandModel(
            operation,
                vehicle.id,
                CurrentUser.vehicleNodeId,
                model.actionCode,
                "${npRegion.value},${toInt(btnEnDis.isChecked)}",
                vehicle.onlineType,
                vehicle.deviceType,
                chkSendToGroup.isChecked),
        SendCommandListener(this))

      // The dialog closes on a fixed 1500 ms timer, whether or not the listener has a result yet.
      GlobalScope.launch {
        delay(1500)
        dialog.dismiss()
      }
    }

    chkCancelLast.setOnClickListener {

      if (chkCancelLast.isChecked) {
        gone(txtLayout)
        gone(txtRangeLayout)
        gone(btnEnDis)
        visible(txtCancel)
        operation = 2
      } else {
        visible(txtLayout)
        visible(txtRangeLayout)
        visible(btnEnDis)
        gone(txtCancel)
        operation = 1
      }
    }

    super.show(model, vehicle)
  }
}
