/*
 * A shared zero-argument callback that does nothing when it is invoked.
 */
package app.signin

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
