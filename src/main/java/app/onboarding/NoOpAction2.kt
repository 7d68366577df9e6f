/*
 * Stateless callback that does nothing when invoked.
 */
package app.onboarding

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
