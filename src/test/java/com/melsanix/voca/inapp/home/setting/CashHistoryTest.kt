package com.melsanix.voca.inapp.home.setting

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.rememberNavController
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.CashFormatter

/** The cash history page asks the server for the signed-in user's cash and shows the balance, and what was earned by kind. */
@RunWith(RobolectricTestRunner::class)
class CashHistoryTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule { tester.cash = 12345 }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theBalanceComesFromTheServer() {
        compose.runOnUiThread { compose.activity.setContent { CashHistoryScreen(rememberNavController()) } }

        val balance = CashFormatter.decimalFormat.format(12345) + " 캐시"
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(balance)).fetchSemanticsNodes().isNotEmpty() }
        // The seed user's start cash is no invite cash: it shows in the row of extra benefits (the app's "event" kind).
        val row = compose.onAllNodes(hasText("추가 혜택 참여")).fetchSemanticsNodes().single().boundsInRoot
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("+" + CashFormatter.decimalFormat.format(10000) + " 캐시")).fetchSemanticsNodes().any { it.boundsInRoot.center.y == row.center.y } }
    }
}
