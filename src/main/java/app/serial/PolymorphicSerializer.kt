/*
 * Serializer tied to a base class whose descriptor comes lazily from ImageTask(this, 16).
 * Publication mode lets concurrent first reads each run that task, but only the first value stored
 * is kept.
 */
package app.serial

import app.image.ImageTask
import gh.d
import kotlin.jvm.internal.i_2
import ng.m0
import xh.g_2
import app.serialization.b_2

@PublishedApi
internal class PolymorphicSerializer<T : Any>(
    baseClass: i_2
) : b_2<T>() {
    @JvmField
    val baseClass: d<*> = baseClass

    @JvmField
    val emptyValue: m0 = m0.b

    // Descriptor is built on first access.
    @JvmField
    val descriptorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, ImageTask(this, 16))

    override val descriptor: g_2
        get() = descriptorLazy.value as g_2

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
