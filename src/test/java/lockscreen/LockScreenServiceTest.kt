package lockscreen

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.LockscreenSettingsStore
import app.prefs.UserRepository
import androidx.datastore.preferences.core.edit
import app.prefs.lockscreenOffTimeDataStore
import app.prefs.userInfoDataStore
import app.reminder.ReminderHelper
import com.melsanix.voca.R
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.lockscreen.LockScreenActivity
import com.melsanix.voca.service.LockScreenService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import backend.awaitOnMainLooper

/** The lock-screen setting starts the service: its ongoing notification shows the study streak and the cash (its taps open the study chart and the cash history), and a screen-off shows the lock screen; a lock screen switched off keeps it stopped. */
@RunWith(AndroidJUnit4::class)
class LockScreenServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    // The app's stores live as long as the test JVM: leave what this test wrote out of the others'.
    @After
    fun clearStoredValues() = runBlocking {
        app.userInfoDataStore.edit { it.remove(UserRepository.CASH); it.remove(UserRepository.CONSECUTIVE_DAY) }
        app.lockscreenOffTimeDataStore.edit { it.clear() }
        Unit
    }

    @Test
    fun theServiceShowsStreakAndCashAndAScreenOffShowsTheLockScreen() {
        runBlocking {
            UserRepository(app.userInfoDataStore).saveCash(12345)
            UserRepository(app.userInfoDataStore).saveConsecutiveDay(3)
            ReminderHelper.runLockScreenService(app, this, true)
        }
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == LockScreenService::class.java.name }
        val service = Robolectric.buildService(LockScreenService::class.java, started).create().startCommand(0, 1).get()

        await("the ongoing notification") { shadowOf(service).lastForegroundNotification != null }
        val view = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        assertEquals("4일 째", view.requireViewById<TextView>(R.id.notification_group1_txt_data).text.toString())
        assertEquals("12,345", view.requireViewById<TextView>(R.id.notification_group2_txt_data).text.toString())

        // Both taps open the app (the host keeps one intent object for both, so only the last
        // route written on it can be read back here; a phone copies each when it is made).
        view.requireViewById<View>(R.id.notification_group1_layer).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        view.requireViewById<View>(R.id.notification_group2_layer).performClick()
        assertEquals("CashHistory", shadowOf(app).nextStartedActivity.getStringExtra("action"))

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        await("the lock screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LockScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aLockScreenSwitchedOffKeepsTheServiceStopped() {
        runBlocking {
            LockscreenSettingsStore(app.lockscreenOffTimeDataStore).setDisabled(true)
            ReminderHelper.startLockScreenService(app, this)
        }
        assertFalse(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == LockScreenService::class.java.name })
    }
}
