package com.melsanix.voca.lockscreen

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.ReviewStateStore
import app.prefs.reviewStateDataSource
import backend.LockScreenRule
import backend.readyForHome
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Each quiz taken from the lock screen's word card counts; at four, a Play Store user is asked about the app on home. */
@RunWith(AndroidJUnit4::class)
class QuizCountReviewTest {

    @get:Rule
    val lock = LockScreenRule()

    private val compose = lock.compose
    private val app = lock.context as Application

    // The drawer's quiz mission card (closed, off screen) is titled "퀴즈 풀기" too; the card's button holds that text alone.
    private val quizButton = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("퀴즈 풀기")))

    private fun quizCount() = runBlocking { ReviewStateStore(app.reviewStateDataSource).quizCountFlow.first() ?: 0 }

    @Test
    fun fourQuizzesTakenOnTheLockScreenBringUpTheReviewRequest() {
        readyForHome(app)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")

        ActivityScenario.launch(LockScreenActivity::class.java).use {
            lock.await("the word card's quiz button") { compose.onAllNodes(quizButton).fetchSemanticsNodes().isNotEmpty() }
            for (count in 1..4) {
                // Each tap is counted before the next (the count is read, then written one higher).
                compose.onNode(quizButton).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
                lock.await("quiz count $count") { quizCount() == count }
            }
        }

        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // Home opens from a cold start, which a loaded machine may take long over.
            lock.await("the review request") { lock.shown("만족해요👍🏻") && compose.onAllNodesWithText("만족해요👍🏻").onFirst().isDisplayed() }
        }
    }
}
