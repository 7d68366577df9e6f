/*
 * A stateless () -> Unit whose call has no effect.
 */
package app.popup

internal object IgnoreAction : () -> Unit {
    override fun invoke() {}
}
