package app.adbanner

/**
 * Empty callback with an explicit () -> Unit type, for places that need a handler.
 */
val NoOpCallback: () -> Unit = { }
