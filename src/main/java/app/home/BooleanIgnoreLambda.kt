/*
 * A singleton Boolean callback that accepts any value and does nothing.
 */
package app.home

object BooleanIgnoreLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
