package com.melsanix.voca.lockscreen

import android.content.ContentUris
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.LockScreenRule
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Sharing today's word card from the lock screen: its share button opens the share sheet, whose
 * image download saves the card to the gallery (MediaStore) and whose Instagram button (shown with
 * Instagram installed) hands the saved card to an Instagram story.
 */
// Native graphics: the card is drawn into a real bitmap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class WordCardShareTest {

    @get:Rule
    val lock = LockScreenRule()

    /** Clicks the card's share button: the clickable that shows neither text nor description, next left of the bookmark. */
    private fun clickShare() {
        val compose = lock.compose
        val bookmark = compose.onNodeWithContentDescription("북마크").fetchSemanticsNode().boundsInRoot
        val share = compose.onAllNodes(hasClickAction() and !hasContentDescription("북마크") and !hasText("", substring = true))
            .fetchSemanticsNodes().filter { it.boundsInRoot.top == bookmark.top && it.boundsInRoot.right <= bookmark.left }
            .maxBy { it.boundsInRoot.right }
        compose.onNode(SemanticsMatcher("the share button") { it.id == share.id }).performScrollTo().performClick()
    }

    @Test
    fun theShareSheetSavesTheCardToTheGalleryAndSharesItToAnInstagramStory() {
        val compose = lock.compose
        val words = lock.standIn.store.words.filter { it.categoryId == lock.tester.categoryId }
        val instagram = ComponentName("com.instagram.android", "com.instagram.android.Launcher")
        shadowOf(lock.context.packageManager).apply {
            addActivityIfNotPresent(instagram)
            addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // The gallery: MediaStore's image rows (Robolectric's insert statements) and each image's bytes.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val gallery = shadowOf(lock.context.contentResolver)
        val saved = (0L..19L).associateWith { ByteArrayOutputStream() }
        saved.forEach { (id, bytes) -> gallery.registerOutputStream(ContentUris.withAppendedId(images, id), bytes) }
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("today's first word") { lock.shown(words[0].word, substring = true) }

            clickShare()
            lock.await("the share sheet") { lock.shown("이미지 저장") && lock.shown("인스타그램") }

            // Each tap is repeated until its effect shows: it may land while the sheet still slides up.
            lock.await("the card saved to the gallery") {
                runCatching { compose.onNodeWithText("이미지 저장").performClick() }
                gallery.insertStatements.any { it.uri == images } && saved.values.any { it.size() > 0 }
            }
            val started = shadowOf(RuntimeEnvironment.getApplication())
            var story: Intent? = null
            lock.await("the Instagram story") {
                runCatching { compose.onNodeWithText("인스타그램").performClick() }
                generateSequence { started.nextStartedActivity }.firstOrNull { it.action == "com.instagram.share.ADD_TO_STORY" }?.let { story = it }
                story != null
            }
            assertEquals("image/png", story!!.type)
            assertTrue(gallery.insertStatements[0].contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).contains("studyapp_"))
            // The story gets the card saved for it: the last image row.
            val storyImage = ContentUris.parseId(story!!.data!!)
            assertEquals(images, ContentUris.removeId(story!!.data!!))
            assertTrue(saved.getValue(storyImage).size() > 0)
        }
    }

    @Test
    fun aCardTheGalleryCannotStoreLeavesTheShareSheetOpen() {
        val compose = lock.compose
        val words = lock.standIn.store.words.filter { it.categoryId == lock.tester.categoryId }
        // The gallery takes the image row but opens no file for it (none is registered), so the
        // image is not stored and its row is deleted again.
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val gallery = shadowOf(lock.context.contentResolver)
        ActivityScenario.launch(LockScreenActivity::class.java).use { scenario ->
            lock.await("today's first word") { lock.shown(words[0].word, substring = true) }

            clickShare()
            lock.await("the share sheet") { lock.shown("이미지 저장") }

            // A tap that lands while the sheet still slides up finds no node; the save's own failure is not caught here.
            lock.await("the image given up") {
                try { compose.onNodeWithText("이미지 저장").performClick() } catch (e: AssertionError) {}
                gallery.insertStatements.any { it.uri == images } && gallery.deleteStatements.isNotEmpty()
            }
            lock.await("the click handled") { true }
            assertTrue(lock.shown("이미지 저장"))
        }
    }
}
