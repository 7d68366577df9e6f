/*
 * Converts WrongWord to and from a ten-element structure whose element names and index order match
 * WrongWord's serial names. deserialize keeps each element in a local set to the property default
 * and marks bit 1 shl index when it reads the key. It then passes the mask as seen1 to WrongWord's
 * mask constructor. serialize writes an element only when the encoder asks for defaults or the
 * value differs from its default, so reading the output back recreates the same object. Element
 * indices, child serializers, bit values and the constructor's bit checks must all stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.WordUnderline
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
object WrongWordSerializer:
    GeneratedSerializer<WrongWord> {
    /**
     * Every element is registered as optional, so any subset of the ten keys decodes. The count 10
     * must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WrongWord", this, 10) {
        init {
            addElement("wrong_cnt", true)
            addElement("word", true)
            addElement("word_idx", true)
            addElement("is_bookmark", true)
            addElement("tts", true)
            addElement("word_meaning", true)
            addElement("study_date", true)
            addElement("pronunciation_text", true)
            addElement("word_sources", true)
            addElement("underline", true)
        }
    }

    /**
     * Entries 0, 2 and 3 are not nullable because wrong_cnt, word_idx and is_bookmark are non-null
     * properties; the other entries accept an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
        Int.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(WordUnderline.serializer()).nullable
    )

    override fun deserialize(decoder: Decoder): WrongWord {
        var bitMask0 = 0
        // Locals start at the property defaults of 0, false and null. When a key is absent, the
        // constructor ignores its local anyway because the bit is clear.
        var local0: Int = 0
        var local1 = null as String?
        var local2: Int = 0
        var local3: Boolean = false
        var local4 = null as String?
        var local5 = null as String?
        var local6 = null as String?
        var local7 = null as String?
        var local8 = null as String?
        var local9 = null as ArrayList<WordUnderline>?
        val local10 = decoder.beginStructure(descriptor)
        // The loop runs until the decoder reports DECODE_DONE, and an index outside 0..9 throws
        // SerializationException.
        while (true) {
            when (val local11 = local10.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break
                }
                0 -> {
                    local0 = local10.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = local10.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    // word_idx sets bit 4 because its index is 2. Each element's bit is 1 shl
                    // index, so element 9 uses 512.
                    local2 = local10.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    local3 = local10.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    local4 = local10.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        local4
                    )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    local5 = local10.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        local5
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    local6 = local10.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        local6
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    local7 = local10.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        local7
                    )
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    local8 = local10.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        local8
                    )
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    // The cast relies on the list serializer producing an ArrayList, because the
                    // underline property's type requires one.
                    local9 = local10.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        ListSerializer(WordUnderline.serializer()),
                        local9
                    ) as ArrayList<WordUnderline>?
                    bitMask0 = bitMask0 or 512
                }

                else -> throw SerializationException("An unknown field for index $local11")
            }
        }
        // Closes the structure opened above; it is reached only once DECODE_DONE has been read.
        local10.endStructure(descriptor)
        // For example, input holding only word and is_bookmark gives mask 2 or 8, which is 10. The
        // constructor then sets wrongCnt and wordIdx to 0 and underline to a new empty ArrayList.
        return WrongWord(
            seen1 = bitMask0,
            wrongCnt = local0,
            word = local1,
            wordIdx = local2,
            isBookmark = local3,
            tts = local4,
            wordMeaning = local5,
            studyDate = local6,
            pronunciationText = local7,
            wordSources = local8,
            underline = local9
        )
    }

    override fun serialize(encoder: Encoder, value: WrongWord) {
        val desc = descriptor
        val local0 = encoder.beginStructure(desc)
        // Zero is the default for wrong_cnt, so a count of 0 is left out unless defaults are
        // forced, and decoding then restores 0.
        if (local0.shouldEncodeElementDefault(desc, 0) || value.wrongCnt != 0) local0.encodeIntElement(
            desc,
            0,
            value.wrongCnt
        )
        if (local0.shouldEncodeElementDefault(desc, 1) || value.word != null) local0.encodeNullableSerializableElement(
            desc,
            1,
            String.serializer(),
            value.word
        )
        if (local0.shouldEncodeElementDefault(desc, 2) || value.wordIdx != 0) local0.encodeIntElement(
            desc,
            2,
            value.wordIdx
        )
        // Written only when the flag is true, or when defaults are forced.
        if (local0.shouldEncodeElementDefault(desc, 3) || value.isBookmark != false) local0.encodeBooleanElement(
            desc,
            3,
            value.isBookmark
        )
        // Each nullable string is left out when it is null, its default, and written otherwise.
        if (local0.shouldEncodeElementDefault(desc, 4) || value.tts != null) local0.encodeNullableSerializableElement(
            desc,
            4,
            String.serializer(),
            value.tts
        )
        if (local0.shouldEncodeElementDefault(
                desc,
                5
            ) || value.wordMeaning != null
        ) local0.encodeNullableSerializableElement(
            desc,
            5,
            String.serializer(),
            value.wordMeaning
        )
        if (local0.shouldEncodeElementDefault(
                desc,
                6
            ) || value.studyDate != null
        ) local0.encodeNullableSerializableElement(
            desc,
            6,
            String.serializer(),
            value.studyDate
        )
        if (local0.shouldEncodeElementDefault(
                desc,
                7
            ) || value.pronunciationText != null
        ) local0.encodeNullableSerializableElement(
            desc,
            7,
            String.serializer(),
            value.pronunciationText
        )
        if (local0.shouldEncodeElementDefault(
                desc,
                8
            ) || value.wordSources != null
        ) local0.encodeNullableSerializableElement(
            desc,
            8,
            String.serializer(),
            value.wordSources
        )
        // The default here is an empty list, not null. The test is true for null (null != false)
        // and for a non-empty list, and false only for an empty list. So an empty underline is
        // skipped, while a null one is written as an explicit null that decodes back to null.
        if (local0.shouldEncodeElementDefault(
                desc,
                9
            ) || value.underline?.isNotEmpty() != false
        ) local0.encodeNullableSerializableElement(
            desc,
            9,
            ListSerializer(WordUnderline.serializer()),
            value.underline
        )
        // A skipped element is simply absent from the output; the rest appear in index order.
        local0.endStructure(desc)
    }
}
