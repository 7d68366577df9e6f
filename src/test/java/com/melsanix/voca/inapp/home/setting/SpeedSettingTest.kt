/*
 * Shows speedScreen alone under a plain compose rule, taps one speed option, and checks that
 * TtsManager.speed and the stored ttsSpeedFlow both become 0.8f.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.flow.collect.TtsManager
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeedSettingTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun choosingSlowStoresItAndSetsTheSpeakingSpeed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        compose.setContent { speedScreen(NavController(context)) }

        compose.onNodeWithText("느리게").performClick()

        // TtsManager.speed is global state read directly. The wait covers an update that may land
        // after the click returns.
        compose.waitUntil(30_000) { TtsManager.speed == 0.8f }
        val stored = runBlocking { StudySettingsStore(context.settingDataStore).ttsSpeedFlow.first() }
        assertEquals(0.8f, stored)
    }
}
