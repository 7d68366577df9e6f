package com.melsanix.voca.lockscreen

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import app.prefs.WordPositionStore
import app.prefs.lockscreenWordPositionDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.player.MediaPlayerHolder
import backend.LockScreenRule
import backend.Store
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Today's words on the lock screen: the card of the first word, read aloud at a tap, its bookmark on and off on the server, and the next button, which shows the second word and reports the first one read; a cached reading plays again; a swipe to the pager's main page leaves the lock screen with the word's position kept, and the lock screen shows the card after it. */
@RunWith(AndroidJUnit4::class)
class TodayWordsTest {

    @get:Rule
    val lock = LockScreenRule()

    private fun shown(text: String) = lock.shown(text, substring = true)

    // The app's stores live as long as the test JVM: leave the saved word position out of the other tests.
    @After
    fun clearWordPosition() = runBlocking { lock.context.lockscreenWordPositionDataStore.edit { it.clear() }; Unit }

    /** The stand-in holding four of today's words, each with its reading: 0.1 s of silence as a real WAV (8 kHz, 16-bit mono). */
    private fun fourWordsWithReadings(): List<Store.Word> {
        val store = lock.standIn.store
        val words = store.words.filter { it.categoryId == lock.tester.categoryId }
        store.words -= words.drop(4).toSet()
        val wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 1600)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(1600).array()
        return words.take(4).onEach { store.ttsAudio[it.idx] = wav }
    }

    @Test
    fun theWordCardBookmarksItsWordAndTheNextButtonMovesOn() {
        val compose = lock.compose
        val tester = lock.tester
        val words = lock.standIn.store.words.filter { it.categoryId == tester.categoryId }
        lock.standIn.store.ttsAudio[words[0].idx] = ByteArray(64)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("today's first word") { shown(words[0].word) && shown("Day 1 1/${words.size}") }
            val model = lock.viewModel(scenario)

            compose.onNode(hasText(words[0].word, substring = true) and hasClickAction()).performScrollTo().performClick()
            lock.await("the word read aloud") { MediaPlayerHolder.player.currentMediaItem?.mediaId == words[0].idx.toString() }

            compose.onNodeWithContentDescription("북마크").performScrollTo().performClick()
            lock.await("the bookmark on the server") { tester.bookmarks.containsKey(words[0].idx) }
            // The card takes the next tap as "off" once the server's answer has reached it.
            lock.await("the bookmark on the card") {
                model.todayStudyWordList.value?.today_study_tab_list?.getOrNull(0)?.tab_data_list?.firstOrNull { it.word_idx == words[0].idx }?.is_bookmark == true
            }
            compose.onNodeWithContentDescription("북마크").performScrollTo().performClick()
            lock.await("the bookmark taken off") { !tester.bookmarks.containsKey(words[0].idx) }

            compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the second word") { shown(words[1].word) && shown("Day 1 2/${words.size}") }
            lock.await("the first word reported read") { tester.studied.containsKey(words[0].idx) }
        }
    }

    @Test
    fun theWordsReadAreReportedOneAfterAnotherWithoutAReadingMission() {
        val store = lock.standIn.store
        store.missions.removeAll { it.typeId == 1 }
        val words = store.words.filter { it.categoryId == lock.tester.categoryId }
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("today's first word") { shown("Day 1 1/${words.size}") }
            val model = lock.viewModel(scenario)
            lock.await("the missions") { model.missionCompleteSourceState.value != null }

            lock.compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the first word reported read") { lock.tester.studied.containsKey(words[0].idx) }
            lock.compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the second word reported read") { lock.tester.studied.containsKey(words[1].idx) }
        }
    }

    @Test
    fun aCachedReadingPlaysAgainAndTheNextCardsReadingAfterIt() {
        val words = fourWordsWithReadings()
        val played = mutableListOf<String?>()
        MediaPlayerHolder.player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) { if (state == Player.STATE_ENDED) played += MediaPlayerHolder.player.currentMediaItem?.mediaId }
        })
        val ids = words.map { it.idx.toString() }
        lock.screenOff().use {
            lock.await("today's first word") { shown("Day 1 1/4") }
            val word = { i: Int -> lock.compose.onNode(hasText(words[i].word, substring = true) and hasClickAction()).performScrollTo().performClick() }
            word(0)
            lock.await("the reading downloaded and played") { played == ids.take(1) }
            word(0)
            lock.await("the cached reading played again") { played == listOf(ids[0], ids[0]) }
            lock.compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the second word") { shown("Day 1 2/4") }
            word(1)
            lock.await("the next card's reading") { played == listOf(ids[0], ids[0], ids[1]) }
        }
    }

    @Test
    fun aSwipeToTheMainPageLeavesTheLockScreenAndTheNextScreenOffShowsTheNextWord() {
        fourWordsWithReadings()
        lock.screenOff().use { scenario ->
            lock.await("today's first word") { shown("Day 1 1/") }
            lock.compose.onNodeWithText("다음").performScrollTo().performClick()
            lock.await("the second word") { shown("Day 1 2/") }

            lock.compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeRight() }
            lock.await("the task moved to the back") { var back = false; scenario.onActivity { back = shadowOf(it).isTaskMovedToBack }; back }
            val position = WordPositionStore(lock.context.lockscreenWordPositionDataStore).wordPositionFlow
            lock.await("the word position saved") { runBlocking { position.first() } == 1 }
            // Back on the lock-screen page for the next time it shows, on the card after the saved one.
            lock.await("the lock-screen page again") { shown("Day 1 3/4") }
        }
        // A new lock screen at the next screen-off starts on the card after the saved one too.
        lock.screenOff().use { lock.await("the card after the saved one") { shown("Day 1 3/4") } }
    }
}
