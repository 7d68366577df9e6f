/*
 * Runs the call receiver under Robolectric against the app's real lock-screen settings store. The
 * test first stores a disabled lock screen, then broadcasts a phone-state change and polls the
 * settings flow until the receiver clears the flag. After that it sets a ringing state on the
 * shadow TelephonyManager and checks that ClickAction's shared call state follows it.
 */
package com.melsanix.voca.service

import android.app.Application
import android.content.Intent
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lockscreen.ClickAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The phone-state broadcast: the receiver follows the call state (no lock screen during a call) and re-enables the lock screen. */
@RunWith(RobolectricTestRunner::class)
class CallReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * ClickAction.currentCallState is static and outlives this test, so it is reset to idle here
     * to keep a ringing state out of later tests.
     */
    @After
    fun idle() { ClickAction.currentCallState = TelephonyManager.CALL_STATE_IDLE }

    @Test
    fun aCallIsFollowedAndTheLockScreenIsEnabledAgain() {
        val settings = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(app))
        // Starting from disabled is what lets the assertion after the broadcast show that the
        // receiver turned the lock screen back on.
        runBlocking { settings.setDisabled(true) }

        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        // The receiver's write lands asynchronously, so this polls for up to 30 seconds. Each
        // round idles the main looper and sleeps 20 ms, and the loop stops as soon as
        // disableFlow's first value is false.
        val end = System.currentTimeMillis() + 30_000
        while (runBlocking { settings.disableFlow.first() } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(false, runBlocking { settings.disableFlow.first() })

        // This runs after the broadcast has been handled, so anything the receiver set up is
        // already in place. Idling the main looper delivers the ringing state before the
        // assertion.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_RINGING)
        ShadowLooper.idleMainLooper()
        assertEquals(TelephonyManager.CALL_STATE_RINGING, ClickAction.currentCallState)
    }
}
