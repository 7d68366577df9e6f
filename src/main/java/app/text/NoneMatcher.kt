package app.text

import com.google.common.base.Preconditions

/**
 * Matches no character.
 */
object NoneMatcher : FastCharMatcher() {
    override fun matches(c: Char): Boolean {
        return false
    }

    /**
     * This makes the same position check as CharMatcher.indexIn and only skips the scan.
     */
    override fun indexIn(sequence: CharSequence, start: Int): Int {
        Preconditions.checkPositionIndex(start, sequence.length)
        return -1
    }
}
