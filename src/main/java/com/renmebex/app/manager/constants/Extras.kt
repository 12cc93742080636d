/*
 * Keys for intent extras; the sender and the reader must use the same constant to find a value.
 */
package com.renmebex.app.manager.constants

class Extras
{
    companion object
    {
        const val SOURCE = "source"
        const val SETTINGS_MODE = "mode"
        const val VEHICLE = "vehicle"
        const val REPORT = "report"
    }
}
