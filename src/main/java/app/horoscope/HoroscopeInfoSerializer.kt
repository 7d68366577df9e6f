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
 * Serializer for [HoroscopeInfo].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object HoroscopeInfoSerializer : GeneratedSerializer<HoroscopeInfo> {
    /**
     * One nullable Int serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    }

    /**
     * Element order fixes the indices used by childSerializers, the when branches and serialize.
     * The names are the keys on the wire. The serial name is kept as written rather than following
     * this package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.horoscope.HoroscopeInfo", this, 5).apply {
            addElement("constellationId", isOptional = false)
            addElement("fortuneId", isOptional = false)
            addElement("success", isOptional = false)
            addElement("money", isOptional = false)
            addElement("love", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): HoroscopeInfo {
        val serializableDecoder = decoder.beginStructure(descriptor)

        // Bit i records that element i appeared, whatever its value: 1 for constellationId up to
        // 16 for love, so all five together give 31.
        var localBitMask = 0

        // The result is not used; elements are always read by index.
        serializableDecoder.decodeSequentially()

        // Keeps local vars which then will be wrapped into `HoroscopeInfo` constructor.
        var constellationId: Int?
        var fortuneId: Int?
        var success: Int?
        var money: Int?
        var love: Int?

        constellationId = null
        fortuneId = null
        success = null
        money = null
        love = null

        // Iterate through the all values of the serialized `HoroscopeInfo` to decode them.
        while (true) {
            // Any index other than DECODE_DONE and 0..4 ends decoding with UnknownFieldException.
            when (val fieldIndex = serializableDecoder.decodeElementIndex(descriptor)) {
                // Appears when there is no more values in the comprised data.
                CompositeDecoder.DECODE_DONE -> break

                // Handles the first `Int?` value which is `constellationId: Int?`.
                0 -> {
                    // A repeated key decodes again and the later value replaces the earlier one;
                    // the bit stays set.
                    constellationId = serializableDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        constellationId
                    )
                    localBitMask = localBitMask or 1
                }

                // Handles the second `Int?` value which is `fortuneId: Int?`.
                1 -> {
                    fortuneId = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = fortuneId
                    )
                    localBitMask = localBitMask or 2
                }

                // Handles the third `Int?` value which is `success: Int?`.
                2 -> {
                    success = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Int.serializer(),
                        previousValue = success
                    )
                    localBitMask = localBitMask or 4
                }

                // Handles the fourth `Int?` value, `money: Int?` value.
                3 -> {
                    money = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = Int.serializer(),
                        previousValue = money
                    )
                    localBitMask = localBitMask or 8
                }

                // Handles the fifth `Int?` value which is `love: Int?`.
                4 -> {
                    love = serializableDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = Int.serializer(),
                        previousValue = love
                    )
                    localBitMask = localBitMask or 16
                }

                // If there is some other values to read that is not the fields of the
                // `HoroscopeInfo` then throws the `UnknownFieldException`.
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        // Marks the end of decoding; the decoder is not used after this.
        serializableDecoder.endStructure(descriptor)

        // All five fields are required.
        if (31 != (localBitMask and 31)) {
            // Reached when any key is absent. For example, input without money leaves the mask at
            // 23 (31 minus 8). An explicit null still sets its bit and passes.
            throwMissingFieldException(localBitMask, 31, descriptor)
        }

        // Any null here was decoded as null; the check above rules out absent keys.
        return HoroscopeInfo(
            constellationId = constellationId,
            fortuneId = fortuneId,
            success = success,
            money = money,
            love = love
        )
    }

    /**
     * All five elements are always written, null ones included, so the output holds every key
     * deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: HoroscopeInfo) {
        // gives a [CompositeEncoder] instance to write the values in the specified order.
        val serializableOutput = encoder.beginStructure(descriptor)

        // Encoding the first `value: Int?` field aka the `constellationId`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = Int.serializer(),
            value = value.constellationId
        )

        // Encoding the second `value: Int?` field aka the `fortuneId`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = Int.serializer(),
            value = value.fortuneId
        )

        // Encoding the third `value: Int?` field aka the `success`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = Int.serializer(),
            value = value.success
        )

        // Encoding the fourth `value: Int?` field aka the `money`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = Int.serializer(),
            value = value.money
        )

        // Encoding the fifth `value: Int?` field aka the `love`
        serializableOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            serializer = Int.serializer(),
            value = value.love
        )

        // Marks the end of encoding; the encoder is not used after this.
        serializableOutput.endStructure(descriptor)
    }

    /**
     * HoroscopeInfo has no type parameters, so there is nothing to list.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
