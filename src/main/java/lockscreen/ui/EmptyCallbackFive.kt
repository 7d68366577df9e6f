/*
 * Implements a no-argument callback whose invoke does nothing and returns Unit.
 */
package lockscreen.ui

object EmptyCallbackFive : () -> Unit {
    override fun invoke() = Unit
}
