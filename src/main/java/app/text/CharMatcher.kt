package app.text

import com.google.common.base.Preconditions
import com.google.common.base.Predicate as CharPredicate

abstract class CharMatcher : CharPredicate<Any?> {
    abstract fun matches(c: Char): Boolean

    final override fun apply(input: Any?): Boolean {
        // A non-Char input throws here instead of returning false. So does null.
        return matches(input as Char)
    }

    /** Returns the index of the first matching character at or after [startIndex], or -1 if there is none. */
    open fun indexIn(sequence: CharSequence, startIndex: Int): Int {
        val length = sequence.length
        Preconditions.checkPositionIndex(startIndex, length)
        var i: Int = startIndex
        while (i < length) {
            if (matches(sequence[i])) {
                return i
            }
            i++
        }
        return -1
    }
}
