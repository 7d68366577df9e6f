/*
 * A shared callback that does nothing when it is called.
 */
package app.popup

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
