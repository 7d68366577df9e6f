/*
 * Checks under Robolectric that the app's resources load at runtime. A small composable with the
 * loading spinner and the bookmark button renders and passes a click to its callback. Every
 * drawable and mipmap file is parsed as a vector image, and every raw JSON file is parsed as an
 * animation. Two mission-guide strings must format into three slash-separated parts.
 */
package com.melsanix.voca

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.LoadingSpinnerContent
import com.airbnb.lottie.LottieCompositionFactory
import com.melsanix.voca.lockscreen.BookmarkButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Lists the files of the source resource folder on disk, relative to the working directory,
     * and strips each extension, so "background1.png" becomes "background1". Each name is mapped
     * to its runtime id with the folder name as the resource type. The `!!` throws if the folder
     * is not found from the working directory.
     */
    private fun appResources(folder: String) =
        File("src/main/res/$folder").list()!!.map { it.substringBefore('.') }
            .map { it to context.resources.getIdentifier(it, folder, context.packageName) }

    @Test
    fun screenWithDrawableAndAnimationOpens() {
        // It stays null unless the callback runs, so asserting true tells "never called" apart
        // from "called with false".
        var clicked: Boolean? = null
        compose.setContent {
            Box {
                LoadingSpinnerContent()
                BookmarkButton(Modifier.testTag("bookmark"), bookmarkState = mutableStateOf(true)) { clicked = it }
            }
        }
        compose.onNodeWithTag("bookmark").performClick()
        // This lets the click's recomposition and callback finish before the assertion reads the
        // flag.
        compose.waitForIdle()
        assertEquals(true, clicked)
    }

    @Test
    fun everyDrawableLoadsAsComposePainter() {
        // painterResource takes vector or raster drawables only, never a <shape>
        for ((name, id) in appResources("drawable") + appResources("mipmap")) {
            // The assertion message is the file's base name, so a failing resource is named in the
            // report. A non-positive default width counts as a failure.
            ImageVector.vectorResource(null, context.resources, id).also { assertEquals(name, false, it.defaultWidth.value <= 0f) }
        }
    }

    @Test
    fun everyAnimationParses() {
        // Only raw entries that have a matching .json file in the source folder are parsed; all
        // other raw files are skipped.
        for ((name, id) in appResources("raw").filter { File("src/main/res/raw/${it.first}.json").exists() }) {
            // The sync call returns a result that holds either the composition or the exception. A
            // null exception means the file parsed.
            assertNull(name, LottieCompositionFactory.fromRawResSync(context, id).exception)
        }
    }

    @Test
    fun missionGuidesSplitIntoThreeParts() {
        // ListenMissionScreen and ReadingMissionScreen style the middle of three "/" parts
        assertEquals(3, context.getString(R.string.listen_mission_guide, 10).split("/").size)
        // The number 10 only fills the format argument. Three parts means the formatted text must
        // hold exactly two slashes.
        assertEquals(3, context.getString(R.string.read_mission_guide, 10).split("/").size)
    }
}
