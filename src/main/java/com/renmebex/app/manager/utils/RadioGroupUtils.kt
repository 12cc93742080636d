/*
 * RadioGroup listeners that pass on either the checked button's id or that button's tag.
 */
package com.renmebex.app.manager.utils

import android.widget.RadioButton
import android.widget.RadioGroup

fun RadioGroup.onIdChangeListener(onCheckedChangeListener: (Int) -> Unit) {
    setOnCheckedChangeListener { _, id -> onCheckedChangeListener(id) }
}

/**
 * The checked RadioButton is looked up by id inside this group and must carry a String tag, or the
 * cast throws.
 */
fun RadioGroup.onTagChangeListener(onCheckedChangeListener: (String) -> Unit) {
    setOnCheckedChangeListener { _, id ->
        onCheckedChangeListener((findViewById<RadioButton>(id).tag as String))
    }
}
