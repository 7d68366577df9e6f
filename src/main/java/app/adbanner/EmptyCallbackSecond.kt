/*
 * A second shared no-argument callback, also returning Unit and doing nothing.
 */
package app.adbanner

object EmptyCallbackSecond: Function0<Unit> {
    override fun invoke() {}
}
