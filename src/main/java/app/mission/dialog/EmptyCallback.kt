/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package app.mission.dialog

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
