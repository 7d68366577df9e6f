/*
 * Reads and writes EventDetail with three optional elements: name and status as nullable strings,
 * and ticket_cnt as a plain Int. deserialize loops over the indexes the decoder reports, stores
 * each value in a local and sets one bitmask bit per element seen. It then passes the mask and the
 * values to the EventDetail constructor. serialize wraps EventDetail.write between beginStructure
 * and endStructure. The descriptor order, the childSerializers order and the when branches all
 * share indexes 0 to 2.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.EventDetail
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EventDetailSerializer : GeneratedSerializer<EventDetail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.EventDetail", this, 3).apply {
            addElement( "name",               isOptional = true)
            addElement( "status",             isOptional = true)
            addElement( "ticket_cnt",         isOptional = true)
        }

    /**
     * ticket_cnt is the only non-nullable entry, matching the decodeIntElement read below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,String.serializer().nullable,Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): EventDetail {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        var bitmask0 = 0
        var name: String? = null
        var status: String? = null
        // Starts at 0, so input without ticket_cnt yields 0 here with bit 0x04 left clear.
        var ticketCnt: Int = 0

        loop@
        while(decoding) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // The current value is passed in so a repeated key is decoded against it. For
                    // a plain String the later value simply replaces the earlier one.
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    bitmask0 = bitmask0 or 0x01
                }
                1 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), status)
                    bitmask0 = bitmask0 or 0x02
                }
                2 -> {
                    ticketCnt = compositeDecoder.decodeIntElement(descriptor, 2)
                    bitmask0 = bitmask0 or 0x04
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with status and ticket_cnt but no name gives mask 0x02 or 0x04 = 0x06, a
        // null name and the parsed count.
        return EventDetail(
            bitmask0, name, status, ticketCnt, null
        )
    }

    override fun serialize(encoder: Encoder, value: EventDetail) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // EventDetail.write gets the open composite encoder and this descriptor, so the element
        // indexes it writes match those deserialize reads.
        EventDetail.write(
            value = value,
            output = compositeEncoder,
            serialDesc = descriptor
        )
        compositeEncoder.endStructure(descriptor)    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
