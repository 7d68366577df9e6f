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
 * Serializer for [HoroscopeShareInfo].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object HoroscopeShareInfoSerializer : GeneratedSerializer<HoroscopeShareInfo> {
    /**
     * Index 0 uses the nullable RewardSerializer, so reward may be null or a nested object.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RewardSerializer.nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Index order here must match childSerializers, the when branches and serialize. The names are
     * the keys on the wire.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.horoscope.HoroscopeShareInfo", this, 4).apply {
            addElement(name = "reward", isOptional = false)
            addElement(name = "count", isOptional = false)
            addElement(name = "max", isOptional = false)
            addElement(name = "thumbnail", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): HoroscopeShareInfo {
        val serializableDecoder = decoder.beginStructure(descriptor)

        // Bits 1, 2, 4 and 8 mark reward, count, max and thumbnail, so all four together give 15.
        var localBitMask = 0

        // The result is not used; elements are always read by index.
        serializableDecoder.decodeSequentially()

        // Keeps local vars which then will be wrapped into [HoroscopeShareInfo] constructor.
        var reward: Reward?
        var count: Int?
        var max: Int?
        var thumbnail: String?

        reward = null
        count = null
        max = null
        thumbnail = null

        // Iterate through the all values of the serialized [HoroscopeShareInfo] to decode them.
        while (true) {
            // Indices outside 0..3, other than DECODE_DONE, throw UnknownFieldException.
            when (val fieldIndex = serializableDecoder.decodeElementIndex(descriptor)) {
                // Appears when there is no more values in the comprised data.
                CompositeDecoder.DECODE_DONE -> break

                // Handles the first `Reward?` value which is the `reward: Reward?`.
                // The [RewardSerializer] defines how the `Reward` value should be decoded aka
                // what the decoder sees after calling the [CompositeDecoder.beginStructure].
                0 -> {
                    // The nested object goes through RewardSerializer, which applies its own
                    // rules: referral is required and once defaults to 5.
                    reward = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = RewardSerializer,
                        previousValue = reward
                    )
                    localBitMask = localBitMask or 1
                }

                // Handles the first `Int?` value which is the `count: Int?`.
                1 -> {
                    // A repeated key decodes again and the later value replaces the earlier one.
                    count = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = count
                    )
                    localBitMask = localBitMask or 2
                }

                // Handles the second `Int?` value which is the `max: Int?`.
                2 -> {
                    max = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Int.serializer(),
                        previousValue = max
                    )
                    localBitMask = localBitMask or 4
                }

                // Handles the `String?` value which is the `thumbnail: String?`.
                3 -> {
                    thumbnail = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = thumbnail
                    )
                    localBitMask = localBitMask or 8
                }

                // If there is some other values to read that is not the fields of the
                // `HoroscopeShareInfo` then throws the `UnknownFieldException`.
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        // Marks the end of decoding; the decoder is not used after this.
        serializableDecoder.endStructure(descriptor)

        // All four fields are required.
        if (15 != (localBitMask and 15)) {
            // For example, input lacking thumbnail leaves the mask at 7 and throws. An explicit
            // null reward sets bit 1 and passes, giving a null reward.
            throwMissingFieldException(localBitMask, 15, descriptor)
        }

        return HoroscopeShareInfo(
            reward = reward,
            count = count,
            max = max,
            thumbnail = thumbnail
        )
    }

    /**
     * Every element is written even when null, so each key deserialize requires appears in the
     * output.
     */
    override fun serialize(encoder: Encoder, value: HoroscopeShareInfo) {
        // gives a [CompositeEncoder] instance to write the values in the specified order.
        val serializableOutput = encoder.beginStructure(descriptor)

        // Encoding the first `value: Reward?` field, the `reward: Reward?` field,
        // with the [RewardSerializer].
        serializableOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            RewardSerializer,
            value.reward
        )

        // Encoding the second `value: Int?` field aka the, the `count: Int?` field.
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = Int.serializer(),
            value = value.count
        )

        // Encoding the third `value: Int?` field aka the, the `max: Int?` field.
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = Int.serializer(),
            value = value.max
        )

        // Encoding the fourth `value: String?` field aka the, the `thumbnail: String?`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = String.serializer(),
            value = value.thumbnail
        )

        // Marks the end of encoding; the encoder is not used after this.
        serializableOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
