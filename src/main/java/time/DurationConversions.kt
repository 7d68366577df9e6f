package time

object DurationConversions {
    // Scales by the whole-unit ratio in whichever direction it is non-zero.
    @JvmStatic
    fun convertDouble(value: Double, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Double {
        // This is zero when the target unit is coarser, so divide by the inverse ratio: 1500 ms to
        // seconds gives 1500 / 1000 = 1.5.
        val converted = targetUnit.unit.convert(1, sourceUnit.unit)
        return if (converted > 0) value * converted
        else value / sourceUnit.unit.convert(1, targetUnit.unit)
    }

    @JvmStatic
    fun convertLong(value: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long =
        targetUnit.unit.convert(value, sourceUnit.unit)

    @JvmStatic
    fun convertLongValue(value: Long, sourceUnit: TimeUnitHolder, targetUnit: TimeUnitHolder): Long =
        targetUnit.unit.convert(value, sourceUnit.unit)
}
