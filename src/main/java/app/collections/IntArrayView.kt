/*
 * Presents a slice of an int array as a fixed-size java.util.List of boxed Int, reading and
 * writing the shared array in place. Every method maps a list index i to array index start + i, so
 * start and end fix the visible window and size is end - start. Lookups scan only that window, and
 * equals compares element by element against another view. subList builds a new view over the same
 * values array rather than copying it.
 */
package app.collections

import java.io.Serializable
import java.util.AbstractList
import java.util.Collections
import java.util.RandomAccess
import com.google.common.base.Preconditions

/**
 * Fixed-size [java.util.List] view over the range [start, end) of an [IntArray].
 * Writes through [set] go to the backing array.
 */
class IntArrayView(
    @JvmField val values: IntArray,
    @JvmField val start: Int,
    @JvmField val end: Int,
) : AbstractList<Int>(), RandomAccess, Serializable {

    override val size: Int
        get() = end - start

    override fun contains(element: Int): Boolean {
        val array = values
        var i = start
        while (i < end) {
            if (array[i] == element) return true
            ++i
        }
        return false
    }

    override fun isEmpty(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is IntArrayView) {
            val size = end - start
            if (other.end - other.start != size) return false
            for (i in 0 until size) {
                if (values[start + i] != other.values[other.start + i]) return false
            }
            return true
        }
        return super.equals(other)
    }

    override fun get(index: Int): Int {
        Preconditions.checkElementIndex(index, end - start)
        return values[start + index]
    }

    /**
     * Uses the same 31-based fold as java.util.List.hashCode, so a view and any List holding the
     * same Ints hash alike; for example [1, 2] gives 31*(31*1+1)+2 = 994.
     */
    override fun hashCode(): Int {
        var result = 1
        for (i in start until end) {
            result = 31 * result + values[i]
        }
        return result
    }

    override fun indexOf(element: Int): Int {
        val array = values
        var i = start
        while (i < end) {
            // Returns the position within the view, not within the array: with start 3, a match at
            // array index 5 gives 2.
            if (array[i] == element) return i - start
            ++i
        }
        return -1
    }

    override fun lastIndexOf(element: Int): Int {
        val array = values
        var i = end - 1
        while (i >= start) {
            if (array[i] == element) return i - start
            --i
        }
        return -1
    }

    override fun set(index: Int, element: Int): Int {
        Preconditions.checkElementIndex(index, end - start)
        val i = start + index
        val old = values[i]
        values[i] = element
        return old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Int> {
        val size = end - start
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size)
        return when {
            fromIndex == toIndex -> {
                Collections.emptyList()
            }
            else -> {
                // Both bounds are shifted by start: on a view with start 4, subList(1, 3) covers
                // array indices 5 until 7.
                IntArrayView(values, fromIndex + start, start + toIndex)
            }
        }
    }

    override fun toString(): String {
        var i = start
        val endIndex = end
        val builder = StringBuilder(5 * (endIndex - i))
        builder.append('[')
        builder.append(values[i])
        while (++i < endIndex) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
        return builder.toString()
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
