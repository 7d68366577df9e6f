/*
 * Serves as a do-nothing callback; each invoke just returns Unit.
 */
package lockscreen.ui

object EmptyCallbackOne : () -> Unit {
    override fun invoke() = Unit
}
