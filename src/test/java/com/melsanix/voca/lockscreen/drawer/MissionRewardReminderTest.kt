package com.melsanix.voca.lockscreen.drawer

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The evening reminder of a habit mission's reward not yet taken, set and cancelled by the drawer. */
@RunWith(AndroidJUnit4::class)
class MissionRewardReminderTest {

    @get:Rule
    val lock = LockScreenRule()

    private val zone = TimeZone.getDefault()

    @Before
    fun tenOClock() {
        // The reminder is set for 20 o'clock today, so the test runs in a zone where it is 10 o'clock.
        val offset = Math.floorMod(10 - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun reminderSet(): Boolean =
        shadowOf(lock.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.any {
            shadowOf(it.operation).savedIntent.getStringExtra("notificationKey") == "no_receive_mission_reward"
        }

    @Test
    fun aCompletedMissionSetsTheRewardReminderAndItsClaimCancelsIt() {
        val mission = lock.standIn.store.completeMission(lock.tester, 1)!!
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the habit missions") { model.missionCompleteSourceState.value != null }
            lock.await("the reminder") { reminderSet() }

            // Once the reward is taken, no completed mission is left and the reminder goes.
            lock.tester.missionStatus[mission.id] = "rewarded"
            model.loadMissions()
            lock.await("the reminder cancelled") { !reminderSet() }
        }
    }
}
