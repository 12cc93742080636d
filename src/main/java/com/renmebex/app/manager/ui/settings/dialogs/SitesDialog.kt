/*
 * Picks the server site. Fixed choices map radio tags to fixed site URLs, while the custom choice
 * reveals a text field whose contents become the site URL. The field and the tag listener are set
 * up before the saved URL is matched to a button, and every choice is written to
 * AppSettings.siteUrl and passed to the listener.
 */
package com.renmebex.app.manager.ui.settings.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.utils.afterTextChanged
import com.renmebex.app.manager.utils.gone
import com.renmebex.app.manager.utils.onTagChangeListener
import com.renmebex.app.manager.utils.viewVisibleElseGone
import com.renmebex.app.manager.utils.visible

class SitesDialog(context: Context, layoutInflater: LayoutInflater) : BaseSettingsDialog<String>(R.layout.settings_sites_list, layoutInflater, context) {

    internal val SITE_IL = "il"
    internal val SITE_MX = "mx"
    internal val SITE_CS = "cs"
    private val SITE_QA = "qa"

    /**
     * True when the saved URL is none of the three fixed URLs, which decides whether the custom
     * field starts visible.
     */
    private val isCustomSite get() = AppSettings.siteUrl != "https://qa.tracker-hub.example" && AppSettings.siteUrl != "https://www.tracker-il.example" && AppSettings.siteUrl != "https://www.tracker-hub.example"

    fun show() {
        view.findViewById<RadioGroup>(R.id.sitesList).run {
            val customUrl = view.findViewById<EditText>(R.id.customSiteUrl).apply {
                hint = this@SitesDialog.context.getString(R.string.custom_url)
                setText(AppSettings.siteUrl)
                visibility = viewVisibleElseGone(isCustomSite)
                // Each non-empty edit becomes the site URL at once, and clearing the field keeps
                // the previous URL.
                afterTextChanged {
                    if (it.isNotEmpty()) {
                        AppSettings.siteUrl = it
                        listener?.onValueChanged(it)
                    }
                }
            }
            onTagChangeListener(this) {
                gone(customUrl)
                // Any tag other than il, mx and cs, including qa, selects the QA URL.
                AppSettings.siteUrl = when (it) {
                    SITE_IL -> "https://www.tracker-il.example"
                    SITE_MX -> "https://www.tracker-hub.example"
                    // The field starts out holding the URL saved when the dialog opened, so
                    // choosing custom just after a fixed site keeps that URL until the field is
                    // edited.
                    SITE_CS -> {
                        visible(customUrl)
                        customUrl.text.toString()
                    }
                    else -> "https://qa.tracker-hub.example"
                }
                listener?.onValueChanged(AppSettings.siteUrl)
            }
            when {
                // Matching uses case-insensitive containment, so a saved URL that includes a fixed
                // one counts as that site.
                AppSettings.siteUrl.contains("https://www.tracker-hub.example", true) -> (findViewWithTag(SITE_MX) as RadioButton).isChecked = true
                AppSettings.siteUrl.contains("https://www.tracker-il.example", true) -> (findViewWithTag(SITE_IL) as RadioButton).isChecked = true
                AppSettings.siteUrl.contains("https://qa.tracker-hub.example", true) -> {
                    // When no button is tagged qa, the cast of null throws and the custom button
                    // is checked instead.
                    try {
                        (findViewWithTag(SITE_QA) as RadioButton).isChecked = true
                    } catch (e: Exception) {
                        (findViewWithTag(SITE_CS) as RadioButton).isChecked = true
                    }
                }
                else -> (findViewWithTag(SITE_CS) as RadioButton).isChecked = true
            }
        }
        show(R.string.home_site)
    }
}
