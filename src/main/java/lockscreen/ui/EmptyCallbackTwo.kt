/*
 * Supplies a single callback instance that ignores every call and returns Unit.
 */
package lockscreen.ui

object EmptyCallbackTwo : () -> Unit {
    override fun invoke() = Unit
}
