/*
 * A private callback taking no arguments. Invoking it has no effect and returns Unit.
 */
package jalbeno

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
