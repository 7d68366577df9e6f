package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

/**
 * Registry of objects that failed inside the crash shield, so other code can
 * check whether a given instance has already crashed.
 */
object CrashReporter {
    /**
     * Weakly held set of objects passed to [report], so tracked instances are not leaked.
     */
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * When false, [report] returns without doing anything.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Records [o] as crashed and, when [FacebookSdk.getAutoLogAppEventsEnabled] allows it, analyzes [e] and
     * saves a crash shield report for it.
     */
    @JvmStatic
    fun report(o: Any, e: Throwable?) {
        // When disabled, the object is not added either, so [isTracked] stays false for it.
        if (!enabled) return

        // Added before the auto-log check, so an object counts as tracked even when no report is
        // saved. Adding the same object twice has no effect.
        trackedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            val crash = InstrumentData.Type.CrashShield
            InstrumentData.Builder.build(e, crash).save()
        }
    }

    /**
     * Checks whether the object was already tracked by [report].
     */
    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }
}
