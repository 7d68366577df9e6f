package com.melsanix.voca.lockscreen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.ScreenNodes
import backend.SignedInRule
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
    val signedIn = SignedInRule()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Bounded: the coin pocket that the right answer brings animates without end.
            ScreenNodes.runLooper(20)
            Thread.sleep(20)
        }
    }

    @Test
    fun theRightAnswerPlaysTheAnswerSound() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The host's players know the sound's length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        await("the lock screen's view model") { runCatching { controller.get().lockscreenViewModel }.isSuccess }
        val model = controller.get().lockscreenViewModel
        await("today's quiz") { model.quizState.value != null }

        model.selectAnswer(model.quizState.value!!.answer!!)
        // Started, or already played through: the pocket's frames move the clock on quickly.
        val played = setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
        await("the answer sound") { players.any { it.state in played } }
    }
}
