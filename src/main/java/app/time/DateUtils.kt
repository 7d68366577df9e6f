package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/** Time spans of the app's date rules. */
object DateUtils {
    /**
     * How long after install no ads show ([app.data.TimeWindowFlow]). The period is not in the
     * code; three days, the shortest install-based period it has (Save3DaysInstallCoroutine), is
     * chosen.
     */
    val validity: Duration = 3.days
}
