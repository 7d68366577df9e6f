package com.melsanix.voca.lockscreen

import android.Manifest
import android.app.Application
import android.os.PowerManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import app.prefs.ReviewStateStore
import app.prefs.UserRepository
import app.prefs.UserTutorialStore
import app.prefs.reviewStateDataSource
import app.prefs.userInfoDataStore
import app.prefs.userTutorialDataStore
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** Each quiz taken from the lock screen's word card counts; at four, a Play Store user is asked about the app on home. */
@RunWith(AndroidJUnit4::class)
class QuizCountReviewTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun await(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) = compose.waitUntil(timeoutMs) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        done()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The drawer's quiz mission card (closed, off screen) is titled "퀴즈 풀기" too; the card's button holds that text alone.
    private val quizButton = SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("퀴즈 풀기")))

    private fun quizCount() = runBlocking { ReviewStateStore(app.reviewStateDataSource).quizCountFlow.first() ?: 0 }

    @Test
    fun fourQuizzesTakenOnTheLockScreenBringUpTheReviewRequest() {
        val tester = standIn.store.userByProvider("kakao-tester")!!
        runBlocking {
            UserRepository(app.userInfoDataStore).saveAccessToken(standIn.store.issueToken(tester))
            UserTutorialStore(app.userTutorialDataStore).updateTutorialCompletionPref(true)
            PushSettingDataStoreProvider.getPushSettingDataStore(app).edit {
                it[NotificationFlagStore.isNewsKey] = true
                it[NotificationFlagStore.isEventKey] = true
                it[NotificationFlagStore.isQuizKey] = true
            }
        }
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")

        ActivityScenario.launch(LockScreenActivity::class.java).use {
            await("the word card's quiz button") { compose.onAllNodes(quizButton).fetchSemanticsNodes().isNotEmpty() }
            for (count in 1..4) {
                // Each tap is counted before the next (the count is read, then written one higher).
                compose.onNode(quizButton).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
                await("quiz count $count") { quizCount() == count }
            }
        }

        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // Home opens from a cold start, which a loaded machine may take long over.
            await("the review request", 60_000) { shown("만족해요👍🏻") && compose.onAllNodesWithText("만족해요👍🏻").onFirst().isDisplayed() }
        }
    }
}
