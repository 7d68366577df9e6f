/*
 * Renders one item by index, either for the home pager (kind 0) or for an alarm list (kind 1). The
 * secondary constructors fix which payload and model types each kind carries.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.home.alarm.AlarmItem
import app.home.alarm.HomeScreen
import app.study.stats.HomeStatsScreen
import app.lanrerix.ui.LanreRixFilterSheet
import androidx.compose.foundation.pager.PagerState
import com.melsanix.data.Alarm
import com.melsanix.voca.inapp.home.home.HomeViewModel
import com.melsanix.voca.inapp.home.setting.SettingsScreen
import kotlinx.coroutines.CoroutineScope

// kind 0: content of a home pager page; kind 1: one item of an alarm list
internal class HomeTabContent(private val kind: Int, private val payload: Any, private val model: Any, private val navController: NavController) {
    /**
     * For pager use, payload holds the coroutine scope and model holds the pager state.
     */
    constructor(navController: NavController, scope: CoroutineScope, state: PagerState) : this(0, scope, state, navController)
    constructor(list: ArrayList<Alarm>, model: HomeViewModel, navController: NavController) : this(1, list, model, navController)

    @Composable
    operator fun invoke(index: Int) {
        // The casts rely on which constructor was used. In kind 0, an index outside 0..3 composes
        // nothing.
        when (kind) {
            0 -> {
                val scope = payload as CoroutineScope
                val state = model as PagerState
                when (index) {
                    // The home page's callback animates the pager to page 1.
                    0 -> HomeScreen(navController, {}, LaunchCoroutineLambda(0, scope, state))
                    1 -> LanreRixFilterSheet(navController, inBottomTab = true)
                    2 -> HomeStatsScreen(navController, closeBottomSheet = true)
                    3 -> SettingsScreen(navController)
                }
            }
            else -> {
                // The index must be within the list's bounds, or the lookup throws.
                val alarm = (payload as List<*>)[index] as Alarm
                AlarmItem(alarm = alarm, homeViewModel = model as HomeViewModel, navController = navController)
            }
        }
    }
}
