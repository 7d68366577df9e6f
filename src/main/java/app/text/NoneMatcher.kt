package app.text

import kotlin.jvm.internal.q_2

/**
 * Matches no character.
 */
object NoneMatcher : FastCharMatcher() {
    override fun matches(c: Char): Boolean {
        return false
    }

    /**
     * This makes the same q_2.v call as CharMatcher.indexIn and only skips the scan.
     */
    override fun indexIn(sequence: CharSequence, start: Int): Int {
        q_2.v(start, sequence.length)
        return -1
    }
}
