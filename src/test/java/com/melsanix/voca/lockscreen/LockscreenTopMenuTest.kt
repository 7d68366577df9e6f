/*
 * Compose tests of the lock screen's top menu. Two received postcards give the letter button the
 * count "2", and its bounds locate the icons on its row. An icon chosen by its left-to-right index
 * is tapped until the expected page or activity appears. The benefit test then reads the route
 * stored by the view model's click-event use case and expects the BenefitPage action.
 */
package com.melsanix.voca.lockscreen

import android.app.Application
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import clickaction.ClickActionData
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The lock screen's top menu: background, benefit (and the letter, in LockscreenDrawerTest). */
@RunWith(AndroidJUnit4::class)
class LockscreenTopMenuTest {

    @get:Rule
    val lock = LockScreenRule()

    private val compose = lock.compose

    /**
     * Runs before each test so the letter button shows "2", the anchor that menuIcons looks for.
     */
    @Before
    fun twoPostcards() = lock.standIn.store.postCardsReceived.set(2)

    /** The menu's icon buttons left of the letter (its count "2"), in order: background, benefit, bookmark. */
    private fun menuIcons(): List<SemanticsNodeInteraction> {
        val letter = compose.onNode(hasText("2") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val row = compose.onAllNodes(hasClickAction())
        // Indices come from the unfiltered hasClickAction list, so row[index] is the same node;
        // only nodes on the letter's top edge and left of it stay, and sorting by left puts
        // background at 0 and benefit at 1.
        return row.fetchSemanticsNodes().withIndex()
            .filter { (_, node) -> node.boundsInRoot.top == letter.top && node.boundsInRoot.left < letter.left }
            .sortedBy { (_, node) -> node.boundsInRoot.left }
            .map { (index, _) -> row[index] }
    }

    /** Taps the [index]-th menu icon until [done] (a tap while the page still moves may be lost). */
    private fun tapUntil(index: Int, what: String, done: () -> Boolean) {
        lock.await("the letter") { compose.onAllNodes(hasText("2") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // runCatching swallows a missing letter or too few icons while the page still moves; only
        // done() ends the wait.
        lock.await(what) { runCatching { menuIcons()[index].performClick() }; done() }
    }

    @Test
    fun theBackgroundIconOpensTheBackgroundPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            tapUntil(0, "the background page") { lock.shown("사진") }
        }
    }

    @Test
    fun theBenefitIconOpensTheMainAppAtTheBenefitPage() {
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            val app = shadowOf(lock.context as Application)
            tapUntil(1, "the main app") { app.peekNextStartedActivity() != null }

            // nextStartedActivity takes off the queue the entry that peekNextStartedActivity saw
            // in the wait.
            assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
            val route = model.clickEventUseCase.repo.getRouteFlow()
            lock.await("the benefit route") { runBlocking { route.first() } != null }
            assertEquals(ClickActionData("action", "BenefitPage", null), runBlocking { route.first() })
        }
    }
}
