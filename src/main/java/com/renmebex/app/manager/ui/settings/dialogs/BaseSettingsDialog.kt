/*
 * Base for settings pickers. The layout is inflated once at construction, subclasses wire its
 * controls, and then show(title) builds an alert dialog with a close button around that same view;
 * changes go out through the optional listener.
 */
package com.renmebex.app.manager.ui.settings.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.renmebex.app.manager.R

abstract class BaseSettingsDialog<T> constructor(@LayoutRes layoutId: Int, layoutInflater: LayoutInflater, protected val context: Context) {
    protected val view: View = layoutInflater.inflate(layoutId, null)

    /**
     * Assigned only in show, so calling dismiss before show throws because the property is not yet
     * initialized.
     */
    protected lateinit var dialog: AlertDialog

    var listener: IListener<T>? = null

    open fun show(title: Int) {
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setTitle(title)
        builder.setNegativeButton(R.string.close) { _, _ ->
            dialog.dismiss()
        }
        dialog = builder.show()
        // Tapping outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false)
    }

    fun dismiss() = dialog.dismiss()

    interface IListener<T> {
        fun onValueChanged(value: T)
    }
}
