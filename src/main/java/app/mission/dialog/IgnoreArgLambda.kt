package app.mission.dialog

/**
 * Drops every FortuneStarEvent, NONE included, without any effect.
 */
class IgnoreArgLambda : Function1<FortuneStarEvent, Unit> {
    override operator fun invoke(it: FortuneStarEvent) {
        // intentionally ignore the action
    }
}
