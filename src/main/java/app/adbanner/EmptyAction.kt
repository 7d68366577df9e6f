/*
 * Gives callers one shared no-argument callback that does nothing.
 */
package app.adbanner

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
