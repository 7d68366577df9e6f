package app.lanrerix.ui

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The word notes from the main graph's `LanreRix` route: a bookmarked word opens its detail page. */
@RunWith(RobolectricTestRunner::class)
class StudyNotesTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val signedIn = object : ExternalResource() {
        override fun before() {
            val tester = standIn.store.userByProvider("kakao-tester")!!
            tester.bookmarks[2] = "2026-01-01 10:00:00"
            val context = ApplicationProvider.getApplicationContext<Context>()
            runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun showRoute(route: String) = compose.runOnUiThread {
        compose.activity.setContent {
            val nav = rememberNavController()
            val pending = remember { mutableStateOf(Pair<String?, String?>(null, null)) }
            NavHost(nav, route, builder = MainNavGraph(nav, pending))
        }
    }

    @Test
    fun aBookmarkedWordIsListedAndOpensItsDetail() {
        showRoute("LanreRix")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("빌리다").fetchSemanticsNodes().isNotEmpty() }

        // The view option (none stored: meaning first) hides the word until the row is tapped.
        compose.onNodeWithText("빌리다").performClick()
        compose.onNodeWithText("borrow").performClick()

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Can I borrow your pen?", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
