/*
 * Reads and writes WordItem, a structure with a single optional element, word, whose value is a
 * nullable Word handled by WordSerializer. deserialize loops until DECODE_DONE, stores the word
 * and sets bit 0x01 when the key arrives. It then builds WordItem from the mask, the word and a
 * trailing null. serialize passes the open encoder to WordItem.write. Index 0 must match in the
 * descriptor, in childSerializers and in the decode branch.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.Word
import com.melsanix.data.study.WordItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WordItemSerializer : GeneratedSerializer<WordItem> {
    /**
     * There is one element and it is optional, so an empty structure decodes to a WordItem whose
     * word is null and whose mask is 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.WordItem", this, 1).apply {
            addElement("word", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A nullable wrapper around WordSerializer, matching the nullable decode in deserialize.
        return arrayOf<KSerializer<*>>(WordSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): WordItem {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        var bitmask0 = 0
        var word: Word? = null

        loop@
        while(decoding){
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index){
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // The named arguments pass the current word as previousValue, so a repeated
                    // word key is decoded against the earlier result.
                    word = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = WordSerializer,
                        previousValue = word
                    )
                    bitmask0 = bitmask0 or 0x01
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input containing the word key gives mask 0x01 even when its value was null.
        return WordItem(
            bitmask0,
            word,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: WordItem) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        WordItem.write(
            value = value,
            encoder = compositeEncoder,
            descriptor = descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
