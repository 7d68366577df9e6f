package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.PowerManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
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

/** Today's words on the lock screen: the card of the first word, its bookmark on and off on the server, and the next button, which shows the second word and reports the first one read. */
@RunWith(AndroidJUnit4::class)
class TodayWordsTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun await(what: String, done: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theWordCardBookmarksItsWordAndTheNextButtonMovesOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking { UserRepository(context.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester)) }
        shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(context.packageName, true)
        val words = standIn.store.words.filter { it.categoryId == tester.categoryId }
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            await("today's first word") { shown(words[0].word) && shown("Day 1 1/${words.size}") }

            compose.onNodeWithContentDescription("북마크").performScrollTo().performClick()
            await("the bookmark on the server") { tester.bookmarks.containsKey(words[0].idx) }
            // The card takes the next tap as "off" once the server's answer has reached it.
            await("the bookmark on the card") {
                var on = false
                scenario.onActivity { a -> on = a.lockscreenViewModel.todayStudyWordList.value?.today_study_tab_list?.getOrNull(0)?.tab_data_list?.firstOrNull { it.word_idx == words[0].idx }?.is_bookmark == true }
                on
            }
            compose.onNodeWithContentDescription("북마크").performScrollTo().performClick()
            await("the bookmark taken off") { !tester.bookmarks.containsKey(words[0].idx) }

            compose.onNodeWithText("다음").performScrollTo().performClick()
            await("the second word") { shown(words[1].word) && shown("Day 1 2/${words.size}") }
            await("the first word reported read") { tester.studied.containsKey(words[0].idx) }
        }
    }
}
