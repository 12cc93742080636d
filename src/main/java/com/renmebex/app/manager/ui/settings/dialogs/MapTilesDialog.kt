/*
 * Offers map tile choices as tagged radio buttons and stores the chosen tag as the map tile
 * setting, persisting and reporting it only when it differs from the saved one.
 */
package com.renmebex.app.manager.ui.settings.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.utils.onTagChangeListener

class MapTilesDialog(context: Context, layoutInflater: LayoutInflater) : BaseSettingsDialog<String>(R.layout.settings_map_tiles_list, layoutInflater, context) {

    fun show() {
        view.findViewById<RadioGroup>(R.id.mapTiles).run {
            // If no button carries the saved tag, nothing is pre-checked and no error is raised.
            findViewWithTag<View>(AppSettings.mapTile)?.let { check(it.id) }
            onTagChangeListener(this) {
                if (AppSettings.mapTile != it) {
                    AppSettings.mapTile = it
                    AppSettings.apply()
                    listener?.onValueChanged(AppSettings.mapTile)
                }
            }
        }
        show(R.string.map_tiles)
    }
}
