/*
 * Empty no-argument lambda, passed as the dialog's dismiss handler.
 */
package app.adbanner

val NoOpAction = { }
