package com.melsanix.voca.lockscreen.drawer

import android.app.AlarmManager
import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The evening reminder of a habit mission's reward not yet taken, set and cancelled by the drawer. */
@RunWith(AndroidJUnit4::class)
class MissionRewardReminderTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val tester = standIn.store.userByProvider("kakao-tester")!!
    private val zone = TimeZone.getDefault()

    @Before
    fun signIn() = runBlocking<Unit> {
        UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(context.packageName, true)
        // The reminder is set for 20 o'clock today, so the test runs in a zone where it is 10 o'clock.
        val offset = Math.floorMod(10 - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Waits while the main looper and the drawer's frames move on. */
    private fun await(done: () -> Boolean) = compose.waitUntil(15_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun reminderSet(): Boolean =
        shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.any {
            shadowOf(it.operation).savedIntent.getStringExtra("notificationKey") == "no_receive_mission_reward"
        }

    @Test
    fun aCompletedMissionSetsTheRewardReminderAndItsClaimCancelsIt() {
        val mission = standIn.store.completeMission(tester, 1)!!
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lateinit var model: LockscreenViewModel
            await {
                var ready = false
                scenario.onActivity { ready = runCatching { model = it.lockscreenViewModel }.isSuccess }
                ready && model.missionCompleteSourceState.value != null
            }
            await { reminderSet() }

            // Once the reward is taken, no completed mission is left and the reminder goes.
            tester.missionStatus[mission.id] = "rewarded"
            model.loadMissions()
            await { !reminderSet() }
        }
    }
}
