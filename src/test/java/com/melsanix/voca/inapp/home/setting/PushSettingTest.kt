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
        override fun before() = runBlocking<Unit> {
            val context = ApplicationProvider.getApplicationContext<Context>()
            PushSettingDataStoreProvider.getPushSettingDataStore(context).edit {
                it[NotificationFlagStore.isNewsKey] = true
                it[NotificationFlagStore.isEventKey] = true
                it[NotificationFlagStore.isQuizKey] = true
            }
        }
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun turningEventsOffStoresItAndShowsItOff() {
        // MainActivity has set its content already: the page goes into the same compose view.
        compose.runOnUiThread { compose.activity.setContent { PushNotificationSettingScreen(rememberNavController()) } }
        val eventSwitch = compose.onAllNodes(isToggleable())[1]

        eventSwitch.performClick()

        val store = NotificationFlagStore(PushSettingDataStoreProvider.getPushSettingDataStore(compose.activity))
        compose.waitUntil(30_000) { runBlocking { store.isEventFlow.first() } == false }
        assertEquals(true, runBlocking { store.isNewsFlow.first() })
        eventSwitch.assertIsOff()
    }
}
