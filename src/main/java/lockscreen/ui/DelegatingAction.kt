package lockscreen.ui

// kind only tells the call sites apart; every kind just runs the callback
class DelegatingAction(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    /**
     * Runs the callback on every call, whatever kind was given.
     */
    override fun invoke() = callback.invoke()
}
