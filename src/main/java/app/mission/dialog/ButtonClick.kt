package app.mission.dialog

/**
 * A button of a reward or mission dialog, handed to its screen; [HandleButtonClick] turns it into a
 * [DialogDismissRequest].
 */
enum class ButtonClick {
    OK,
    CANCEL,
    HIDE,
    CLOSE,
}

/** The name the screens' click handlers give [ButtonClick]. */
typealias FortuneStarEvent = ButtonClick

/** How a dialog asks its screen to close it: done ([Dismiss]) or left without a choice ([Cancel]). */
enum class DialogDismissRequest {
    Dismiss,
    Cancel,
}
