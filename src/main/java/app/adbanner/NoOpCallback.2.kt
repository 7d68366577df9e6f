package app.adbanner

/**
 * Ignores every call; fits wherever a () -> Unit is required but nothing should happen.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
