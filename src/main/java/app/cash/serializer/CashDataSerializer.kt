/*
 * Converts CashData to and from a structure with one element, "cash", which is a required Int. The
 * descriptor names that element, and childSerializers supplies its Int serializer at the same
 * index 0. serialize writes index 0. deserialize reads element indices until the decoder returns
 * -1, setting a mask bit for each element read, so that a missing "cash" can be reported once the
 * structure has ended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cash.serializer

import com.melsanix.data.cash.CashData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CashDataSerializer : GeneratedSerializer<CashData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.cash.CashData", this, 1).apply {
            // The false flag makes "cash" required, and the mask check in deserialize enforces
            // that.
            addElement("cash", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: CashData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.cash)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CashData {
        // Bit mask of the elements read so far
        var seen1 = 0
        // This placeholder is never returned, because the mask check throws unless index 0 was
        // decoded.
        var cash = 0
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var done = false
        while (!done) {
            // Example: input holding cash 5 gives index 0, so cash becomes 5 and seen1 becomes 1.
            // The next call gives -1, and CashData(5) is returned. A repeated "cash" overwrites
            // the value and leaves the mask at 1.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    cash = input.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "cash" is required: without bit 0 in the mask the element was absent.
        if (seen1 and 1 == 0) throw MissingFieldException("cash", descriptor.serialName)
        return CashData(cash)
    }
}
