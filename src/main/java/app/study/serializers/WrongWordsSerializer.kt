/*
 * Converts WrongWords to and from a structure with a nullable Int under wrong_word_total and a
 * list of WrongWord, encoded by WrongWordSerializer, under wrong_word_list. Decoding records which
 * keys are present in a mask for the WrongWords seen0 constructor. Encoding leaves out values
 * equal to the defaults, 0 and the empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WrongWordsSerializer:
    GeneratedSerializer<WrongWords> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WrongWords", this, 2) {
        init {
            addElement("wrong_word_total", true)
            addElement("wrong_word_list", true)
        }
    }

    /**
     * The list entry is not wrapped in nullable, so the decoder is asked for an actual list and
     * never null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        ListSerializer(WrongWordSerializer)
    )

    override fun deserialize(decoder: Decoder): WrongWords {
        var bitMask0 = 0
        var local0 = null as Int?
        var local1 = null as ArrayList<WrongWord>?
        val local2 = decoder.beginStructure(descriptor)
        while (true) {
            when (val local3 = local2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    local0 = local2.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // The cast relies on the list serializer building an ArrayList, which is the
                    // type WrongWords stores.
                    local1 = local2.decodeSerializableElement(
                        descriptor,
                        1,
                        ListSerializer(WrongWordSerializer),
                        local1
                    ) as ArrayList<WrongWord>
                    bitMask0 = bitMask0 or 2
                }

                else -> throw SerializationException("An unknown field for index $local3")
            }
        }
        local2.endStructure(descriptor)
        // local1 is still null when the key was absent, so the elvis supplies a list for the
        // non-null parameter. The constructor then replaces that list with its own default,
        // because bit 2 is clear.
        return WrongWords(
            seen0 = bitMask0,
            wrongWordTotal = local0,
            wrongWordList = local1 ?: ArrayList<WrongWord>()
        )
    }

    override fun serialize(encoder: Encoder, value: WrongWords) {
        val desc = descriptor
        val local0 = encoder.beginStructure(desc)
        // The test compares with 0, so a null total is written as an explicit null and reads back
        // as null. A total of 0 is left out and reads back as 0 from the default.
        if (local0.shouldEncodeElementDefault(desc, 0) || value.wrongWordTotal != 0) local0.encodeNullableSerializableElement(
            desc,
            0,
            Int.serializer(),
            value.wrongWordTotal
        )
        // An empty list equals the default and is skipped; a list of two words is written with
        // WrongWordSerializer applied to each item.
        if (local0.shouldEncodeElementDefault(desc, 1) || value.wrongWordList.isNotEmpty()) local0.encodeSerializableElement(
            desc,
            1,
            ListSerializer(WrongWordSerializer),
            value.wrongWordList
        )
        local0.endStructure(desc)
    }
}
