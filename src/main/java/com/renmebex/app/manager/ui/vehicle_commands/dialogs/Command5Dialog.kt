/*
 * Shows a dialog that sets a vehicle's tracking intervals: two time intervals, a distance and a
 * tracking interval, each held to a range as the user types. An on/off toggle shows or hides the
 * inputs and becomes the state field. A cancel-last-command checkbox hides them and switches the
 * operation code from 1 to 2. On send, blank fields are reported; otherwise the values are turned
 * into seconds and metres, joined into one comma-separated string and passed to
 * Repository.commands.sendCommand, and the dialog closes 1.5 seconds later.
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

import kotlin.math.ceil

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BaseCommandDialog inflates R.layout.command_5_dialog and supplies the view, activity and dialog
 * that show reads.
 */
class Command5Dialog(activity: VehicleCommandsActivity) :
    BaseCommandDialog(activity, R.layout.command_5_dialog) {

    /**
     * The opt-in is required because GlobalScope, used below to delay the dismiss, is marked as a
     * delicate API.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {

        val timeIntervalMoving = view.findViewById<EditText>(R.id.command5EditText1)
        val timeIntervalStanding = view.findViewById<EditText>(R.id.command5EditText2)
        val distanceInterval = view.findViewById<EditText>(R.id.command5EditText3)
        val trackingInterval = view.findViewById<EditText>(R.id.command5EditText4)
        val unitText = view.findViewById<TextView>(R.id.command5txtUnit3)
        val btnSend = view.findViewById<Button>(R.id.command5btnSend)
        val enableDisable = view.findViewById<ToggleButton>(R.id.command5enabledisable)
        val layoutInputs = view.findViewById<LinearLayout>(R.id.command5layoutInputs)
        val cancelLastCommand = view.findViewById<CheckBox>(R.id.command5chkCancelLastCommand)
        val send2Group = view.findViewById<CheckBox>(R.id.command5chkSend2Group)
        val txtCancel = view.findViewById<TextView>(R.id.command5txtCancel)
        val progress = view.findViewById<ProgressBar>(R.id.command5_progress)

        // The same CurrentUser.distanceUnit also decides, at send time, whether distance is
        // converted from km or from miles.
        unitText.text = activity.getString(R.string.string_with_branches, CurrentUser.distanceUnit)
        // The toggle starts checked, so the inputs are shown and the state sent is "1" unless the
        // user switches it off.
        enableDisable.isChecked = true

        // The moving interval is held to 1..6000 minutes, and an empty field becomes "1". For
        // example, 7500 is replaced by 6000 and selected, so the next keystroke overwrites it.
        timeIntervalMoving.afterTextChanged {
            if (it.isEmpty()) {
                timeIntervalMoving.setText("1")
            } else {
                if (it.toInt() < 1) {
                    timeIntervalMoving.setText("1")
                    timeIntervalMoving.selectAll()
                }
                if (it.toInt() > 6000) {
                    timeIntervalMoving.setText("6000")
                    timeIntervalMoving.selectAll()
                }
            }
        }

        // Values below 5 are raised to 5 and values above 6000 are lowered to 6000, while an empty
        // field is set to "3".
        timeIntervalStanding.afterTextChanged {
            if (it.isEmpty()) {
                timeIntervalStanding.setText("3")
            } else {
                if (it.toInt() < 5) {
                    timeIntervalStanding.setText("5")
                    timeIntervalStanding.selectAll()
                }
                if (it.toInt() > 6000) {
                    timeIntervalStanding.setText("6000")
                    timeIntervalStanding.selectAll()
                }
            }
        }

        // Distance is held to 1..1000 in the user's unit, before conversion to metres. In miles, 2
        // becomes ceil(2 * 1000 * 1.609344) = 3219 metres.
        distanceInterval.afterTextChanged {
            if (it.isEmpty()) {
                distanceInterval.setText("1")
                distanceInterval.selectAll()
            } else {
                if (it.toInt() < 1) {
                    distanceInterval.setText("1")
                    distanceInterval.selectAll()
                }
                if (it.toInt() > 1000) {
                    distanceInterval.setText("1000")
                    distanceInterval.selectAll()
                }
            }
        }

        // The tracking interval is held to 1..200 minutes, so at most 12000 seconds is sent.
        trackingInterval.afterTextChanged {
            if (it.isEmpty()) {
                trackingInterval.setText("1")
                trackingInterval.selectAll()
            } else {
                if (it.toInt() < 1) {
                    trackingInterval.setText("1")
                    trackingInterval.selectAll()
                }
                if (it.toInt() > 200) {
                    trackingInterval.setText("200")
                    trackingInterval.selectAll()
                }
            }
        }

        // Only visibility changes here. The checked state is read again at send time, both to
        // decide whether to validate and to build the state field.
        enableDisable.setOnClickListener {
            if (enableDisable.isChecked)
                visible(layoutInputs)
            else
                gone(layoutInputs)
        }

        // Operation code for SendCommandModel, switched by the cancel checkbox. The send lambda
        // reads it when clicked, so the latest value is sent.
        var operation = 1

        btnSend.setOnClickListener {
            // Every blank field is checked instead of stopping at the first one, so all empty
            // inputs show an error together. When the toggle is off, no field is checked.
            var boolIf = true
            if (enableDisable.isChecked) {
                if (timeIntervalMoving.text.isBlank()) {
                    boolIf = false
                    timeIntervalMoving.error = activity.getString(R.string.empty_text)
                }
                if (timeIntervalStanding.text.isBlank()) {
                    boolIf = false
                    timeIntervalStanding.error = activity.getString(R.string.empty_text)
                }
                if (distanceInterval.text.isBlank()) {
                    boolIf = false
                    distanceInterval.error = activity.getString(R.string.empty_text)
                }
                if (trackingInterval.text.isBlank()) {
                    boolIf = false
                    trackingInterval.error = activity.getString(R.string.empty_text)
                }
            }

            if (boolIf) {
                // The button is hidden while the request is pending so it cannot be tapped again.
                gone(btnSend)
                visible(progress)
                val state = if (enableDisable.isChecked) "1" else "0"

                // Minutes entered by the user are sent as seconds
                val trackingIntervalSecond = trackingInterval.text.toString().toInt() * 60
                val timeIntervalMovingSecond = timeIntervalMoving.text.toString().toInt() * 60
                val timeIntervalStandingSecond = timeIntervalStanding.text.toString().toInt() * 60


                // Distance is sent in metres, converted from km or miles
                val string = (if (CurrentUser.distanceUnit.contains("km", true))
                    distanceInterval.text.toString().toInt() * 1000
                else ceil((distanceInterval.text.toString().toInt() * 1000 * 1.609344)).toInt()
                        ).toString()

                // Parameter order is moving seconds, distance metres, state, standing seconds,
                // tracking seconds. For example, moving 2, distance 3 km, on, standing 5 and
                // tracking 1 give "120,3000,1,300,60". The fields are parsed even when the toggle
                // is off or a cancel is sent.
                Repository.commands.sendCommand(
                    SendCommandModel(
                        operation,
                        vehicle.id,
                        CurrentUser.vehicleNodeId,
                        model.actionCode,
                        "$timeIntervalMovingSecond,$string,$state,$timeIntervalStandingSecond,$trackingIntervalSecond".trim(),
                        vehicle.onlineType,
                        vehicle.deviceType,
                        send2Group.isChecked
                    ),
                    SendCommandListener(this)
                )
                // Closes the dialog after a fixed 1500 ms delay, without waiting for
                // SendCommandListener to report.
                GlobalScope.launch {
                    delay(1500)
                    dialog.dismiss()
                }
            }

        }

        // Checking the box hides the toggle and inputs, shows the cancel text and sets operation
        // 2. Unchecking restores them and sets operation 1.
        cancelLastCommand.setOnClickListener {
            if (cancelLastCommand.isChecked) {
                gone(enableDisable)
                gone(layoutInputs)
                visible(txtCancel)
                operation = 2
            } else {
                visible(enableDisable)
                visible(layoutInputs)
                gone(txtCancel)
                operation = 1
            }
        }

        // The base show runs last, after every listener above is attached.
        super.show(model, vehicle)
    }

}
