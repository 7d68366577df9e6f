/*
 * Reports nanoseconds elapsed since MonotonicTimeSource captured its start reading.
 */
package time

object ElapsedTimeSource {
    @JvmStatic
    fun elapsedNanos(): Long = System.nanoTime() - MonotonicTimeSource.startNanos

    override fun toString(): String = MonotonicTimeSource.toString()
}
