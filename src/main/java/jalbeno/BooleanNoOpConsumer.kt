/*
 * A private callback that accepts a Boolean, discards it, and returns Unit.
 */
package jalbeno

private object BooleanNoOpConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
