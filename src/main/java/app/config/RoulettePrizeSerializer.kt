/*
 * Serializes RoulettePrize as an object with two optional keys, cash and list. deserialize reads
 * keys in input order, keeps the last value seen for each, and leaves missing ones null. serialize
 * writes a key only when its value is not null or when the format asks for default values to be
 * encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RoulettePrizeSerializer : GeneratedSerializer<RoulettePrize> {
    /**
     * Formats see this serial name, with indices 0 for cash and 1 for list, regardless of the
     * Kotlin class's own package.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.config.RoulettePrize", this, 2).apply {
        addElement("cash", true)
        addElement("list", true)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * The order matches the descriptor indices: cash first, then list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,                              // cash
        ListSerializer(String.serializer()).nullable            // list
    )

    override fun deserialize(decoder: Decoder): RoulettePrize {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Result unused: elements are always read by index below
        input.decodeSequentially()

        var cash: Int? = null
        var list: List<String>? = null

        loop@ while (true) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                // The current value is passed as the previous one, so if a key is repeated, the
                // later value is the one kept.
                0 -> cash = input.decodeNullableSerializableElement(desc, 0,
                    Int.serializer(), cash)

                1 -> list = input.decodeNullableSerializableElement(desc, 1,
                    ListSerializer(String.serializer()), list)

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure is reached only after DECODE_DONE, which closes the object the decoder
        // opened with beginStructure.
        input.endStructure(desc)

        return RoulettePrize(
            cash = cash,
            list = list
        )
    }

    override fun serialize(encoder: Encoder, value: RoulettePrize) {
        val output = encoder.beginStructure(descriptor)

        // null is the constructor default, so RoulettePrize(cash = 5) writes only cash unless the
        // format requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.cash != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.cash)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.list != null) {
            output.encodeNullableSerializableElement(descriptor, 1,
                ListSerializer(String.serializer()), value.list)
        }

        output.endStructure(descriptor)
    }
}
