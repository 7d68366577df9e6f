/*
 * Throwable whose mode decides whether a stack trace is recorded: mode 0 records none.
 */
package error

class StacklessThrowable(message: String, public val mode: Int) : Throwable(message) {
    init {
        // Throwable's constructor calls fillInStackTrace before mode is assigned, while mode still
        // reads 0, so no trace is captured there; any nonzero mode therefore records its trace
        // here instead.
        if (mode != 0) fillInStackTrace()
    }

    // Mode 0 returns without capturing a stack trace.
    override fun fillInStackTrace(): Throwable {
        when (mode) {
            0 -> synchronized(this) { return this }
            else -> synchronized(this) { return super.fillInStackTrace() }
        }
    }
}
