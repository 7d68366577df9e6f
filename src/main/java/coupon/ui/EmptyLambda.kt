/*
 * A shared no-op callback, passed where a completion lambda is required.
 */
package coupon.ui

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
