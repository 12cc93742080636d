/*
 * Shows a command dialog with no value input. Its only logic is the cancel checkbox: when checked,
 * it hides the send-to-group checkbox and shows the cancel notice, and unchecking reverses this.
 * The rest is done by BaseCommandDialog.show.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.widget.CheckBox
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible

class Command8Dialog(activity: VehicleCommandsActivity) : BaseCommandDialog(activity, R.layout.command_8_dialog) {

  override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {

    val txtCancel = view.findViewById<TextView>(R.id.command8txtCancel)
    val chkSend2Group = view.findViewById<CheckBox>(R.id.command8chkSend2Group)
    val chkCancelLast = view.findViewById<CheckBox>(R.id.command8chkCancelLastCommand)

    // This override adds no send handler and no operation flag of its own. It only swaps which
    // views are visible.
    chkCancelLast.setOnClickListener {
      if (chkCancelLast.isChecked) {
        chkSend2Group.gone()
        txtCancel.visible()
      } else {
        chkSend2Group.visible()
        txtCancel.gone()
      }
    }
    super.show(model, vehicle)
  }
}
