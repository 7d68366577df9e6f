/*
 * Converts OnboardingConfig to and from any kotlinx.serialization format as five elements, of
 * which only roulette_prize is required. The descriptor fixes names and indices, childSerializers
 * gives each index its serializer, and deserialize and serialize use those indices directly.
 * Decoding collects values into locals and records each element seen in a bit mask, which enforces
 * the required element. Encoding writes a nullable element only when it is non-null or the format
 * asks for defaults, and it always writes roulette_prize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("DuplicatedCode")
object OnboardingConfigSerializer: GeneratedSerializer<OnboardingConfig> {
    /**
     * Index 3 is roulette_prize. Its isOptional = false must agree with bit 0x8, which deserialize
     * checks, and with the unconditional write in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.config.OnboardingConfig",
        this,
        5
    ).apply {
        addElement("user_sign_route", isOptional = true)
		addElement("user_friend_cd", isOptional = true)
		addElement("friend_invite_cash", isOptional = true)
		addElement("roulette_prize", isOptional = false)
		addElement("no_friend_cd", isOptional = true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 3 is the only serializer not wrapped in nullable, matching the non-null
        // roulettePrize property.
        return arrayOfNulls<KSerializer<*>?>(5).apply {
            set(0, String.serializer().nullable)
			set(1, String.serializer().nullable)
			set(2, Int.serializer().nullable)
			set(3, RoulettePrizeSerializer)
			set(4, Int.serializer().nullable)
        } as Array<KSerializer<*>>
    }

    /**
     * Reads elements until DECODE_DONE, recording each index seen as a bit, then checks bit 0x8
     * before building the model.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder) : OnboardingConfig {
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var index: Int
        var bitMask0 = 0
        var userSignRoute: String? = null
		var userFriendCd: String? = null
		var friendInviteCash: Int? = null
		// The local is nullable only until the check after the loop proves the element was read.
		var roulettePrize: RoulettePrize? = null
		var noFriendCd: Int? = null
        loop@ while (false || true) {
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    userSignRoute = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = userSignRoute
                    )
                    bitMask0 = bitMask0 or 0x1
                }

				1 -> {
                    userFriendCd = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = userFriendCd
                    )
                    bitMask0 = bitMask0 or 0x2
                }

				2 -> {
                    friendInviteCash = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Int.serializer(),
                        previousValue = friendInviteCash
                    )
                    bitMask0 = bitMask0 or 0x4
                }

				3 -> {
                    // Uses the non-null decode call, matching the non-nullable
                    // RoulettePrizeSerializer in slot 3 of childSerializers.
                    roulettePrize = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = RoulettePrizeSerializer,
                        previousValue = roulettePrize
                    )
                    // Bit 0x8 is the bit the check after the loop requires.
                    bitMask0 = bitMask0 or 0x8
                }

				4 -> {
                    noFriendCd = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = Int.serializer(),
                        previousValue = noFriendCd
                    )
                    bitMask0 = bitMask0 or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input with only user_sign_route ends with bitMask0 = 0x1, and 0x1 and 0x8 is 0,
        // so decoding throws before the model is built.
        dec.endStructure(descriptor)
        // roulette_prize is the only required element
        if (0x8 != (bitMask0 and 0x8)) {
            throwMissingFieldException(bitMask0, 0x8, descriptor)
        }
        // The !! cannot fail once bit 0x8 is set, because decodeSerializableElement returned a
        // non-null RoulettePrize. Absent optional elements pass null, which equals the class
        // defaults.
        return OnboardingConfig (
            userSignRoute = userSignRoute,
			userFriendCd = userFriendCd,
			friendInviteCash = friendInviteCash,
            roulettePrize = roulettePrize!!,
			noFriendCd = noFriendCd,
        )
    }

    override fun serialize(encoder: Encoder, value: OnboardingConfig) {
        // Opens the structure; every element write below must come before endStructure.
        val enc = encoder.beginStructure(descriptor)
        // A null userSignRoute is skipped unless the format asks for defaults; a non-null one is
        // always written. Example: userSignRoute = null with defaults off emits no user_sign_route
        // key.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.userSignRoute != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.userSignRoute
            )
        }
		if (enc.shouldEncodeElementDefault(descriptor, 1) || value.userFriendCd != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = String.serializer(),
                value = value.userFriendCd
            )
        }
		if (enc.shouldEncodeElementDefault(descriptor, 2) || value.friendInviteCash != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = Int.serializer(),
                value = value.friendInviteCash
            )
        }
		// Written with no condition, because roulette_prize is required when decoding and the
		// property can't be null.
		enc.encodeSerializableElement(
            descriptor = descriptor,
            index = 3,
            serializer = RoulettePrizeSerializer,
            value = value.roulettePrize
        )
		if (enc.shouldEncodeElementDefault(descriptor, 4) || value.noFriendCd != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = Int.serializer(),
                value = value.noFriendCd
            )
        }
        // Closes the structure begun by beginStructure, after all five elements have been
        // considered.
        enc.endStructure(descriptor)
    }
}
