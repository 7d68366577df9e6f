/*
 * Encodes and decodes WordUnderline, made of three optional nullable strings named underline_text,
 * word and meaning. deserialize collects the values the decoder reports in any order and marks
 * each with its bit in an Int mask. After DECODE_DONE it builds the object from the mask, the
 * three strings and a trailing null. serialize runs WordUnderline.writeSelf between beginStructure
 * and endStructure. QuizSerializer uses this object for each item of its underline list.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.WordUnderline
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

object WordUnderlineSerializer : GeneratedSerializer<WordUnderline> {
    /**
     * All three elements are optional. Passing this object lets the descriptor draw its element
     * descriptors from childSerializers, which lists them in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WordUnderline", this, 3).apply {
            addElement("underline_text", isOptional = true)
            addElement("word",           isOptional = true)
            addElement("meaning",        isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): WordUnderline {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        // Bit 0x01 is underline_text, 0x02 is word and 0x04 is meaning. Input with only meaning
        // gives 0x04 and leaves the other two values null.
        var bitmask0 = 0
        var underlineText: String? = null
        var word: String? = null
        var meaning: String? = null

        loop@
        while(decoding) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // A null token still sets the bit, so the mask separates a key sent as null
                    // from a key left out.
                    underlineText = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), underlineText)
                    bitmask0 = bitmask0 or 0x01
                }
                1 -> {
                    word = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), word)
                    bitmask0 = bitmask0 or 0x02
                }
                2 -> {
                    meaning = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), meaning)
                    bitmask0 = bitmask0 or 0x04
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // After the mask, the arguments follow the descriptor indexes 0 to 2, then a trailing
        // null.
        return WordUnderline(
            bitmask0, underlineText, word, meaning, null
        )
    }

    override fun serialize(encoder: Encoder, value: WordUnderline) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Uses this same descriptor, so the element indexes written match those read above.
        WordUnderline.writeSelf(
            value = value,
            output = compositeEncoder,
            serialDesc = descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
