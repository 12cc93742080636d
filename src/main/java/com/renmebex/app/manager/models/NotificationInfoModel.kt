/*
 * Holds one label and value pair taken from a notification's content and implements Filterable so
 * a list can test it. Both checks try the label first, then the value, and skip whichever is null.
 */
package com.renmebex.app.manager.models

import filtering.Filterable
import ic.h_2

data class NotificationInfoModel(
    val label: String? = null,
    val value: String? = null
) : Filterable {

    override var isSelected: Boolean = false
    override var isDisabled: Boolean = false





    override fun filter(string: String, mode: String): Boolean {
        if (label != null && h_2.y(label, h_2.T(string).toString(), true)) {
            return true
        }

        if (value != null && h_2.y(value, h_2.T(string).toString(), true)) {
            return true
        }

        return false
    }

    /**
     * Unlike filter, the value is passed to h_2.y as given, without the h_2.T step.
     */
    override fun mode(value: String): Boolean {
        if (label != null && h_2.y(label, value, true)) {
            return true
        }

        if (this.value != null && h_2.y(this.value, value, true)) {
            return true
        }

        return false
    }

}
