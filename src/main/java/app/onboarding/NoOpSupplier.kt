/*
 * Stateless zero-argument callback that returns Unit and does nothing.
 */
package app.onboarding

object NoOpSupplier : () -> Unit {
    override fun invoke() {
        // No-op implementation
    }
}
