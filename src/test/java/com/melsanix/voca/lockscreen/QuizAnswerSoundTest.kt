package com.melsanix.voca.lockscreen

import android.app.Application
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** On the lock screen, the right answer to today's quiz plays the answer sound. */
@RunWith(AndroidJUnit4::class)
class QuizAnswerSoundTest {

    @get:Rule
    val standIn = BackendStandInRule()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theRightAnswerPlaysTheAnswerSound() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        // The lock screen shows its quiz once the app may run unrestricted; the host's players know
        // the sound's length.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        await("the lock screen's view model") { runCatching { controller.get().lockscreenViewModel }.isSuccess }
        val model = controller.get().lockscreenViewModel
        await("today's quiz") { model.quizState.value != null }

        model.selectAnswer(model.quizState.value!!.answer!!)
        await("the answer sound") { players.any { it.state == ShadowMediaPlayer.State.STARTED } }
    }
}
