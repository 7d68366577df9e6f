/*
 * A shared empty callback for parameters that need a () -> Unit.
 */
package app.onboarding

val NoOpAction: () -> Unit = {}
