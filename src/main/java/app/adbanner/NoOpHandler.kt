/*
 * Empty () -> Unit value; calling it has no effect.
 */
package app.adbanner

val NoOpHandler: () -> Unit = { }
