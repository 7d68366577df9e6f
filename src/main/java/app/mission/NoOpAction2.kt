/*
 * A reusable callback object that does nothing when invoked.
 */
package app.mission

object NoOpAction2 : () -> Unit {
    override fun invoke(): Unit {
    }
}
