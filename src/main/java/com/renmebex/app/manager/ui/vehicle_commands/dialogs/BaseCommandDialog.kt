/*
 * Base for vehicle-command dialogs. The subclass layout is inflated once, at construction, and
 * show wraps it in an AlertDialog titled with the command name, with a close button. Subclasses
 * wire their views first and then call super.show, which assigns dialog.
 */
package com.renmebex.app.manager.ui.vehicle_commands.dialogs

import android.app.AlertDialog
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.models.VehicleModel
import com.renmebex.app.manager.ui.vehicle_commands.VehicleCommandsActivity
import android.view.View

abstract class BaseCommandDialog(protected val activity: VehicleCommandsActivity, layoutId: Int) {
    protected val view: View = activity.layoutInflater.inflate(
        layoutId,
        null
    )

    protected lateinit var dialog:  AlertDialog

    open fun show(model: VehicleCommandModel, vehicle: VehicleModel) {

        val dialogBuilder = AlertDialog.Builder(activity)

        dialogBuilder.setView(view)
        dialogBuilder.setTitle(model.commandName)

        dialogBuilder.setNegativeButton(R.string.close) { _, _ -> dialog.dismiss() }

        dialog = dialogBuilder.show()
        dialog.setCanceledOnTouchOutside(false)
    }
}
