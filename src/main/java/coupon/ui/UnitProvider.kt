package coupon.ui

/**
 * No-op callback that returns Unit.
 */
object UnitProvider : () -> Unit {
    /**
     * A stateless singleton, so one instance serves every caller needing an empty callback.
     */
    override fun invoke() = Unit
}
