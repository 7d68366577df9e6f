/*
 * A Kotlin time mark that can also be ordered against other such marks.
 */
package time;

import kotlin.time.TimeMark;

public interface ComparableTimeMark extends TimeMark, Comparable<ComparableTimeMark> {
}
