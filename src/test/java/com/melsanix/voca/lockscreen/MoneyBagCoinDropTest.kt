package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.BackendStandInRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The lock screen's coin pocket: it counts the coins of the user's money bags, and a tap opens one on the server. */
@RunWith(AndroidJUnit4::class)
class MoneyBagCoinDropTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    /** The lock screen's nodes of [text] (the closed drawer's calendar, with day numbers too, lies left of the screen). */
    private fun onScreen(text: String) = compose.onAllNodesWithText(text).filter(SemanticsMatcher("on the lock screen") { it.positionInRoot.x >= 0f })

    private fun shown(text: String) = onScreen(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTapOnThePocketOpensACoinOfTheFirstBag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        // Three bags of one coin each wait on the server.
        repeat(3) { standIn.store.addBag(tester, 1, "quiz") }
        val first = tester.bags[0]
        val cash = tester.cash
        ActivityScenario.launch(LockScreenActivity::class.java).use {
            await("the pocket with three coins") { shown("3") }

            // The count stands over the pocket's corner: a tap on it lands on the pocket.
            onScreen("3").onFirst().performScrollTo().performClick()
            // The server takes the bag off before it adds its coin.
            await("the first bag opened on the server") { runCatching { first !in tester.bags }.getOrDefault(false) && tester.cash == cash + 1 }
            await("the pocket with two coins") { shown("2") && !shown("3") }
        }
    }
}
