/*
 * Supplies a do-nothing handler for feedback values.
 */
package app.mission.dialog

internal val feedbackNoOp: (Feedback) -> Unit = {}
