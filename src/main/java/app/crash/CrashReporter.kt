package app.crash

import com.facebook.g0_2
import diagnostics.DiagnosticReport
import diagnostics.ExceptionAnalyzer
import diagnostics.ReportType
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
     * Records [o] as crashed and, when [g0_2.c] allows it, analyzes [e] and
     * saves a crash shield report for it.
     */
    @JvmStatic
    fun report(o: Any, e: Throwable?) {
        // When disabled, the object is not added either, so [isTracked] stays false for it.
        if (!enabled) return

        // Added before the g0_2.c() check, so an object counts as tracked even when no report is
        // saved. Adding the same object twice has no effect.
        trackedObjects.add(o)
        if (g0_2.c()) {
            ExceptionAnalyzer.analyze(e)
            val crash = ReportType.CrashShield
            DiagnosticReport(e, crash).save()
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
