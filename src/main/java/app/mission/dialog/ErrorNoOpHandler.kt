/*
 * Supplies a do-nothing handler for dialog errors.
 */
package app.mission.dialog

internal val errorNoOp: (DialogError) -> Unit = {}
