/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package app.adbanner

object EmptyCallback: Function0<Unit> {
    override fun invoke() {}
}
