/*
 * A private no-argument callback whose invoke does nothing and returns Unit.
 */
package jalbeno

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
