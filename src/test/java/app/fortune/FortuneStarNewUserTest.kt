/*
 * Drives the benefit page through Compose for a signed-in user with no birth date. The test opens
 * the fortune card, picks a gender and a date in the form's DatePicker, submits, and then checks
 * what the backend's user record holds. SignedInRule runs before the Compose rule (order 0, then
 * 1), so the tester exists before MainActivity starts. The bag count is taken before submitting.
 * After a new bag appears, the test checks its type, the saved gender and date, and that the page
 * announces the bag's cash.
 */
package app.fortune

import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navgraph.MainNavGraph
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The benefit page's fortune card for a user with no birth date: the form's gender and birth date go to the backend, then the fortune shows and the cash it announces is given. */
@RunWith(RobolectricTestRunner::class)
class FortuneStarNewUserTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule { runBlocking { UserRepository(context.userInfoDataStore).clearUser(tester.idx) } }

    private val tester = signedIn.tester

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Searches the view tree depth-first for the first DatePicker. The picker is a platform view
     * rather than a Compose node, so it is found through the view tree.
     */
    private fun datePicker(view: View): DatePicker? = when (view) {
        is DatePicker -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { datePicker(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aNewUsersGenderAndBirthDateAreSavedThenTheFortuneShowsWithItsCash() {
        compose.runOnUiThread {
            compose.activity.setContent {
                val nav = rememberNavController()
                // The nav host starts at BenefitPage, so the test begins on that page rather than
                // on home. The pair state starts as two nulls.
                NavHost(nav, "BenefitPage", builder = MainNavGraph(nav, remember { mutableStateOf<Pair<String?, String?>>(null to null) }))
            }
        }
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("최대 10캐시")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("내 별자리 운세 확인하기").performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("매일 돈주는 영어 운세")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("여성").performClick()
        // DatePicker months are zero-based, so 3 means April. The date is 21 April 1993, which is
        // saved below as year "1993" and day "0421".
        compose.runOnUiThread { datePicker(compose.activity.window.decorView)!!.updateDate(1993, 3, 21) }
        // The submit button is clicked only after it reports enabled, once both the gender and the
        // date are chosen.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("운세 보고 캐시 받기") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Bag count before the click. A larger count later shows that the cash request reached the
        // backend.
        val bags = tester.bags.size
        compose.onNodeWithText("운세 보고 캐시 받기").performClick()

        // The cash is asked for as the loading dialog opens, before the form gives way (the clock stands still).
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(); tester.bags.size > bags }
        assertEquals("horoscope", tester.bags.last().cashType)
        val cash = tester.bags.last().cash
        // Choosing "여성" stores gender "0". The date is split into a year and a month-day string.
        assertEquals(listOf("0", "1993", "0421"), listOf(tester.gender, tester.birthyear, tester.birthday))
        // Each poll runs the main looper for 100 ms, so delayed UI work moves on while the test
        // waits for the result text.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.onAllNodes(hasText("별자리 No.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The page announces the cash the bag holds.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); compose.onAllNodes(hasText("운세 확인 ${cash}캐시", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
