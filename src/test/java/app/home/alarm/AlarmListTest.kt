/*
 * Shows NotificationScreen for the signed-in tester and checks that tapping one alarm, then
 * read-all, marks the alarms read in the tester's server-side list.
 */
package app.home.alarm

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The alarm list (route AlarmListPage): a tapped alarm and then "read all" are marked read on the server. */
@RunWith(RobolectricTestRunner::class)
class AlarmListTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule()

    private val tester = signedIn.tester

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun tappingAnAlarmThenReadAllMarksThemReadOnTheServer() {
        // setContent replaces the activity's own content with the alarm screen alone.
        compose.runOnUiThread { compose.activity.setContent { NotificationScreen(rememberNavController()) } }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("퀴즈 알림").fetchSemanticsNodes().isNotEmpty() }
        // The count 2 here, and 0 at the end, track the unread alarms before and after.
        compose.onNodeWithText("2").assertExists()

        compose.onNodeWithText("환영합니다").performClick()
        compose.waitUntil(30_000) { tester.alarms.first().read != null }
        // Only the tapped alarm is marked; the second stays unread until read-all.
        assertEquals(null, tester.alarms[1].read)

        // Text is matched exactly, so the trailing space is part of the label looked up.
        compose.onNodeWithText("모두 읽음 ").performClick()
        compose.waitUntil(30_000) { tester.alarms.all { it.read != null } }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
