package ads.ui

/** No-op action. */
object NoOpAction : () -> Unit {
    /**
     * Shared singleton; calling it has no effect at all.
     */
    override fun invoke() {}
}
