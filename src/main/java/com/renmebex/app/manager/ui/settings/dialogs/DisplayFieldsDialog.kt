/*
 * Lets the user pick which vehicle field is displayed by checking the radio button whose tag is
 * the stored field number written as text.
 */
package com.renmebex.app.manager.ui.settings.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.utils.onTagChangeListener

class DisplayFieldsDialog(context: Context, layoutInflater: LayoutInflater) : BaseSettingsDialog<String>(R.layout.settings_display_fields_list, layoutInflater, context) {

    fun show() {
        view.findViewById<RadioGroup>(R.id.displayFields).run {
            (findViewWithTag(AppSettings.vehicleDisplayField.toString()) as AppCompatRadioButton).isChecked = true
            onTagChangeListener(this) {
                // Tags must be numeric: tag "3" stores 3 while the listener receives the string
                // "3", and a non-numeric tag would throw here.
                AppSettings.vehicleDisplayField = it.toInt()
                listener?.onValueChanged(it)
            }
        }
        show(R.string.display_fields)
    }
}
