/*
 * A shared no-op callback that does nothing when invoked.
 */
package app.shop.sheet

internal object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
