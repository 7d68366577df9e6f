package app.mission.dialog

/**
 * What a reward or mission dialog hands back to its screen when the person closes it or taps its
 * info or reward area; the dialogs here report [NONE].
 */
enum class FortuneStarEvent {
    NONE,
}
