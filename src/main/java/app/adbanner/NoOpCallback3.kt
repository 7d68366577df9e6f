/*
 * Provides a shared callback that does nothing when invoked.
 */
package app.adbanner

internal val NoOpCallback3: () -> Unit = {}
