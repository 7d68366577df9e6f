package util

import java.text.DecimalFormat

/**
 * Formats cash amounts and counts with thousands separators, e.g. 12345 as "12,345".
 */
object CashFormatter {
    @JvmField
    val decimalFormat = DecimalFormat("#,###")

    fun format(value: Number): String = decimalFormat.format(value)
}
