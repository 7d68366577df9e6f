package com.melsanix.voca.lockscreen

import android.app.Application
import android.media.AudioManager
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.SignedInRule
import backend.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** On the lock screen with the phone in vibrate mode, the right answer to today's quiz gives a short vibration instead of the sound. */
@RunWith(AndroidJUnit4::class)
class QuizAnswerVibrationTest {

    @get:Rule
    val signedIn = SignedInRule()

    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun inVibrateModeTheRightAnswerVibrates() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java)!!)
        val controller = Robolectric.buildActivity(LockScreenActivity::class.java).setup()
        await("the lock screen's view model") { runCatching { controller.get().lockscreenViewModel }.isSuccess }
        val model = controller.get().lockscreenViewModel
        await("today's quiz") { model.quizState.value != null }

        model.selectAnswer(model.quizState.value!!.answer!!)
        // The vibration's length stays recorded after it ends (a loaded machine may check only then).
        await("the answer's vibration") { vibrator.milliseconds != 0L }
        assertEquals(50L, vibrator.milliseconds)
    }
}
