package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Waits until [done], running the main looper as a phone's would; fails after [millis] naming [what]. */
fun awaitOnMainLooper(what: String, millis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        runDueTasks()
        Thread.sleep(20)
    }
}

/**
 * Runs the main looper's due tasks, at most 500: under an endless animation (the lock screen's coin
 * pocket) each frame moves Robolectric's clock on and makes the next one due, so an unbounded idle
 * never returns.
 */
fun runDueTasks() {
    val looper = shadowOf(Looper.getMainLooper())
    for (task in 1..500) if (looper.isIdle) break else looper.runOneTask()
}
