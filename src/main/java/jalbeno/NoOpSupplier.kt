/*
 * A private parameterless function object. Calling it does nothing and yields Unit.
 */
package jalbeno

private object NoOpSupplier : () -> Unit {
    override fun invoke() = Unit
}
