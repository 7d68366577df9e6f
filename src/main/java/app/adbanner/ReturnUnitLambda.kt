/*
 * A shared no-op function that does nothing when invoked.
 */
package app.adbanner

object ReturnUnitLambda : () -> Unit {
    override fun invoke() { }
}
