package com.melsanix.voca.inapp

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendStandInRule
import backend.ScreenNodes
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start, as a phone runs it after install: the manifest's application class, then the
 * launcher activity from the launch intent, with the backend stand-in running. It also serves as the
 * README's start command: the first screen is written to target/start/first-screen.png and its texts
 * to target/start/first-screen.txt. The splash then routes a new user on to the next screen.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @get:Rule
    val standIn = BackendStandInRule()

    @Test
    fun launcherReachesTheFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MainApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            ShadowLooper.idleMainLooper()
            val out = File("target/start").apply { mkdirs() }
            var splash = emptyList<String>()
            scenario.onActivity { activity ->
                assertEquals(MainActivity::class.java, activity.javaClass)
                val root = activity.window.decorView
                splash = screenTexts(root)
                File(out, "first-screen.txt").writeText(splash.joinToString("\n"))
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("first screen: " + splash)
            }
            assertTrue(splash.isNotEmpty())
            // After the splash's 1.5 s (a loaded machine may be past it at the first look) a new user
            // (no tutorial done) is routed on to the tutorial.
            val tutorial = { texts: List<String> -> texts.any { "시작해볼까요?" in it } }
            var next = splash
            val deadline = System.currentTimeMillis() + 60_000
            while (!tutorial(next) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                scenario.onActivity { activity -> next = screenTexts(activity.window.decorView) }
            }
            println("next screen: " + next)
            assertTrue(next.toString(), tutorial(next))
        }
    }

    private fun screenTexts(root: View): List<String> = ScreenNodes.texts(root)
}
