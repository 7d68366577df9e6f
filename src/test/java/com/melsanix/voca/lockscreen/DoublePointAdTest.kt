package com.melsanix.voca.lockscreen

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import androidx.datastore.preferences.core.edit
import app.prefs.AdStateConfigRepository
import app.prefs.AdVisibilityStore
import app.prefs.adNetworkStateDataStore
import app.prefs.adStateConfigDataStore
import bitflags.AdLoadStateIdle
import bitflags.AdLoadStateLoading
import bitflags.AdLoadStateNone
import bitflags.AdLoadStateRetrying
import bitflags.FlagSet2
import com.melsanix.voca.R
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Today's quiz offers its cash a second time: the double-point button's interstitial, once shown,
 * has the bonus worker bring the quiz's bonus from the server, and the offer goes; an ad that gets no
 * fill is loaded again, then given up.
 */
@RunWith(AndroidJUnit4::class)
class DoublePointAdTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun theDoublePointAdBringsTheQuizsBonus() {
        val tester = lock.tester
        lock.startAdModule()
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the double-point offer") { model.quizState.value != null && lock.shown("10캐시 더 받기") }
            val quiz = model.quizState.value!!

            lock.watchInterstitial(scenario, "10캐시 더 받기", DOUBLE_POINT_AD_UNIT_KEY)

            lock.await("the quiz's bonus") { tester.bags.isNotEmpty() }
            assertEquals(listOf(quiz.quiz_cash to "quiz_bonus"), tester.bags.map { it.cash to it.cashType })
            lock.await("the offer taken") { !lock.shown("10캐시 더 받기") }
        }
    }

    @Test
    fun anAdWithNoFillIsLoadedAgainThenGivenUp() {
        // The stand-in's quiz has the same index in each test: the other test of this JVM may have taken its double point.
        runBlocking { lock.context.adNetworkStateDataStore.edit { it.remove(AdVisibilityStore.doubleAccumulateAdVisibleKey) } }
        lock.startAdModule()
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            lock.await("the double-point offer") { model.quizState.value != null && lock.shown("10캐시 더 받기") }
            val saved = AdStateConfigRepository(lock.context.adStateConfigDataStore).getAdStateConfigFlow("interstitial_point_double_state_config", AdLoadStateNone)
            // The 7 s no-fill timeout runs from the tap on the main looper's clock, which each wait moves on: each saved
            // state is awaited off the looper first (a slow write would otherwise let the timeout run before it).
            fun awaitSaved(state: FlagSet2) = runBlocking { withTimeout(60_000) { saved.first { it == state } } }
            // The quiz's loads clear the dialog's saved state and the dialog saves its first: both land before the tap.
            lock.await("the quiz loaded") { !model.isRefreshing.value && runBlocking { saved.first() } == AdLoadStateIdle }
            val wrapper = lock.tapInterstitial(scenario, "10캐시 더 받기", DOUBLE_POINT_AD_UNIT_KEY)
            awaitSaved(AdLoadStateLoading)
            lock.await("the button's spinner") { lock.compose.onAllNodes(loading and hasParent(hasText("10캐시 더 받기"))).fetchSemanticsNodes().isNotEmpty() }

            // A load without a fill is tried again, with a toast.
            scenario.onActivity { wrapper.onAdLoadFailed(DOUBLE_POINT_AD_UNIT_KEY, noFill) }
            awaitSaved(AdLoadStateRetrying)
            val failText = lock.context.getString(R.string.ad_network_load_fail_message)
            lock.await("the retry's toast") { ShadowToast.getTextOfLatestToast() == failText }

            // Seven seconds without a fill: the ad is given up until the next quiz; a tap loads nothing and no bonus is asked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            val givenUp = lock.context.getString(R.string.quiz_double_point_accumulate_content_point_value_save_load_fail_retry_next_time)
            lock.await("the ad given up") { lock.shown(givenUp) }
            val listener = wrapper.sinks.single()
            lock.compose.onNodeWithText(givenUp).performClick()
            assertSame(listener, wrapper.sinks.single())
            assertTrue(lock.tester.bags.isEmpty())
        }
    }

    private val loading = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
}
