package app.lanrerix.ui

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.navgraph.MainNavGraph
import app.player.MediaPlayerHolder
import app.prefs.UserRepository
import app.prefs.userInfoDataStore
import backend.SignedInRule
import com.melsanix.voca.inapp.MainActivity
import com.melsanix.voca.inapp.home.lanrerix.LanreRixModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import backend.awaitOnMainLooper

/** The word notes from the main graph's `LanreRix` route, and the word detail of `LanreRixDetail`. */
@RunWith(RobolectricTestRunner::class)
class StudyNotesTest {

    @get:Rule(order = 0)
    val signedIn = SignedInRule { tester.bookmarks[2] = "2026-01-01 10:00:00" }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun showRoute(route: String) = compose.runOnUiThread {
        compose.activity.setContent {
            val nav = rememberNavController()
            val pending = remember { mutableStateOf(Pair<String?, String?>(null, null)) }
            NavHost(nav, route, builder = MainNavGraph(nav, pending))
        }
    }

    // The chosen view option is stored in the app's store, which outlives the test.
    @After
    fun clearViewOption() = runBlocking<Unit> {
        UserRepository(ApplicationProvider.getApplicationContext<Context>().userInfoDataStore).dataStore.edit { it.remove(UserRepository.STUDY_NOTE_VIEW_OPTION) }
    }

    // Server and store writes finish off the main thread; the main looper runs what follows them.
    private fun await(what: String, done: () -> Boolean) = awaitOnMainLooper(what, 30_000, done)

    @Test
    fun aBookmarkedWordIsListedInTheChosenViewAndOpensItsDetail() {
        showRoute("LanreRix")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("빌리다").fetchSemanticsNodes().isNotEmpty() }

        // No option stored: the option row and the rows agree on the meaning first (the English hidden).
        compose.onAllNodesWithText("[눌러서 영어 보기]")[0].assertIsDisplayed()
        // The view-option sheet: English first hides the meaning until the row is tapped.
        compose.onAllNodesWithText("한글 뜻 먼저 보기")[0].assertIsDisplayed().performClick()
        // The sheet runs past the bottom of Robolectric's small screen: its rows are clicked by their action.
        compose.onNodeWithText("영어만 먼저 보기").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("저장").performSemanticsAction(SemanticsActions.OnClick)
        val options = UserRepository(compose.activity.userInfoDataStore).lanreRixViewOptionFlow
        await("the stored option") { runBlocking { options.first() } == 1 }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("[눌러서 뜻보기]").fetchSemanticsNodes().isNotEmpty() }
        // A tap while the closing sheet's scrim still covers the list only closes the sheet: tap until the meaning shows.
        compose.waitUntil(30_000) {
            compose.onAllNodesWithText("빌리다").fetchSemanticsNodes().isNotEmpty() ||
                run { runCatching { compose.onAllNodesWithText("[눌러서 뜻보기]")[0].performClick() }; false }
        }
        compose.onNodeWithText("빌리다").performClick()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("Can I borrow your pen?", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theDetailsBookmarkAddsAndRemovesTheWord() {
        val tester = signedIn.tester
        // The word to show is set on the activity's notes model before navigating, as the list does.
        compose.runOnUiThread { ViewModelProvider(compose.activity)["LanreRixModel", LanreRixModel::class.java].editingWordIdx.value = 3 }
        showRoute("LanreRixDetail")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("조심하는").fetchSemanticsNodes().isNotEmpty() }
        val bookmark = compose.onAllNodesWithContentDescription("bookmark")[0]

        bookmark.performClick()
        await("the bookmark") { 3 in tester.bookmarks }
        bookmark.performClick()
        await("its removal") { 3 !in tester.bookmarks }
    }

    @Test
    fun aWordTakenOffTheBookmarkListLeavesTheBookmarksAndTheList() {
        val tester = signedIn.tester
        showRoute("LanreRix")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("빌리다").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithContentDescription("bookmark")[0].performClick()
        await("its removal") { 2 !in tester.bookmarks }
        // The reloaded list is empty: its placeholder shows.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("저장해보세요!", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theListsSpeakerReadsTheWordAloud() {
        signedIn.standIn.store.ttsAudio[2] = ByteArray(64)
        showRoute("LanreRix")
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("speaker").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithContentDescription("speaker")[0].performClick()
        await("the word read aloud") { MediaPlayerHolder.player.currentMediaItem?.mediaId == "2" }
    }

    @Test
    fun theDetailReadsItsWordAloudUnderItsIndex() {
        signedIn.standIn.store.ttsAudio[3] = ByteArray(64)
        compose.runOnUiThread { ViewModelProvider(compose.activity)["LanreRixModel", LanreRixModel::class.java].editingWordIdx.value = 3 }
        showRoute("LanreRixDetail")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("조심하는").fetchSemanticsNodes().isNotEmpty() }

        // The word in large type (its example sentence also holds "careful").
        compose.onNode(hasText("careful", substring = true) and !hasText("stairs", substring = true)).performClick()
        await("the word read aloud") { MediaPlayerHolder.player.currentMediaItem?.mediaId == "3" }
    }

    @Test
    fun aStudiedWordIsBookmarkedFromItsList() {
        val tester = signedIn.tester
        tester.studied[3] = "2026-01-01 10:00:00"
        showRoute("LanreRix")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("학습 단어").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("학습 단어").performClick()
        val star = hasContentDescription("bookmark") and hasAnyAncestor(hasText("조심하는"))
        compose.waitUntil(30_000) { compose.onAllNodes(star).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(star).performClick()
        await("the bookmark") { 3 in tester.bookmarks }
    }

    @Test
    fun anEmptyWrongAnswerListSaysSo() {
        showRoute("LanreRix")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("오답 노트").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("오답 노트").performClick()

        compose.waitUntil(30_000) { compose.onAllNodesWithText("틀린 단어가 없어요").fetchSemanticsNodes().isNotEmpty() }
    }
}
