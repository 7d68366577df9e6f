package backend

import org.robolectric.shadows.ShadowLooper

/** Waits until [done], running the main looper as a phone's would; fails after [millis] naming [what]. */
fun awaitOnMainLooper(what: String, millis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
