/*
 * Stateless callback that does nothing when invoked.
 */
package app.onboarding

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
