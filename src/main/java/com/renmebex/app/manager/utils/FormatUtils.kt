/*
 * Formats numeric strings with grouping and at most one decimal, and substitutes a fallback string
 * when a value is null or empty.
 */
package com.renmebex.app.manager.utils

import java.text.DecimalFormat

class FormatUtils {
    companion object {

        /**
         * Text that is not a number throws NumberFormatException; "1234.56" becomes "1,234.6",
         * with separators taken from the default locale.
         */
        fun numbersFormat(number: String) =
            numbersFormat(number.toDouble())

        private fun numbersFormat(number: Double) =
            DecimalFormat("#,###.#").format(number)

        fun valOrDefault(value: String?, default: String) =
            if (value.isNullOrEmpty()) default
            else value.toString()

        fun valOrEmpty(value: String?) =
            valOrDefault(value, "")


        fun valOrReplace(value: String?, replace: String): String =
            if (value.isNullOrEmpty()) replace else value.toString()

        fun valOrReplace(value: Int, replace: String) =
            valOrReplace(value.toString(), replace)

    }
}
