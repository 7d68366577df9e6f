package com.melsanix.voca.inapp.home.setting

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navgraph.MainNavGraph
import app.prefs.StudySettingsStore
import app.prefs.settingDataStore
import backend.BackendStandInRule
import com.melsanix.voca.R
import com.melsanix.voca.inapp.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The background picker in the main graph: a picture opens its preview, and saving it stores it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSettingTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun aPictureIsPreviewedAndSaved() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var nav: NavHostController
            scenario.onActivity {
                it.setContent {
                    nav = rememberNavController()
                    // The pair state's type is inferred from `null to null`, so its value is
                    // (null, null).
                    NavHost(nav, "LockscreenBackgroundSetting", builder = MainNavGraph(nav, remember { mutableStateOf(null to null) }))
                }
            }
            val screen = OnScreen(scenario)
            // The grid's first cell is the gallery button ("사진"), the next one of its size the first picture.
            screen.waitUntil("the gallery button") { screen.clickables("사진").isNotEmpty() }
            // single() fails if the gallery text matches no clickable node or more than one.
            val photo = screen.clickables("사진").single()
            // The first clickable node that has the gallery button's size but is not that button
            // is taken as the first picture. This depends on the grid's node order and on all
            // cells having one size.
            screen.click(screen.nodes().first { SemanticsActions.OnClick in it.config && it.id != photo.id && it.size == photo.size })
            screen.waitUntil("the preview") { nav.currentDestination?.route == "LockscreenPreview" }

            screen.click("저장")

            // The store is opened on the same application context's DataStore that the app writes.
            val store = StudySettingsStore(ApplicationProvider.getApplicationContext<Context>().settingDataStore)
            // Saving completes after the click returns, so the test waits until the stored value
            // is not null.
            screen.waitUntil("the stored background") { runBlocking { store.backgroundImageFlow.first() } != null }
            // The expected URI is built from the resource id of background1, so the first picture
            // in the grid must be that drawable.
            assertEquals("android.resource://com.melsanix.voca/${R.drawable.background1}", runBlocking { store.backgroundImageFlow.first() })
        }
    }
}
