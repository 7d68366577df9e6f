/*
 * Serializes StatisticsTotal as a structure with one optional element, statistics, whose content
 * is delegated to StatisticsSerializer. Unlike StatisticsSerializer, decoding here does read its
 * bit mask to tell a missing key from one that is present. A missing key yields a default
 * Statistics(), while an explicit null is kept as null. Encoding leaves the element out when it
 * compares equal to Statistics(), unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.Statistics
import com.melsanix.data.StatisticsTotal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StatisticsTotalSerializer : GeneratedSerializer<StatisticsTotal> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.StatisticsTotal", this, 1
    ).apply { addElement("statistics", true) }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry matches element 0 and allows null.
        return arrayOf(StatisticsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): StatisticsTotal {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var done = true
        var value: Statistics? = null
        var bitMask0 = 0
        while (done) {
            val index =
                composite.decodeElementIndex(
                    descriptor
                )
            when (index) {
                -1 -> done = false
                0 -> {
                    value = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StatisticsSerializer,
                        value
                    )
                    bitMask0 =
                        bitMask0 or
                                1
                }

                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        composite.endStructure(descriptor)
        // Bit 1 is set only when index 0 was decoded. For {}, the bit is unset and Statistics() is
        // used. For {"statistics": null}, the bit is set and null is passed through.
        return StatisticsTotal(
            if (bitMask0 and 1 != 0) value else Statistics(),
        )
    }

    override fun serialize(encoder: Encoder, value: StatisticsTotal) {
        val composite = encoder.beginStructure(descriptor)
        // The field is compared with != against a newly built Statistics(). The element is skipped
        // only when that comparison finds them equal and the format does not ask for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.statistics != Statistics()) composite.encodeNullableSerializableElement(descriptor, 0, StatisticsSerializer, value.statistics)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
