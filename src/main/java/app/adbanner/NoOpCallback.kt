package app.adbanner

/**
 * Empty callback with an explicit () -> Unit type, for places that need a handler; ignores every
 * call.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
