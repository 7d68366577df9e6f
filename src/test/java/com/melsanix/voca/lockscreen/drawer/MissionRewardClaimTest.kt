package com.melsanix.voca.lockscreen.drawer

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import com.melsanix.voca.lockscreen.LockScreenActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** A completed habit mission's card in the lock screen's drawer claims its reward on the server and then shows the mission as done. */
@RunWith(AndroidJUnit4::class)
class MissionRewardClaimTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun aClaimedRewardShowsTheMissionAsDone() {
        val tester = lock.tester
        val mission = lock.standIn.store.completeMission(tester, 1)!!
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            lock.await("the completed mission's card") { lock.shown("보상 받기") }
            // The card is in the closed drawer, off screen: its click action is run directly.
            lock.compose.onAllNodesWithText("보상 받기").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            lock.await("the claim on the server") { tester.missionStatus[mission.id] == "rewarded" }
            lock.await("the card showing the mission done") { !lock.shown("보상 받기") && lock.shown("완료") }
        }
    }
}
