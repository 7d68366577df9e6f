package backend

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Reads and taps the Compose screens of an activity's window without a Compose test rule (whose
 * effect dispatcher resumes the app's effects off the main thread): texts of the unmerged semantics
 * trees, the click action of the node showing a text or of its nearest clickable parent, or of the
 * n-th clickable node showing no text. It runs the main looper a bounded number of tasks at a time:
 * under a looping animation (Lottie's IterateForever) each frame asks for the next at once and moves
 * Robolectric's clock on, so the looper never idles and `ShadowLooper.idleMainLooper` (or
 * `ActivityScenario.onActivity`, which idles it first) never returns.
 */
object ScreenNodes {

    fun texts(root: View): List<String> = nodes(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the first node showing [text]; false if none shows it. */
    fun click(root: View, text: String): Boolean {
        var node: SemanticsNode? = nodes(root).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Whether a node showing [text] stands within its Compose view's height and is not clipped away (a hidden sheet's texts stand below it). */
    fun shownOnScreen(root: View, text: String): Boolean = composeRoots(root).any { r ->
        subtree(r.semanticsOwner.unmergedRootSemanticsNode).any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                !n.boundsInRoot.isEmpty && n.boundsInRoot.top < (r as View).height
        }
    }

    /** Clicks the [index]-th clickable node that shows no text (an icon or animation button); false if none. */
    fun clickUntitled(root: View, index: Int = 0): Boolean =
        nodes(root).filter { SemanticsActions.OnClick in it.config && subtree(it).none { n -> SemanticsProperties.Text in n.config } }
            .getOrNull(index)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false

    /** Runs the looper 100 ms at a time until the screen's texts satisfy [done]; fails after [millis] naming [what]. */
    fun waitFor(activity: Activity, what: String, millis: Long = 60_000, done: (List<String>) -> Boolean) {
        var texts = emptyList<String>()
        val end = System.currentTimeMillis() + millis
        while (!done(texts) && System.currentTimeMillis() < end) {
            runLooper(100)
            Thread.sleep(20)
            texts = texts(activity.window.decorView)
        }
        assertTrue("timed out waiting for $what; on screen: $texts", done(texts))
    }

    fun onScreen(activity: Activity, text: String) = waitFor(activity, "\"$text\"") { texts -> texts.any { text in it } }

    /** Runs [action] on the window's root (it must find what it taps), then 300 ms of the looper. */
    fun tap(activity: Activity, action: (View) -> Boolean) {
        assertTrue(action(activity.window.decorView))
        runLooper(300)
    }

    /** The activity of [scenario], to read and tap while the test runs on the main thread (`onActivity` would idle the looper). */
    fun <A : Activity> activityOf(scenario: ActivityScenario<A>): A {
        lateinit var activity: A
        scenario.onActivity { activity = it }
        return activity
    }

    /** Runs the main looper's tasks due within [millis] (at most 500 of them), then moves the clock to its end. */
    fun runLooper(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        for (task in 1..500) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (looper.isIdle && (next == 0L || next > end)) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(end - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
    }

    private fun nodes(root: View): List<SemanticsNode> = composeRoots(root).flatMap { subtree(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
