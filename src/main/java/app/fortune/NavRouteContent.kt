/*
 * Picks the screen to compose from a numeric type: 0 gives the fortune star screen, 1 the home
 * stats screen, and any other value the filter sheet, each with the same controller and back flag.
 */
package app.fortune

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.study.stats.HomeStatsScreen
import app.lanrerix.ui.LanreRixFilterSheet

class NavRouteContent(
    private val navController: NavController,
    private val showBack: Boolean,
    private val screenType: Int
) {
    @Composable
    fun render() {
        when (screenType) {
            0    -> FortuneStarScreen(navController, showBack)
            1 -> HomeStatsScreen(navController, showBack)
            else -> LanreRixFilterSheet(navController, showBack)
        }

    }
}
