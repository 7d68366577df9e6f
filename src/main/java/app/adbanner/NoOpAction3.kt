/*
 * Zero-argument callback that does nothing, for slots that require an action.
 */
package app.adbanner

object NoOpAction3 : () -> Unit {
    override fun invoke() {
    }
}
