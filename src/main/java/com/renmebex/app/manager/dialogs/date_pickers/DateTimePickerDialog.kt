/*
 * Wraps the platform date picker and CustomTimePickerDialog and forwards the chosen values to
 * optional listeners; a null listener means the choice is dropped.
 */
package com.renmebex.app.manager.dialogs.date_pickers

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker

open class DateTimePickerDialog(private val activity: Activity) {

    /**
     * month follows DatePickerDialog, which counts months from 0, so January is 0 and December is
     * 11.
     */
    fun showDatePicker(year: Int, month: Int, day: Int, listener: DateListener?) {
        DatePickerDialog(activity, { picker, year1, monthOfYear, dayOfMonth ->
            listener?.onDateSelected(picker, year1, monthOfYear, dayOfMonth)
        }, year, month, day).show()
    }

    fun showTimePicker(hourOfDay: Int, minutes: Int, listener: TimeListener?) {
        CustomTimePickerDialog(activity, { picker, hour, minutes1 ->
            listener?.onTimeSelected(picker, hour, minutes1)
        }, hourOfDay, minutes, true).show()
    }

    interface DateListener {
        fun onDateSelected(picker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    interface TimeListener {
        fun onTimeSelected(picker: TimePicker, hourOfDay: Int, minute: Int)
    }
}
