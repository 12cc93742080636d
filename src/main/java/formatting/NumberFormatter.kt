package formatting

import java.text.NumberFormat

/** Number format of the current locale, with grouping, built on first use. */
val numberFormatter: Lazy<NumberFormat> = lazy { NumberFormat.getInstance() }
