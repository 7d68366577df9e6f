package time

/**
 * startNanos is captured once, when this object first initializes.
 */
object MonotonicTimeSource {
    // Reference point for elapsed-time readings.
    @JvmField
    val startNanos: Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
