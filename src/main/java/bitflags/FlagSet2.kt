package bitflags

/**
 * Equality uses all bits, so unequal sets can still compare as zero.
 */
abstract class FlagSet2(val bits: Int) {
    // Only the low five bits take part in the ordering.
    fun compareBits(compareValue: FlagSet2) = (bits and 0x1f).compareTo(compareValue.bits and 0x1f)

    /** A saved ad state holds [flag] when it is that state. */
    fun contains(flag: FlagSet2) = this == flag

    final override fun equals(other: Any?) = other is FlagSet2 && bits == other.bits

    final override fun hashCode() = bits

    companion object {
        const val EMPTY = 0
    }
}
