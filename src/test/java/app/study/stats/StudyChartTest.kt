package app.study.stats

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import backend.SignedInRule
import backend.Store
import com.melsanix.voca.inapp.home.studychart.StudyChartViewModel
import com.melsanix.voca.inapp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main graph's `StudyChart` route shows the server's statistics (today's studied words) and the
 * mission calendar of the month it shows, which it asks for on entering.
 */
@RunWith(RobolectricTestRunner::class)
class StudyChartTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule { listOf(1, 2, 4).forEach { tester.studied[it] = "2026-01-01 10:00:00" } }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theStatisticsShowTodaysStudiedWordsAndTheMonthsCalendar() {
        lateinit var nav: NavHostController
        compose.runOnUiThread {
            compose.activity.setContent {
                nav = rememberNavController()
                val pending = remember { mutableStateOf(Pair<String?, String?>(null, null)) }
                NavHost(nav, "StudyChart", builder = MainNavGraph(nav, pending))
            }
        }

        compose.waitUntil(30_000) { compose.onAllNodesWithText("3개").fetchSemanticsNodes().isNotEmpty() }

        // The screen's own view model (created for its back-stack entry) holds the month's days.
        val chart = ViewModelProvider(nav.currentBackStackEntry!!)[StudyChartViewModel::class.java]
        compose.waitUntil(30_000) { chart.missionCalendar.value.calender.orEmpty().any { it.date == Store.today() } }
    }
}
