/*
 * Acts as a callback placeholder: invoking it has no effect and returns Unit.
 */
package lockscreen.ui

object EmptyCallbackFour : () -> Unit {
    override fun invoke() = Unit
}
