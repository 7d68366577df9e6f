/*
 * Converts values between DurationUnits through TimeUnit. The Long versions use TimeUnit.convert,
 * which truncates and clamps at Long bounds, while the Double version keeps fractions.
 */
package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object DurationConversions {
    // Scales by the whole-unit ratio in whichever direction it is non-zero.
    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        // Seconds to milliseconds gives 1000, so the value is multiplied; milliseconds to seconds
        // gives 0, so the value is divided by 1000 instead.
        val converted = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
        return if (converted > 0) value * converted
        else value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

    @JvmStatic
    fun convertLongValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
        targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}
