/*
 * A singleton action that returns at once without any effect.
 */
package app.popup

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
