@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.horoscope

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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [Reward].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RewardSerializer : GeneratedSerializer<Reward> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.horoscope.Reward", this, 2).apply {
            // once may be absent and then takes the constructor default. referral must appear,
            // even as null.
            addElement(name = "once", isOptional = true)
            addElement(name = "referral", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): Reward {
        val serializableDecoder = decoder.beginStructure(descriptor)

        // Bit 1 marks once and bit 2 marks referral; only bit 2 is checked.
        var localBitMask = 0

        // The result is not used; elements are always read by index.
        serializableDecoder.decodeSequentially()

        // Keeps local vars which then will be wrapped into [Reward] constructor.
        var once: Int?
        var referral: Int?

        once = null
        referral = null

        // Iterate through the all values of the serialized [Reward] to decode them.
        while (true) {
            when (val fieldIndex = serializableDecoder.decodeElementIndex(descriptor)) {
                // Appears when there is no more values in the comprised data.
                CompositeDecoder.DECODE_DONE -> break

                // Handles the first `Int?` value, `once: Int?`. This field has a default value.
                0 -> {
                    // A repeated key decodes again and the later value is kept.
                    once = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = Int.serializer(),
                        previousValue = once
                    )
                    localBitMask = localBitMask or 1
                }

                // Handles the second `Int?` value, `referral: Int?`.
                1 -> {
                    referral = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = referral
                    )
                    localBitMask = localBitMask or 2
                }

                // If there is some other values to read that is not the fields of the `Reward`
                // then throws the `UnknownFieldException`.
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        // Marks the end of decoding; the decoder is not used after this.
        serializableDecoder.endStructure(descriptor)

        // Only `referral` is required.
        if (2 != (localBitMask and 2)) {
            // For example, input with only once leaves the mask at 1 and throws. Input with only
            // referral gives 2 and passes.
            throwMissingFieldException(localBitMask, 2, descriptor)
        }

        // An absent once falls back to 5, while an explicit null once stays null.
        return if ((localBitMask and 1) == 0) {
            // `once` was absent, so its default value applies.
            Reward(referral = referral)
        } else {
            Reward(once = once, referral = referral)
        }
    }

    /**
     * once equal to 5 is left out unless the format encodes defaults. Decoding then restores 5, so
     * the value round-trips. A null once is still written, because it differs from the default.
     */
    override fun serialize(encoder: Encoder, value: Reward) {
        // gives a [CompositeEncoder] instance to write the values in the specified order.
        val serializableOutput = encoder.beginStructure(descriptor)

        // `once` is left out when it holds its default value `5`,
        // unless the format asks for defaults to be encoded.
        if (
            !serializableOutput.shouldEncodeElementDefault(descriptor,
            0
        ) && value.once == 5) {
            // Default value: nothing is written.
        } else {
            // Encoding the first `value: Int?` field aka the, the `once: Int?` field.
            serializableOutput.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = Int.serializer(),
                value = value.once
            )
        }

        // Encoding the second `value: Int?` field aka the, the `referral: Int?` field.
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = Int.serializer(),
            value = value.referral
        )

        // Marks the end of encoding; the encoder is not used after this.
        serializableOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
