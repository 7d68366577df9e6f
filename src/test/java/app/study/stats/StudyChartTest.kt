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
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main graph's `StudyChart` route shows the server's statistics (today's studied words, the
 * rank among the users, the average per word) and the calendar of the month it shows, which it
 * asks for on entering: the study days with their streaks.
 */
@RunWith(RobolectricTestRunner::class)
class StudyChartTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule {
        // Study on three separate days, and a second user who has not studied today.
        studyDays.forEach { (day, words) -> tester.studyDays[day.toString()] = words.toMutableSet() }
        standIn.store.newUser("kakao", "kakao-other", null, null)
    }

    private val today = LocalDate.now()
    private val studyDays = mapOf(today.minusDays(3) to setOf(1), today.minusDays(1) to setOf(1, 2), today to setOf(1, 2, 4))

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

        for (text in listOf("3개", "상위 50.0%", "평균 2.0회")) compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

        // The screen's own view model (created for its back-stack entry) holds the month's days:
        // the study days of this month, with the days in a row up to each (the check marks).
        val chart = ViewModelProvider(nav.currentBackStackEntry!!)[StudyChartViewModel::class.java]
        compose.waitUntil(30_000) { chart.missionCalendar.value.calender.orEmpty().any { it.date == Store.today() } }
        val streaks = mapOf(today.minusDays(3) to 1, today.minusDays(1) to 1, today to 2).filterKeys { it.month == today.month }
        assertEquals(streaks.mapKeys { it.key.toString() }, chart.missionCalendar.value.calender!!.associate { it.date to it.consecutive_study_days })
        // The streak before today: yesterday alone (three days ago is not in a row with it).
        assertEquals(1, chart.missionCalendar.value.consecutive_study_days)
    }
}
