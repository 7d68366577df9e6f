/*
 * Serves, as a zero-argument function, the classifier of the KType held first in the list. Every
 * index branch in both methods gives that same value, and an empty list or a non-KType first
 * element throws.
 */
package app.serial

import kotlin.reflect.KClassifier as e
import kotlin.reflect.KType as r_2

class DescriptorLambda(@JvmField val list: List<*>, @JvmField val index: Int) : Function0<Any?> {

    fun computeDescriptor(): e? {
        return when (index) {
            0 -> { (list[0] as r_2).classifier }
            1 -> { (list[0] as r_2).classifier }
            else -> { (list[0] as r_2).classifier }
        }
    }

    override fun invoke(): Any? {
        return when (index) {
            0 -> { computeDescriptor() }
            1 -> { computeDescriptor() }
            else -> { computeDescriptor() }
        }
    }

}
