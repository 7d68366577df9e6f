package app.mission.ui

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import backend.Store
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The drawer's month calendar asks the mission server for the days it shows and holds their mission states. */
@RunWith(AndroidJUnit4::class)
class MissionCalendarTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theDrawerCalendarLoadsTodaysMissionState() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        standIn.store.completeMission(tester, 1)
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            compose.waitUntil(15_000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                var ready = false
                scenario.onActivity { ready = runCatching { model = it.lockscreenViewModel }.isSuccess }
                ready && model.missionStatusState.value.isNotEmpty()
            }
            val today = model.missionStatusState.value.single { it.date == Store.today() }
            assertEquals(1, today.mission_complete_cnt)
            // The calendar's weekday row sits in the drawer.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("일").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
