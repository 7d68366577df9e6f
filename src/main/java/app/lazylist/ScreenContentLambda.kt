package app.lazylist

import androidx.compose.runtime.Composer
import app.navgraph.AppNavGraph
import stats.HomeStatsScreens
import app.ui.ComposeUtils

/**
 * The screen-drawing content lambdas split out of [MultiLambda]: kind 6 the app's navigation graph,
 * kind 7 the default content, kind 9 the home stats screen.
 */
class ScreenContentLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, p2 as Int)
        return Unit
    }

    fun Content(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            6 -> AppNavGraph.Content(composer, 0)
            7 -> ComposeUtils.DefaultContent(null, null, composer, 0, 3)
            9 -> HomeStatsScreens.HomeStatsScreen(null, null, composer, 6, 2)
        }
    }
}
