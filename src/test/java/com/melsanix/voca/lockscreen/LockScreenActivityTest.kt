/*
 * Robolectric tests drive LockScreenActivity. The first builds it with an "event" extra and polls
 * its view model until the drawer's state reads Open. The second checks, through the application's
 * shadow, that setup starts LockScreenService, and that a pause afterwards records a stop and a
 * fresh start. Every wait polls the main looper through awaitOnMainLooper for up to 30 seconds.
 */
package com.melsanix.voca.lockscreen

import android.app.Application
import android.content.Intent
import androidx.compose.material.DrawerValue
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendStandInRule
import com.melsanix.voca.service.LockScreenService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import backend.awaitOnMainLooper

/** The lock-screen activity: the unclaimed-mission-reward push opens its drawer; leaving it while the phone is in use restarts the lock-screen service. */
@RunWith(AndroidJUnit4::class)
class LockScreenActivityTest {

    @get:Rule
    val standIn = BackendStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    /** Whether [next] yields the lock-screen service before it runs dry. */
    private fun started(next: () -> Intent?) =
        generateSequence(next).any { it.component?.className == LockScreenService::class.java.name }

    @Test
    fun theMissionRewardPushOpensTheDrawer() {
        val intent = Intent(app, LockScreenActivity::class.java).putExtra("event", "no_receive_mission_reward")
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup().get()
        // Reading lockscreenViewModel can throw until the activity has set it, so the read is
        // retried inside runCatching rather than done once.
        await("the lock screen's view model") { runCatching { activity.lockscreenViewModel }.isSuccess }
        await("the drawer to open") { activity.lockscreenViewModel.drawerState.value.value == DrawerValue.Open }
    }

    @Test
    fun leavingTheLockScreenRestartsTheService() {
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        // getNextStartedService takes each intent off the queue it reads, so this wait drains the
        // start from setup and the later check can only match an intent recorded after the pause.
        await("the service start") { started(shadowOf(app)::getNextStartedService) }

        controller.pause()
        await("the service restart") { started(shadowOf(app)::getNextStartedService) }
        // Checked once, without waiting, since the stop is already recorded by the time the
        // restart has been seen.
        assertTrue(started(shadowOf(app)::getNextStoppedService))
    }
}
