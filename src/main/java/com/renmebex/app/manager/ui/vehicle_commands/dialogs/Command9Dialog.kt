/*
 * Shows a command dialog whose value is either typed directly or picked from a driver autocomplete
 * list, then sends it to the vehicle through the repository. show wires the listeners, lets
 * setAction decide which input is visible and which driver field the adapter fills in, starts
 * loading drivers into the adapter, and then defers to the base dialog. The local operation
 * variable is shared by the cancel checkbox listener and the send button, so the operation sent is
 * whatever the checkbox last set.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.renmebex.app.manager.R
import com.renmebex.app.manager.listeners.BaseActivityDataListener
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.managers.Repository
import com.renmebex.app.manager.models.DriverModel
import com.renmebex.app.manager.models.SendCommandModel
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import com.renmebex.app.manager.ui.vehicle_commands.adapters.DriversAutoCompleteAdapter
import com.renmebex.app.manager.ui.vehicle_commands.dialogs.listeners.SendCommandListener
import com.renmebex.app.manager.utils.afterTextChanged
import com.renmebex.app.manager.utils.fromHtml
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.visible
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Command9Dialog(activity: VehicleCommandsActivity) :
        BaseCommandDialog(activity, R.layout.command_9_dialog) {

    /**
     * Starts empty and is filled later by driversListener once loadDrivers in show delivers its
     * data.
     */
    val driversAdapter = DriversAutoCompleteAdapter(activity, arrayListOf())

    private val wrapper = view.findViewById<TextInputLayout>(R.id.command9_value_wrapper)
    private val value = view.findViewById<EditText>(R.id.command9_value)
    private val cancelLastCommand = view.findViewById<CheckBox>(R.id.chk9CancelLastCommand)
    private val send2Group = view.findViewById<CheckBox>(R.id.chk9Send2Group)
    private val txtCancel = view.findViewById<TextView>(R.id.command9txtCancel)
    private val progress = view.findViewById<ProgressBar>(R.id.command9_progress)
    private val txtDescription = view.findViewById<TextView>(R.id.command9txtDescription)
    private val btnSend = view.findViewById<Button>(R.id.command9btnSend)
    private val txtRange = view.findViewById<TextView>(R.id.command9txtRange)
    private val inputWrapper = view.findViewById<TextInputLayout>(R.id.driver_input_wrapper)
    private val driverInput = view.findViewById<AutoCompleteTextView>(R.id.driver_input)

    /**
     * Receives the result of Repository.drivers.loadDrivers and passes the whole list to the
     * adapter's add.
     */
    private val driversListener = object : BaseActivityDataListener<ArrayList<DriverModel>>(activity) {
        override fun onDataLoaded(data: ArrayList<DriverModel>) {
            driversAdapter.add(data)
        }
    }

    override fun show(model: VehicleCommandModel, vehicle: VehicleModel) {
        // 2 when cancelling the last command, 1 otherwise
        var operation = 1
        // Runs before the listeners are attached, so the adapter mode is set before any item can
        // be picked.
        setAction(model)

        driverInput.setAdapter(driversAdapter)

        // Mirrors every keystroke in the driver field into value, because the send button reads
        // only value even when wrapper is hidden.
        driverInput.afterTextChanged {
            value.setText(it)
        }

        driverInput.setOnItemClickListener { adapterView, view, position, l ->
            val item = driversAdapter.getItem(position)
            // The mode set by setAction picks which driver field is copied: mode 1 (action codes
            // 131 and 132) uses permissionCode, mode 0 (152 and 153) uses phoneNumber, and any
            // other mode uses the driver name.
            when (driversAdapter.getMode()) {
                0 -> {
                    driverInput.setText(item.phoneNumber)
                    value.setText(item.phoneNumber)
                }
                1 -> {
                    driverInput.setText(item.permissionCode)
                    value.setText(item.permissionCode)
                }
                else -> {
                    driverInput.setText(item.driverName)
                    value.setText(item.driverName)
                }
            }

            // Puts the cursor after the inserted text in both fields.
            driverInput.setSelection(driverInput.text.length)
            value.setSelection(value.text.length)
        }

        txtDescription.text = model.helpText.fromHtml()
        if (model.helpText.isBlank())
            txtDescription.gone() else txtDescription.visible()

        // The range label is replaced only when range text exists; otherwise it keeps the text
        // from the layout.
        if (model.cfgRangeText.length > 0)
            txtRange.text =
                    activity.getString(R.string.string_with_branches, model.cfgRangeText)
        send2Group.visibility = if (!model.enableSendToGroup) View.GONE else View.VISIBLE

        btnSend.setOnClickListener {
            // A blank or whitespace-only value fails and shows an error, unless the last command
            // is being cancelled, where no value is required. For example, "  " trims to empty and
            // is rejected.
            val validation = if (!cancelLastCommand.isChecked) {
                val str = value.text.toString()
                if (str.trim().isBlank()) {
                    value.error = activity.getString(R.string.empty_text)
                    false
                } else true
            } else
                true

            if (validation) {
                // Hides the button so the command cannot be sent twice while the request runs.
                btnSend.isEnabled = false
                btnSend.gone()
                progress.visible()
                view.findViewById<TextView>(R.id.command9txtClosing).visible()

                // The value is sent trimmed, and operation is read at click time, so it reflects
                // the checkbox state then. SendCommandListener gets this dialog to handle the
                // reply.
                Repository.commands.sendCommand(
                        SendCommandModel(
                                operation,
                                vehicle.id,
                                CurrentUser.vehicleNodeId,
                                model.actionCode,
                                value.text.toString().trim(),
                                vehicle.onlineType,
                                vehicle.deviceType,
                                send2Group.isChecked
                        ),
                        SendCommandListener(this)
                )

                // Closes the dialog 1.5 seconds after sending, independent of when the reply
                // arrives.
                GlobalScope.launch {
                    delay(1500)
                    dialog.dismiss()
                }
            }
        }

        cancelLastCommand.setOnClickListener {
            // Reapplies the action layout on each toggle, then switches operation between 2 and 1
            // and shows or hides the cancel notice to match.
            setAction(model)

            if (cancelLastCommand.isChecked) {
                operation = 2
                txtCancel.visible()
            } else {
                operation = 1
                txtCancel.gone()
            }
        }

        // Drivers are requested on every show, after the adapter has been attached.
        Repository.drivers.loadDrivers(driversListener)

        super.show(model, vehicle)
    }

    /**
     * Chooses between the free-text input (wrapper) and the driver autocomplete (inputWrapper)
     * from the action code, and sets the adapter mode read by the item click handler.
     */
    private fun setAction(model: VehicleCommandModel) {
        when (model.actionCode) {
            131, 132 -> {
                wrapper.gone()
                inputWrapper.visible()
                driversAdapter.setMode(1)
            }
            152, 153 -> {
                wrapper.gone()
                inputWrapper.visible()
                driversAdapter.setMode(0)
            }
            else -> {
                wrapper.visible()
                inputWrapper.gone()
                driversAdapter.setMode(-1)
            }
        }
    }
}
