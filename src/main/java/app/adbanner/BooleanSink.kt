/*
 * Callback that accepts a Boolean and discards it, doing nothing.
 */
package app.adbanner

val BooleanSink: (Boolean) -> Unit = { }
