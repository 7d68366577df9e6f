package app.mission.dialog

/**
 * Drops every FortuneStarEvent without any effect.
 */
class IgnoreArgLambda : Function1<FortuneStarEvent, Unit> {
    override operator fun invoke(it: FortuneStarEvent) {
        // intentionally ignore the action
    }
}
