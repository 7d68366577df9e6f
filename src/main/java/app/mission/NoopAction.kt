/*
 * Singleton callback that does nothing when invoked, used as a default handler.
 */
package app.mission

object NoopAction : () -> Unit {
    override fun invoke() {

    }
}
