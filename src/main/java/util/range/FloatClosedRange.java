/*
 * Closed float interval that counts as empty when start exceeds endInclusive; its equality,
 * hashing and text form are built on that rule.
 */
package util.range;

public final class FloatClosedRange {

    public final float start;

    public final float endInclusive;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    /**
     * Compares through floatValue, so both arguments must be Number instances or the cast throws
     * ClassCastException.
     */
    public static boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatClosedRange) {
            // two empty ranges are equal whatever their bounds
            if (this.start <= this.endInclusive || ((FloatClosedRange)obj).start <= ((FloatClosedRange)obj).endInclusive) {
                FloatClosedRange range = (FloatClosedRange)obj;
                if (this.start != range.start || this.endInclusive != range.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A NaN bound fails this comparison, so such a range hashes, and counts in equals, like an
        // empty one.
        if (this.start <= this.endInclusive) {
            int startHash = Float.hashCode(this.start);
            int endHash = Float.hashCode(this.endInclusive);
            return startHash * 31 + endHash;
        }
        // every empty range hashes to -1
        return -1;
    }

    @Override
    public final String toString() {
        // Prints both bounds in float string form, e.g. 1.0..2.5.
        return this.start + ".." + this.endInclusive;
    }
}
