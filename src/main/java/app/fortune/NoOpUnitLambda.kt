/*
 * Empty () -> Unit for callers that need a callback but have no action to run.
 */
package app.fortune

class NoOpUnitLambda : () -> Unit {
    override fun invoke() {

    }
}
