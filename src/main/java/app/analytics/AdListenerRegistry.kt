package app.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trackers registered at start-up; the stores tell each of them when a user fact changes.
 */
object AdListenerRegistry {
    @JvmField
    val listeners: MutableList<AdListener> = CopyOnWriteArrayList()
}
