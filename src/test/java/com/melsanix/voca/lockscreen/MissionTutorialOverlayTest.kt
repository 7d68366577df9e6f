package com.melsanix.voca.lockscreen

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The user's first completed habit mission lays the mission tutorial over the lock screen; its reward button's tap takes it off. */
@RunWith(AndroidJUnit4::class)
class MissionTutorialOverlayTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun theFirstCompletedMissionShowsTheTutorialUntilItsButtonIsTapped() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("today's words") { model.todayStudyWords?.isNotEmpty() == true }
            check(!lock.shown("습관 미션을 하고 캐시를 받아 보세요!"))

            // Moving past today's words completes the read mission, the user's first.
            runBlocking { model.todayStudyWords!!.forEach { emitDayValue(model, it.word_idx!!) } }
            lock.await("the mission tutorial") { lock.shown("습관 미션을 하고 캐시를 받아 보세요!") && lock.shown("보상을 받으세요!") }

            lock.compose.onNodeWithText("보상을 받으세요!").performClick()
            lock.await("the tutorial gone") { !lock.shown("습관 미션을 하고 캐시를 받아 보세요!") }
        }
    }
}
