/*
 * Collects three whole-number inputs and an on/off toggle, packs them into a comma-separated
 * payload, and sends it through Repository.commands.sendCommand. It can instead send a
 * cancel-last-command request. show looks up views from the base dialog's layout, sets up clamping
 * listeners and the button handlers, and then calls the base show. A local command value, shared
 * by the cancel checkbox and the send handler, picks code 1 or 2. After a send, a coroutine closes
 * the dialog 1.5 seconds later.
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
import com.renmebex.app.manager.utils.afterTextChanged
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Command4Dialog(activity: VehicleCommandsActivity) :
        BaseCommandDialog(activity, R.layout.command_4_dialog) {

    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        val editText1 = view.findViewById<View>(R.id.command4EditText1) as EditText
        val editText2 = view.findViewById<View>(R.id.command4EditText2) as EditText
        val editText3 = view.findViewById<View>(R.id.command4EditText3) as EditText
        val txtUnit3 = view.findViewById<View>(R.id.command4txtUnit3) as TextView
        val btnSend = view.findViewById<View>(R.id.command4btnSend) as Button
        val enableDisable = view.findViewById<ToggleButton>(R.id.enableDisable)
        val layoutInputs = view.findViewById<LinearLayout>(R.id.command4layoutInputs)
        val chkCancelLastCommand = view.findViewById<CheckBox>(R.id.command4chkCancelLastCommand)
        val chkSend2Group = view.findViewById<CheckBox>(R.id.command4chkSend2Group)
        val txtCancel = view.findViewById<TextView>(R.id.command4txtCancel)
        val progressBar = view.findViewById<ProgressBar>(R.id.command4_progress)

        // The unit label is filled with the user's distance unit, the same unit the send handler
        // uses to choose the metre conversion.
        txtUnit3.text = activity.getString(R.string.string_with_branches, CurrentUser.getDistanceUnit())

        enableDisable.isChecked = true

        // Keeps field 1 between 1 and 6000, and empty text becomes "1". Typing 7000 is replaced by
        // "6000" and selected, so the next keystroke overwrites it. The rewritten value is in
        // range, so the listener that fires again makes no further change.
        editText1.afterTextChanged {
            if (it.isEmpty()) {
                editText1.setText("1")
            } else {
                if (it.toInt() < 1) {
                    editText1.setText("1")
                    editText1.selectAll()
                } else if (it.toInt() > 6000) {
                    editText1.setText("6000")
                    editText1.selectAll()
                }
            }
        }

        // Keeps field 2 between 3 and 6000. Its lower bound is 3, not 1.
        editText2.afterTextChanged {
            if (it.isEmpty()) {
                editText2.setText("3")
            } else {
                if (it.toInt() < 3) {
                    editText2.setText("3")
                    editText2.selectAll()
                } else if (it.toInt() > 6000) {
                    editText2.setText("6000")
                    editText2.selectAll()
                }
            }
        }

        // Keeps field 3 between 1 and 1000. Unlike fields 1 and 2, it also selects the text when
        // an empty field is reset.
        editText3.afterTextChanged {
            if (it.isEmpty()) {
                editText3.setText("1")
                editText3.selectAll()
            } else {
                if (it.toInt() < 1) {
                    editText3.setText("1")
                    editText3.selectAll()
                } else if (it.toInt() > 1000) {
                    editText3.setText("1000")
                    editText3.selectAll()
                }
            }
        }

        // Turning the toggle off only hides the inputs. Their values stay and are still parsed and
        // sent.
        enableDisable.setOnClickListener {
            if (enableDisable.isChecked) {
                visible(layoutInputs)
            } else {
                gone(layoutInputs)
            }
        }

        // 1 = send the command, 2 = cancel the last command
        var command = 1
        btnSend.setOnClickListener {
            val text1 = editText1.text
            val text2 = editText2.text
            val text3 = editText3.text

            var ok = true
            // Blank checks run only while the toggle is on. Any blank field shows an error and
            // stops the send.
            if (enableDisable.isChecked) {
                if (text1.isBlank()) {
                    editText1.error = activity.getString(R.string.empty_text)
                    ok = false
                }

                if (text2.isBlank()) {
                    editText2.error = activity.getString(R.string.empty_text)
                    ok = false
                }

                if (text3.isBlank()) {
                    editText3.error = activity.getString(R.string.empty_text)
                    ok = false
                }
            }

            if (ok) {
                // The send button is hidden and the progress bar shown, so the command cannot be
                // sent twice while the dialog is still open.
                gone(btnSend)
                visible(progressBar)

                val enableDisableVal = if (enableDisable.isChecked) 1 else 0
                // Fields 1 and 2 are multiplied by 60, so 5 gives 300.
                val travel = text1.toString().toInt() * 60
                val stop = text2.toString().toInt() * 60
                // Distance in metres; miles are converted
                val distance =
                        if (CurrentUser.getDistanceUnit().contains("km", true))
                            text3.toString().toInt() * 1000
                        else
                            Math.ceil(text3.toString().toInt() * 1000 * 1.609344)
                                    .toInt()

                // With a km unit, inputs 5, 3 and 2 and the toggle on give "300,2000,1,180". With
                // any other unit, 2 becomes ceil(3218.688) = 3219.
                val data = "$travel,${distance},${enableDisableVal},${stop}"

                // The request carries the command code (1 or 2), the vehicle and node ids, the
                // model's action code and the group flag. SendCommandListener receives this
                // dialog.
                Repository.commands.sendCommand(
                        SendCommandModel(
                                command,
                                vehicle.id,
                                CurrentUser.getVehicleNodeId(),
                                model.actionCode,
                                data,
                                vehicle.onlineType,
                                vehicle.deviceType,
                                chkSend2Group.isChecked
                        ),
                        SendCommandListener(this)
                )

                // The dialog closes after a fixed 1.5 s delay, whether or not the send has
                // finished.
                GlobalScope.launch {
                    delay(1_500)
                    dialog.dismiss()
                }
            }
        }

        // Ticking swaps the inputs for the cancel text and sets code 2. The hidden toggle keeps
        // its checked state, so validation and the payload flag still follow it.
        chkCancelLastCommand.setOnClickListener {
            command = if (chkCancelLastCommand.isChecked) {
                gone(enableDisable)
                gone(layoutInputs)
                visible(txtCancel)

                2
            } else {
                visible(enableDisable)
                visible(layoutInputs)
                gone(txtCancel)

                1
            }
        }

        // The base show is called last, after all views and listeners are set up.
        super.show(model, vehicle)
    }
}
