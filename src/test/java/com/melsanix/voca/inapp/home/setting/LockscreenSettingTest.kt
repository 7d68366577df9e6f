package com.melsanix.voca.inapp.home.setting

import android.app.Application
import android.content.Context
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.prefs.LockscreenOffTimeStore
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first-screen settings page: turning the lock screen off (through its sheet) stores it off and
 * tells the server; turning it on again tells the server and starts the lock-screen service.
 */
@RunWith(RobolectricTestRunner::class)
class LockscreenSettingTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun offThroughTheSheetThenOnAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking {
            UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
            // A signed-in user's push flags are stored (the start's topic sync reads them; so do the reminders).
            PushSettingDataStoreProvider.getPushSettingDataStore(app).edit {
                it[NotificationFlagStore.isQuizKey] = true
                it[NotificationFlagStore.isEventKey] = true
                it[NotificationFlagStore.isNewsKey] = true
            }
        }
        // After the switch is turned off, this store's disableFlow is expected to read true.
        val store = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(app))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { LockscreenSettingScreen(rememberNavController()) } }
            val screen = OnScreen(scenario)
            // The page's switches come first (first screen, sound, vibration), then the sheet's.
            val pageSwitch = { screen.switches()[0] }
            // A count of four means the sheet's switch is composed as well as the page's three.
            // The page switch must start on.
            screen.waitUntil("the first-screen switch on") { screen.switches().size == 4 && screen.isOn(pageSwitch) }

            screen.click(pageSwitch())
            // Index 3 is the sheet's switch, which confirms turning off. The server is only
            // checked after this click.
            screen.click(screen.switches()[3])

            // The test waits for the server record, not the screen, because the off state must
            // reach the server.
            screen.waitUntil("the server's off") { tester.lockscreenMode == "off" }
            assertEquals(true, runBlocking { store.disableFlow.first() })
            screen.waitUntil("the switch off") { !screen.isOn(pageSwitch) }

            // Turning on takes one click. No sheet switch is clicked here.
            screen.click(pageSwitch())

            screen.waitUntil("the server's on") { tester.lockscreenMode == "on" }
            // The sequence drains every recorded service start until null, so the check finds the
            // service whatever else was started.
            val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
            assertTrue(LockScreenService::class.java.name in started)
            screen.waitUntil("the switch on") { screen.isOn(pageSwitch) }
        }
    }
}
