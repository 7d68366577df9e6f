package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.prefs.NotificationFlagStore
import app.prefs.PushSettingDataStoreProvider
import backend.BackendStandInRule
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushSettingTest {

    @get:Rule(order = 0)
    val standIn = BackendStandInRule()

    // A signed-in user's push flags are stored (the start's topic sync reads all three).
    @get:Rule(order = 1)
    val storedFlags = object : ExternalResource() {
        // runBlocking<Unit> makes before() return Unit, as the override requires, rather than the
        // Preferences that edit returns.
        override fun before() = runBlocking<Unit> {
            val context = ApplicationProvider.getApplicationContext<Context>()
            PushSettingDataStoreProvider.getPushSettingDataStore(context).edit {
                it[NotificationFlagStore.isNewsKey] = true
                it[NotificationFlagStore.isEventKey] = true
                it[NotificationFlagStore.isQuizKey] = true
            }
        }
    }

    /**
     * Order 2 means the activity launches only after the flags have been stored.
     */
    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun eachSwitchStoresItsOwnFlagAndShowsItOff() {
        // MainActivity has set its content already: the page goes into the same compose view.
        compose.runOnUiThread { compose.activity.setContent { PushNotificationSettingScreen(rememberNavController()) } }
        // Reads the same DataStore the page writes to, through the same provider.
        val store = NotificationFlagStore(PushSettingDataStoreProvider.getPushSettingDataStore(compose.activity))
        // Order is news, event, quiz, matching the switch order on screen.
        fun flags() = runBlocking { listOf(store.isNewsFlow.first(), store.isEventFlow.first(), store.isQuizFlow.first()) }

        // The rows are news, event and quiz; each switch flips its own flag only.
        compose.onAllNodes(isToggleable())[1].performClick()
        // Clicking switch 1 must turn off the event flag alone: true, false, true.
        compose.waitUntil(30_000) { flags() == listOf(true, false, true) }
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.waitUntil(30_000) { flags() == listOf(true, false, false) }
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitUntil(30_000) { flags() == listOf(false, false, false) }

        // Waits for recomposition, so the switches show the final stored values before the off
        // assertions.
        compose.waitForIdle()
        (0..2).forEach { compose.onAllNodes(isToggleable())[it].assertIsOff() }
        assertEquals(listOf(false, false, false), flags())
    }
}
