/*
 * Supplies a do-nothing action taking no arguments.
 */
package app.mission.dialog

internal val noOpAction: () -> Unit = {}
