package com.melsanix.voca.lockscreen

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import app.ads2.InterstitialAdWrapper
import backend.LockScreenRule
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.melsanix.voca.R
import com.melsanix.worker_impl.point.BonusPointRequestWithQuizWorker
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The double-point button's interstitial that AppLovin does not fill: each failed load is tried
 * again (with a toast), and seven seconds after the tap the button gives up: it says so, a tap on
 * it loads nothing, and no bonus is asked for.
 */
@RunWith(AndroidJUnit4::class)
class DoublePointAdNoFillTest {

    @get:Rule
    val lock = LockScreenRule()

    @Test
    fun anAdWithNoFillIsLoadedAgainThenGivenUp() {
        lock.startAdModule()
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            val model = lock.viewModel(scenario)
            // The quiz's loads are over (each clears the button's saved state).
            lock.await("the double-point offer") { model.quizState.value != null && lock.shown(OFFER) && !model.isRefreshing.value && !model.isReviewModeState.value }
            var wrapper: InterstitialAdWrapper? = null
            lock.await("the ad's listener") {
                runCatching { lock.compose.onNodeWithText(OFFER).performScrollTo().performClick() }
                scenario.onActivity { wrapper = it.disposables[DOUBLE_POINT_AD_UNIT_KEY] as? InterstitialAdWrapper }
                wrapper?.sinks?.isNotEmpty() == true
            }
            val ad = wrapper!!
            // The listener retries only a load the button shows as loading (its state, saved and read back).
            settle("the button's spinner") { lock.compose.onAllNodes(loading and hasParent(hasText(OFFER))).fetchSemanticsNodes().isNotEmpty() }

            // Two loads without a fill: each is loaded again, with a toast.
            for (attempt in 0..1) {
                val toasts = ShadowToast.shownToastCount()
                scenario.onActivity { ad.onAdLoadFailed(DOUBLE_POINT_AD_UNIT_KEY, noFill) }
                assertEquals(attempt, ad.loadAttempt)
                settle("the toast of attempt $attempt") { ShadowToast.shownToastCount() > toasts }
                assertEquals(lock.context.getString(R.string.ad_network_load_fail_message), ShadowToast.getTextOfLatestToast())
            }

            // Seven seconds after the tap with no fill, the button gives up until the next quiz.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            val givenUp = lock.context.getString(R.string.quiz_double_point_accumulate_content_point_value_save_load_fail_retry_next_time)
            lock.await("the ad given up") { lock.shown(givenUp) }
            lock.compose.onNodeWithText(givenUp).performClick()
            lock.await("the tap done") { lock.shown(givenUp) }
            assertEquals(1, ad.loadAttempt)
            val bonus = WorkManager.getInstance(lock.context).getWorkInfosByTag(BonusPointRequestWithQuizWorker::class.java.name).get()
            assertTrue(bonus.isEmpty() && lock.tester.bags.isEmpty())
        }
    }

    /** Waits as [LockScreenRule.await] does, the clock moving 10 ms at a time: the seven seconds run from the tap. */
    private fun settle(what: String, done: () -> Boolean) =
        lock.compose.waitUntil(what, 60_000) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); done() }

    private val loading = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

    private companion object {
        const val OFFER = "10캐시 더 받기"

        /** A load that AppLovin answers with no ad to show. */
        val noFill = Proxy.newProxyInstance(MaxError::class.java.classLoader, arrayOf(MaxError::class.java)) { _, m, _ ->
            when (m.returnType) { Integer.TYPE -> MaxErrorCode.NO_FILL; java.lang.Long.TYPE -> 0L; else -> null }
        } as MaxError
    }
}
