/*
 * Dialog for a free-text vehicle command. Send checks the command field, shows a closing notice
 * and dismisses the dialog after a pause. The cancel-last-command box swaps the text input and
 * group option for a cancel notice. Listeners are set before super.show assigns dialog, and they
 * touch it only when clicked.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Command0Dialog(activity: VehicleCommandsActivity) : BaseCommandDialog(activity, R.layout.command_0_dialog) {
    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        val btnSend: Button = view.findViewById(R.id.btnSend)
        val txtCommand: TextView = view.findViewById(R.id.txtCommand)
        val txtCancel: TextView = view.findViewById(R.id.txtCancel)
        val txtCommandLayout: TextInputLayout = view.findViewById(R.id.txtCommandLayout)
        val send2Group: CheckBox = view.findViewById(R.id.send2Group)
        val cancelLastCommand: CheckBox = view.findViewById(R.id.cancelLastCommand)

        btnSend.setOnClickListener {
            when {
                // Whitespace-only text counts as blank; it sets an error on the field and keeps
                // the dialog open.
                txtCommand.text.isBlank() -> txtCommand.error = activity.getString(R.string.empty_text)
                else -> activity.apply {

                    val txtClosing: View = view.findViewById(R.id.txtClosing)
                    txtClosing.visible()

                    // Waits 1500 ms so the closing notice stays visible before the dialog is
                    // dismissed.
                    GlobalScope.launch {
                        delay(1500)
                        dialog.dismiss()
                    }
                }
            }
        }

        cancelLastCommand.setOnClickListener {
            when {
                // Checking hides the command input and the group option and shows the cancel text;
                // unchecking restores them.
                cancelLastCommand.isChecked -> {
                    txtCommandLayout.gone()
                    send2Group.gone()

                    txtCancel.visible()
                }
                else -> {
                    txtCommandLayout.visible()
                    send2Group.visible()

                    txtCancel.gone()
                }
            }
        }

        // Called last because it builds and shows the dialog around the view that was just wired.
        super.show(model, vehicle)
    }
}
