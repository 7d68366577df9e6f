package com.melsanix.voca.lockscreen

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The lock screen's coin pocket: it counts the coins of the user's money bags, and a tap opens one on the server. */
@RunWith(AndroidJUnit4::class)
class MoneyBagCoinDropTest {

    @get:Rule
    val lock = LockScreenRule()

    /** The lock screen's nodes of [text] (the closed drawer's calendar, with day numbers too, lies left of the screen). */
    private fun onScreen(text: String) = lock.compose.onAllNodesWithText(text).filter(SemanticsMatcher("on the lock screen") { it.positionInRoot.x >= 0f })

    private fun shown(text: String) = onScreen(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTapOnThePocketOpensACoinOfTheFirstBag() {
        val tester = lock.tester
        // Three bags of one coin each wait on the server.
        repeat(3) { lock.standIn.store.addBag(tester, 1, "quiz") }
        val first = tester.bags[0]
        val cash = tester.cash
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            lock.await("the pocket with three coins") { shown("3") }

            // The count stands over the pocket's corner: a tap on it lands on the pocket.
            onScreen("3").onFirst().performScrollTo().performClick()
            // The server takes the bag off before it adds its coin.
            lock.await("the first bag opened on the server") { runCatching { first !in tester.bags }.getOrDefault(false) && tester.cash == cash + 1 }
            lock.await("the pocket with two coins") { shown("2") && !shown("3") }
        }
    }
}
