package app.mission.dialog

/** The confirm button of a dialog, handed to the screen's event callback. */
object ConfirmDialogAction

/** A dialog closed by its close button or after its job is done. */
object DismissDialogAction

/** A dialog left without a choice. */
object CancelDialogAction

/** The ad dialog's button while its ad is not saving a reward. */
object ButtonClickOkA

/** The ad dialog's button while its reward is being saved. */
object ButtonClickDismissD
