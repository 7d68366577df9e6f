/*
 * Reads EventData from three optional, nullable elements, two Strings and one Int. It loops over
 * the keys the decoder reports and marks each index it sees in a bitmask before calling the
 * constructor. Writing is not done element by element here but is handed to the model's own
 * serializer, so serialize never reads this object's descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.config.EventData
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

@OptIn(InternalSerializationApi::class)
object EventDataSerializer : GeneratedSerializer<EventData> {
    /**
     * Key order fixes the indices used by childSerializers and the when branches: prize_item_url
     * is 0, prize_item_name is 1 and prize_item_cash is 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.config.EventData", this, 3).apply {
            addElement("prize_item_url", true)
            addElement("prize_item_name", true)
            addElement("prize_item_cash", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): EventData {
        // This is used only for the read of element 0.
        val index = 0
        val result0: String?
        val result1: String?
        val result2: Int?

        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()
        // Only bit 4, which is set for prize_item_cash, is read afterwards.
        var bitMask0 = 0
result0 = null
        var input0: String? = result0
result1 = null
        var input1: String? = result1
result2 = null
        var input2: Int? = result2
        var end = false
        while (!end) {
            // Keys are accepted in any order; an index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val localIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> end = true
                0 -> {
                    input0 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            input0,
                        )
                    bitMask0 = bitMask0 or 0x00000001

                }
                1 -> {
                    input1 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            input1,
                        )
                    bitMask0 = bitMask0 or 0x00000002

                }
                2 -> {
                    input2 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(),
                            input2,
                        )
                    bitMask0 = bitMask0 or 0x00000004

                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        // An absent prize_item_cash gives 0, while an explicit null gives null:
        // {"prize_item_cash": null} sets bit 4 and yields EventData(null, null, null).
        decoder.endStructure(descriptor)
        // the seen-fields mask lets absent elements keep their defaults
        return EventData(
            input0,
            input1,
            if (bitMask0 and 4 != 0) input2 else 0
        )
    }

    /**
     * The model's fields are private, so encoding goes through its generated serializer, which
     * uses the same keys.
     */
    override fun serialize(encoder: Encoder, value: EventData) {
        // Encoding therefore uses that serializer's descriptor, not the one built here.
        EventData.serializer().serialize(encoder, value)
    }


    /**
     * EventData takes no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
