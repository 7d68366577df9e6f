/*
 * Encodes and decodes WordSentence with five optional elements: sentence_idx as a nullable Int,
 * and sentence, sentence_kr, sources and tts as nullable strings. deserialize reads elements in
 * any order the decoder reports, keeps each in a local and sets one bit per element index in an
 * Int mask. It then calls the WordSentence constructor with the mask, the five values and a
 * trailing null. serialize opens the structure, lets WordSentence.writeSelf emit the fields with
 * this descriptor, and closes it. QuizSerializer uses this object for the items of its
 * word_sentence list.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.WordSentence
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

object WordSentenceSerializer : GeneratedSerializer<WordSentence> {
    /**
     * Passing this object and the count 5 ties the descriptor to childSerializers; the count must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WordSentence", this, 5).apply {
            addElement( "sentence_idx",       isOptional = true)
            addElement( "sentence",           isOptional = true)
            addElement( "sentence_kr",        isOptional = true)
            addElement( "sources",            isOptional = true)
            addElement( "tts",                isOptional = true)
        }

    /**
     * Same order as the descriptor: index 0 is the only Int, and indexes 1 to 4 are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,String.serializer().nullable,String.serializer().nullable,
        String.serializer().nullable,String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): WordSentence {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        // Bits 0x01 to 0x10 stand for indexes 0 to 4. Input with only sentence and tts yields 0x02
        // or 0x10 = 0x12, with the other three values null.
        var bitmask0 = 0
        var sentenceIdx: Int? = null
        var sentence: String? = null
        var sentenceKr: String? = null
        var sources: String? = null
        var tts: String? = null

        loop@
        while(decoding) {
            // Loops until DECODE_DONE; an index above 4 throws UnknownFieldException before any
            // object is built.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    sentenceIdx = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), sentenceIdx)
                    bitmask0 = bitmask0 or 0x01
                }
                1 -> {
                    sentence = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sentence)
                    bitmask0 = bitmask0 or 0x02
                }
                2 -> {
                    sentenceKr = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), sentenceKr)
                    bitmask0 = bitmask0 or 0x04
                }
                3 -> {
                    sources = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), sources)
                    bitmask0 = bitmask0 or 0x08
                }
                4 -> {
                    tts = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), tts)
                    bitmask0 = bitmask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure after the loop lets the format finish reading it before the object
        // is constructed.
        compositeDecoder.endStructure(descriptor)
        return WordSentence(
            bitmask0, sentenceIdx, sentence, sentenceKr, sources, tts, null
        )
    }

    override fun serialize(encoder: Encoder, value: WordSentence) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        WordSentence.writeSelf(
            value = value,
            output = compositeEncoder,
            serialDesc = descriptor
        )
        compositeEncoder.endStructure(descriptor)    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
