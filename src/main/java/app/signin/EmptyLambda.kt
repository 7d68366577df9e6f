/*
 * Supplies one shared no-argument callback that does nothing when called.
 */
package app.signin

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
