/*
 * Drives the activity's own compose view without a compose test rule, by walking the semantics
 * trees of every compose root under the window's decor view. Each query walks the tree again, so
 * its results reflect the screen at that moment. A click runs the node's OnClick on the main
 * thread and then idles the main looper. waitUntil is the polling loop that the other waits build
 * on.
 */
package com.melsanix.voca.inapp.home.setting

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.test.core.app.ActivityScenario
import com.melsanix.voca.inapp.MainActivity
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the activity's own compose view (its recomposer runs on the main looper, as on a phone):
 * finds clickable nodes by text or by switch, clicks them, and waits with the looper running.
 */
internal class OnScreen(private val scenario: ActivityScenario<MainActivity>) {

    /**
     * Checks done before the deadline, so a condition that already holds returns without idling.
     * Each later round idles the main looper and sleeps 20 ms, so 30_000 ms allows at most about
     * 1500 rounds. On timeout it throws IllegalStateException, listing the texts on screen.
     */
    fun waitUntil(what: String, millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${texts()}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Collected inside onActivity, on the main thread, depth first from each root, parents before
     * children.
     */
    fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        scenario.onActivity { activity ->
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            roots(activity.window.decorView).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        }
        return all
    }

    /**
     * A node's Text is a list; nodes without one add nothing.
     */
    fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Needs both an OnClick action and an exact text match on the same node's config.
     */
    fun clickables(text: String): List<SemanticsNode> = nodes().filter { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    fun switches(): List<SemanticsNode> = nodes().filter { SemanticsProperties.ToggleableState in it.config }

    /**
     * Takes a provider so the node is looked up fresh on each call. config[] throws if the node
     * has no toggle state.
     */
    fun isOn(node: () -> SemanticsNode) = node().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    fun click(node: SemanticsNode) {
        // action!! fails if the OnClick action carries no lambda.
        scenario.onActivity { node.config[SemanticsActions.OnClick].action!!.invoke() }
        ShadowLooper.idleMainLooper()
    }

    /**
     * index counts matches in walk order: click("x", 1) waits until two matches exist and clicks
     * the second. The list is fetched again after the wait.
     */
    fun click(text: String, index: Int = 0) {
        waitUntil("\"$text\" #$index") { clickables(text).size > index }
        click(clickables(text)[index])
    }

    /** Presses the system back button. */
    fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        ShadowLooper.idleMainLooper()
    }

    /** Whether a modal bottom sheet is open (an open sheet offers its dismiss action). */
    fun sheetOpen() = nodes().any { SemanticsActions.Dismiss in it.config }

    /**
     * Stops descending at a RootForTest, so views nested inside a compose root are not searched.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
