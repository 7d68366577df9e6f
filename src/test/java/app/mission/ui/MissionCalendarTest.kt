package app.mission.ui

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import backend.Store
import com.melsanix.voca.lockscreen.LockScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The drawer's month calendar asks the mission server for the days it shows and holds their mission states. */
@RunWith(AndroidJUnit4::class)
class MissionCalendarTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun theDrawerCalendarLoadsTodaysMissionState() {
        lock.standIn.store.completeMission(lock.tester, 1)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the month's mission states") { model.missionStatusState.value.isNotEmpty() }
            val today = model.missionStatusState.value.single { it.date == Store.today() }
            assertEquals(1, today.mission_complete_cnt)
            // The calendar's weekday row sits in the drawer.
            lock.await("the calendar") { lock.shown("일") }
        }
    }
}
