/*
 * Callback that does nothing, for places that require a () -> Unit.
 */
package app.fortune

class NoOpLambda : () -> Unit {
    override fun invoke() {

    }
}
