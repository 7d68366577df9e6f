/*
 * A private Boolean callback that ignores its argument and does nothing.
 */
package jalbeno

private object BooleanNoOpAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
