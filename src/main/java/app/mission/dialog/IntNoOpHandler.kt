/*
 * Supplies a do-nothing handler that ignores an integer argument.
 */
package app.mission.dialog

internal val intNoOp: (Int) -> Unit = {}
