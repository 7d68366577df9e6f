/*
 * Supplies another do-nothing action taking no arguments.
 */
package app.mission.dialog

internal val unitNoOp: () -> Unit = {}
