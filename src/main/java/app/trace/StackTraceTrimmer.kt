/*
 * Serves two roles set by the constructor: built from a filter array it shortens stack traces to
 * at most depth frames, and built with variant 2 it tracks nested names and indexes and prints
 * them as a path. name and index hold different types per role, so each method casts them for its
 * own role.
 */
package app.trace

import e0.StackTraceCompactor
import java.nio.ByteBuffer
import xh.AdSectionDefault
import xh.BookmarkPlaceholderContent
import app.media.PlaybackLoader

class StackTraceTrimmer : StackTraceFilter {

    var name: Any? = null

    var index: Any? = null

    val variant: Int

    fun grow() {
        // Copies grow to twice depth, so depth 8 gives 16 slots; new index slots hold 0 and new
        // name slots hold null.
        val newCapacity = 2 * depth // double size
        name = (name as Array<Any?>).copyOf(newCapacity)
        index = (index as IntArray).copyOf(newCapacity)
    }

    var depth = 0

    /**
     * Variant 2 starts with eight slots, each index -1 for no position, and depth -1 for an empty
     * stack.
     */
    constructor(variant: Int) {
        this.variant = variant
        if (variant != 2) {
            index = ByteBuffer.allocate(4)
        } else {
            name = arrayOfNulls<Any>(8) // start at cap 8.
            index = IntArray(8)
            for (i in 0..7) {
                (index as IntArray?)!![i] = -1
            }
            depth = -1
        }
    }

    constructor(array: Array<StackTraceFilter>) {
        index = StackTraceCompactor(1024, 1)
        name = array
        depth = 1024
        variant = 0
    }

    override fun trim(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= this.depth) {
            return stackTrace
        }

        var input: Array<StackTraceElement> = stackTrace

        // Filters run in order until a result fits within depth, then the compactor trims anything
        // still longer; with depth 1024 a 1500-frame trace reaches the compactor only if no filter
        // brings it to 1024 or fewer.
        for (filter in name as Array<StackTraceFilter>) {

            if (input.size <= this.depth) {
                break
            }

            input = filter.trim(stackTrace)
        }

        return if (input.size > this.depth)
            (index as StackTraceCompactor?)!!.trim(input)
        else
            input
    }

    /**
     * Path to the current position, written like `$.key[0]['attribute']`.
     */
    val buildPath: String
        get() {
            return StringBuilder("$").apply {
                // Slots 0 through depth are read, so depth -1 gives "$"; a list entry with index 3
                // followed by the string "id" gives $[3]['id'].
                for (k in 0..depth) {
                    when (val m: Any? = (name as Array<Any?>)[k]) {
                        is BookmarkPlaceholderContent -> {
                            if (m.kind == AdSectionDefault.LIST) {

                                if ((index as IntArray)[k] != -1) {
                                    append("[").append((index as IntArray)[k]).append("]") // array index
                                }
                            } else {
                                val i: Int = (index as IntArray)[k]

                                if (i >= 0) {
                                    append(".").append(
                                        m.getElementName(i) // key
                                    )
                                }
                            }
                        }

                        PlaybackLoader.CONVERTER -> {}

                        else -> {
                            append("['").append(m).append("']") // object attribute
                        }
                    }
                }
            }.toString()
        }

    override fun toString(): String {
        return when (this.variant) {
            2 -> buildPath
            else -> super.toString()
        }
    }
}
