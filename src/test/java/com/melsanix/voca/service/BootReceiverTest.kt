/*
 * The tests send the boot and package-replaced broadcasts to the Robolectric application and look
 * for LockScreenService in the queue of started services. The logout and disabled flags, written
 * to the lock-screen settings store before each broadcast, decide whether a start is expected.
 * startedAfter first empties the queue of services started earlier, then polls for up to 30
 * seconds while idling the main looper.
 */
package com.melsanix.voca.service

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.prefs.LockscreenOffTimeStore
import app.prefs.LockscreenSettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The boot and package-replaced broadcasts restart the lock-screen service of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val settings = LockscreenSettingsStore(LockscreenOffTimeStore.getLockscreenOffTimeManager2(app))

    private fun startedAfter(action: String): Intent? {
        // Emptying the queue first keeps a start left by an earlier broadcast from being taken for
        // this one.
        while (shadowOf(app).nextStartedService != null) continue
        app.sendBroadcast(Intent(action))
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs the receiver and any work it posts, which may start the
            // service later than the send.
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedService?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun bootAndAnUpdateStartTheLockScreenService() {
        runBlocking { settings.setLogout(false); settings.setDisabled(false) }

        assertEquals(LockScreenService::class.java.name, startedAfter(Intent.ACTION_BOOT_COMPLETED)?.component?.className)
        assertEquals(LockScreenService::class.java.name, startedAfter(Intent.ACTION_MY_PACKAGE_REPLACED)?.component?.className)
    }

    @Test
    fun aSignedOutUserGetsNoServiceAfterBoot() {
        runBlocking { settings.setLogout(true) }

        // The null result comes only after the full 30-second poll has run out.
        assertNull(startedAfter(Intent.ACTION_BOOT_COMPLETED))
    }
}
