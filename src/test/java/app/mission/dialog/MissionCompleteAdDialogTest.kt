package app.mission.dialog

import androidx.compose.material.DrawerValue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.AdStateConfigRepository
import app.prefs.adStateConfigDataStore
import backend.LockScreenRule
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import com.melsanix.voca.lockscreen.LockScreenActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A claimed habit mission, while ads may show, opens the ad version of the mission-complete
 * dialog: the bonus offer's tap asks the ad (its stored state leaves idle), and skipping closes it.
 */
@RunWith(AndroidJUnit4::class)
class MissionCompleteAdDialogTest {

    @get:Rule
    val lock = LockScreenRule()

    private val compose = lock.compose

    @Test
    fun aClaimedMissionOffersTheAdBonusAndSkippingClosesIt() {
        val tester = lock.tester
        lock.standIn.store.completeMission(tester, 1)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the habit missions") { model.missionCompleteSourceState.value != null && lock.shown("단어 읽기") }
            runBlocking { model.updateDrawerValue(DrawerValue.Open) }
            lock.await("the open drawer") { runCatching { compose.onNodeWithText("단어 읽기").performScrollTo() }.isSuccess }
            compose.onNodeWithText("단어 읽기").performClick()

            // No ad type stored: a rewarded video, for the bonus the weighted pick falls back to.
            lock.await("the ad offer") { lock.shown("영상 보고 3캐시 받기") }
            assertEquals("rewarded", tester.missionStatus[1])
            compose.onNodeWithText("영상 보고 3캐시 받기").performClick()
            val adState = AdStateConfigRepository(lock.context.adStateConfigDataStore)
                .getAdStateConfigFlow("mission_complete_dialog_ad_state_config", AdLoadStateNone)
            lock.await("the ad asked") { runBlocking { adState.first() } in listOf(AdLoadStateLoading, AdLoadStateFailed) }

            compose.onNodeWithText("다음에 받을게요").performClick()
            lock.await("the dialog closed") { !lock.shown("다음에 받을게요") }
        }
    }
}
