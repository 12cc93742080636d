/*
 * Formats the current time, a given timestamp or the first day of a month as text with
 * SimpleDateFormat, building a new formatter on each call. dateOfFirstDayInMonth rewrites fields
 * of the shared companion calendar before formatting it.
 */
package com.renmebex.app.manager.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class DateTimeUtil {
    companion object {
        /**
         * This is one instance created at class load. dateOfFirstDayInMonth moves it to day 1.
         */
        val calendar: Calendar = Calendar.getInstance()

        fun toString(format: String, locale: Locale = Locale.getDefault()) =
            SimpleDateFormat(format, locale).format(Date())

        fun toString(format: String, timestamp: Long) =
            SimpleDateFormat(format, Locale.getDefault()).format(timestamp)

        /**
         * The Int is read as milliseconds since the epoch, the same as in the Long overload.
         */
        fun toString(format: String, timestamp: Int) =
            SimpleDateFormat(format, Locale.getDefault()).format(timestamp)

        val dateOfFirstDayInMonth: String
            get() {
                // Only the day and time fields are reset, and the year and month stay as the
                // calendar holds them, so any day of a month yields that month's day 01 in
                // yyyy-MM-dd.
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            }

        val currentDate: String
            get() = SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()
            ).format(
                Date())

    }
}
