/*
 * Provides a shared callback object whose invoke performs no work.
 */
package lockscreen.ui

object EmptyCallbackThree : () -> Unit {
    override fun invoke() = Unit
}
