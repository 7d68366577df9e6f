/*
 * Another do-nothing no-argument callback, behaving exactly like EmptyCallback.
 */
package app.mission.dialog

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
