package app.mission.dialog

import android.content.Context
import android.os.PowerManager
import androidx.compose.material.DrawerValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AdStateConfigRepository
import app.prefs.UserRepository
import app.prefs.adStateConfigDataStore
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A claimed habit mission, while ads may show, opens the ad version of the mission-complete
 * dialog: the bonus offer's tap asks the ad (its stored state leaves idle), and skipping closes it.
 */
@RunWith(AndroidJUnit4::class)
class MissionCompleteAdDialogTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!

    @Before
    fun signIn() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
    }

    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aClaimedMissionOffersTheAdBonusAndSkippingClosesIt() {
        standIn.store.completeMission(tester, 1)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            compose.waitUntil(30_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                var ready = false
                scenario.onActivity { ready = runCatching { model = it.lockscreenViewModel }.isSuccess }
                ready && model.missionCompleteSourceState.value != null
            }
            waitFor("단어 읽기")
            runBlocking { model.updateDrawerValue(DrawerValue.Open) }
            compose.waitUntil(10_000) { runCatching { compose.onNodeWithText("단어 읽기").performScrollTo() }.isSuccess }
            compose.onNodeWithText("단어 읽기").performClick()

            // No ad type stored: a rewarded video, for the bonus the weighted pick falls back to.
            waitFor("영상 보고 3캐시 받기")
            assertEquals("rewarded", tester.missionStatus[1])
            compose.onNodeWithText("영상 보고 3캐시 받기").performClick()
            val adState = AdStateConfigRepository(context.adStateConfigDataStore)
                .getAdStateConfigFlow("mission_complete_dialog_ad_state_config", AdLoadStateNone)
            compose.waitUntil(30_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                runBlocking { adState.first() } in listOf(AdLoadStateLoading, AdLoadStateFailed)
            }

            compose.onNodeWithText("다음에 받을게요").performClick()
            compose.waitUntil(30_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                compose.onAllNodesWithText("다음에 받을게요").fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
