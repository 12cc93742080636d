/*
 * Shows language choices as radio buttons tagged with locale codes, pre-checks the button that
 * matches the saved locale, and saves whatever new choice the user makes.
 */
package com.renmebex.app.manager.ui.settings.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.utils.onTagChangeListener

class LanguagesDialog(context: Context, layoutInflater: LayoutInflater) : BaseSettingsDialog<String>(R.layout.settings_languages_list, layoutInflater, context) {

    fun show() {
        view.findViewById<RadioGroup>(R.id.languagesList).run {
            (view.findViewWithTag(AppSettings.locale) as AppCompatRadioButton).isChecked = true
            onTagChangeListener(this) {
                // Reselecting the current locale does nothing, so only a real change is stored,
                // persisted with apply() and passed on to the listener.
                if (AppSettings.locale != it) {
                    AppSettings.locale = it
                    AppSettings.apply()
                    listener?.onValueChanged(AppSettings.locale)
                }
            }
        }
        show(R.string.select_a_language)
    }
}
