package app.text

import kotlin.jvm.internal.q_2

abstract class CharMatcher : CharPredicate {
    abstract fun matches(c: Char): Boolean

    final override fun apply(input: Any?): Boolean {
        // A non-Char input throws here instead of returning false. So does null.
        return matches(input as Char)
    }

    /** Returns the index of the first matching character at or after [startIndex], or -1 if there is none. */
    open fun indexIn(sequence: CharSequence, startIndex: Int): Int {
        val length = sequence.length
        q_2.v(startIndex, length)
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
