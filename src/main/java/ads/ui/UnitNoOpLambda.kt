/*
 * No-argument callback that does nothing; AdDialog's default for onRetry.
 */
package ads.ui

object UnitNoOpLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
