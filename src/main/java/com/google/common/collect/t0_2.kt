package com.google.common.collect

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.util.RandomAccess
import kotlin.jvm.internal.q_2
import util.ObjectChecks

/**
 * Immutable random-access list. Every mutator throws UnsupportedOperationException, and lookups
 * and equality go through get(index).
 */
abstract class t0_2 :
  m0(), MutableList<Any?>, RandomAccess {

  /**
   * Returns an iterator over the elements in this list in proper sequence.
   */
  override fun iterator(): MutableIterator<Any?> = listIterator(0)

  /**
   * Returns a list iterator of the elements in this list (in proper sequence).
   */
  override fun listIterator(): MutableListIterator<Any?> = listIterator(0)

  /**
   * Returns a list iterator of the elements in this list (in proper sequence), starting at the
   * specified position in the list.
   *
   * @param index index of the first element to be returned from the list iterator (by a call to
   * the [ListIterator.next] method)
   */
  final override fun listIterator(index: Int): p0_2 {
    q_2.v(index, size)
    // An empty list always gets the shared iterator c instead of a new one.
    return if (isEmpty()) c else p0_2(index, this)
  }

  final override fun m_3(): u2_2 = listIterator(0)

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   * @throws UnsupportedOperationException always
   */
  final override fun add(index: Int, element: Any?): Unit =
    throw UnsupportedOperationException()

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   * @throws UnsupportedOperationException always
   */
  final override fun addAll(index: Int, elements: Collection<Any?>): Boolean  =
    throw UnsupportedOperationException()

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   * @throws UnsupportedOperationException always
   */
  final override fun set(index: Int, element: Any?): Any? =
    throw UnsupportedOperationException()

  /**
   * Guaranteed to throw an exception and leave the list unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  final override fun removeAt(index: Int): Any? =
    throw UnsupportedOperationException()

  /**
   * Because indexOf never matches null, contains(null) is always false.
   */
  override fun contains(element: Any?): Boolean = indexOf(element) >= 0

  /**
   * A null argument returns -1 without scanning. Otherwise this is the first index i where element
   * == get(i).
   */
  override fun indexOf(element: Any?): Int {
    return if (element == null) -1 else indices.firstOrNull { element == get(it) } ?: -1
  }
  override fun lastIndexOf(element: Any?): Int =
    if (element == null) -1 else (size - 1 downTo 0).firstOrNull { element == get(it) } ?: -1

  final override fun e(): t0_2 = this

  override fun subList(fromIndex: Int, toIndex: Int): t0_2 {
    q_2.w(fromIndex, toIndex, size)
    // The full range returns this list and an empty range returns the shared empty list. For
    // example, subList(2, 5) on a list of 10 wraps this list with start 2 and length 3.
    return when (val subListSize = toIndex - fromIndex) {
      size -> this
      0 -> d2_2.g
      else -> s0_2(this, fromIndex, subListSize)
    }
  }

  /**
   * Copies the elements into os starting at offset i and returns the next free slot. For size 3
   * and i = 4 it writes slots 4..6 and returns 7. os must have room for i + size.
   */
  override fun f(os: Array<Any?>, i: Int): Int {
    val listSize = size
    for (i2 in 0 until listSize) {
      os[i + i2] = get(i2)
    }
    return i + listSize
  }

  /**
   * Returns this list when it has at most one element, otherwise wraps it in a [q0_2].
   */
  fun w(): t0_2 = if (size <= 1) this else q0_2(this)

  /**
   * Equal to any List with the same elements in the same order, whatever its implementation.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is List<*>) {
      return false
    }

    val size = size
    if (size != other.size) {
      return false
    }

    // Random-access lists are compared by index. Any other list is walked with both iterators in
    // lockstep.
    if (other is RandomAccess) {
      for (i in 0 until size) {
        if (!ObjectChecks.equal(get(i), other[i])) {
          return false
        }
      }
      return true
    }

    // Argument is a list, but not random access.
    val iterator1 = iterator()
    val iterator2 = other.iterator()
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false
      }
      val o1 = iterator1.next()
      val o2 = iterator2.next()
      if (!ObjectChecks.equal(o1, o2)) {
        return false
      }
    }
    // The other list must be exhausted too, or it has extra elements.
    return !iterator2.hasNext()
  }

  /**
   * Uses the List.hashCode formula. For [a, b] it is 31 * (31 * 1 + a.hashCode()) + b.hashCode().
   * A null element throws NullPointerException at the !!.
   */
  final override fun hashCode(): Int {
    var hash = 1
    for (i in indices) {
      hash = get(i)!!.hashCode() + hash * 31
      hash = hash.inv().inv()
    }
    return hash
  }

  /**
   * Not supported; instances are serialized through [writeReplace].
   */
  @Throws(InvalidObjectException::class)
  private fun readObject(stream: ObjectInputStream) {
    // Direct deserialization is rejected, so instances can only come back through the form
    // produced by writeReplace.
    throw InvalidObjectException("Use SerializedForm")
  }

  /**
   * Serializes as an r0_2 holding a copy of the elements.
   */
  override fun writeReplace(): Any {
    return r0_2(toTypedArray())
  }

  companion object {

    @JvmField
    val c: p0_2 = p0_2(0, d2_2.g)

    @JvmStatic
    fun o(): o0_2 {
      return o0_2()
    }
    @JvmStatic
    fun p(collection: Collection<Any?>): t0_2 {
      // When l() is false, the list from e() is returned as is. Otherwise its elements are copied
      // into a new array.
      if (collection is m0) {
        val list = collection.e()
        if (!list.l()) {
          return list
        }
        val os = list.toTypedArray()
        return n(os.size, os)
      }
      // Elements of any other collection are copied and checked for null before the list is built.
      val os = collection.toTypedArray()
      ObjectChecks.checkElementsNotNull(os, os.size)
      return n(os.size, os)
    }

    @JvmStatic
    fun q(os: Array<Any?>): d2_2 {
      return when (os.size) {
        0 -> d2_2.g
        else -> {
          // Cloning keeps later writes to the caller's array out of the list.
          val os1 = os.clone()
          ObjectChecks.checkElementsNotNull(os1, os1.size)
          n(os1.size, os1)
        }
      }
    }

    /**
     * Returns the empty immutable list.
     */
    @JvmStatic
    fun s(): d2_2 = d2_2.g

    /** Returns an immutable list containing a single element.  */
    @JvmStatic
    fun u(o: Any?): d2_2 {
      val os = arrayOf<Any?>(o)
      ObjectChecks.checkElementsNotNull(os, 1)
      return n(1, os)
    }

    /**
     * Returns an immutable list containing the given elements, in order.
     */
    @JvmStatic
    fun v(o1: Any?, o2: Any?): d2_2 {
      val os = arrayOf<Any?>(o1, o2)
      ObjectChecks.checkElementsNotNull(os, 2)
      return n(2, os)
    }

    /**
     * Returns an immutable list containing the given elements, in order.
     */
    @JvmStatic
    fun t(
      e1: Long?,
      e2: Long?,
      e3: Long?,
      e4: Long?,
      e5: Long?,
    ): d2_2 {
      // Any null argument is rejected by the element check.
      val os = arrayOf<Any?>(e1, e2, e3, e4, e5)
      ObjectChecks.checkElementsNotNull(os, 5)
      return n(5, os)
    }


    @JvmStatic
    fun n(i: Int, os: Array<Any?>): d2_2 {
      // i is the number of slots of os that are used. A count of 0 returns the shared empty list.
      return when (i) {
        0 -> d2_2.g
        else -> d2_2(os, i)
      }
    }
  }
}
