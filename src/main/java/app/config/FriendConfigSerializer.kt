/*
 * Converts FriendConfig to and from four optional, nullable elements keyed in snake case.
 * Serialize reads the model's camel-case properties, for example friendInviteCash under
 * friend_invite_cash. Deserialize walks the keys the decoder reports, stores each value in a local
 * and sets one bitmask bit per index it sees, then passes the locals to the constructor in index
 * order. Serialize opens a structure, writes each element unless it equals its default and the
 * format skips defaults, and then closes it. Index order must stay the same across the descriptor,
 * childSerializers, the when branches and the serialize calls. The suppression at the top gives
 * access to the library's internal serializers imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.config.FriendConfig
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

@OptIn(InternalSerializationApi::class)
object FriendConfigSerializer : GeneratedSerializer<FriendConfig> {
    /**
     * The element count of 4 must match the four addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.config.FriendConfig", this, 4).apply {
            // Passing true marks each key optional, so an object missing it still decodes.
            addElement("friend_invite_cash", true)
            addElement("friend_invite_image_link_banner", true)
            addElement("friend_invite_image_link_600_800", true)
            addElement("friend_invite_image_link_main", true)

        }

    /**
     * Int comes first, then three Strings, each nullable so that null values can be read and
     * written.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): FriendConfig {
        // Only the read of element 0 uses this.
        val index = 0
        val result0: Int?
        val result1: String?
        val result2: String?
        val result3: String?

        val decoder = decoder.beginStructure(descriptor)
        // Its result is ignored, so decoding always runs the index loop.
        decoder.decodeSequentially()
        // After reading friend_invite_cash and friend_invite_image_link_main, the mask is 1 or 8,
        // which is 9.
        var bitMask0 = 0
        result0 = null
        var input0: Int? = result0
        result1 = null
        var input1: String? = result1
        result2 = null
        var input2: String? = result2
        result3 = null
        var input3: String? = result3
        var end = false
        while (!end) {
            // Duplicate keys overwrite, with the earlier value passed in as the old value; an
            // unknown index throws UnknownFieldException.
            when (val localIndex = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> end = true
                0 -> {
                    input0 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Int.serializer(),
                            input0,
                        )
                    bitMask0 = bitMask0 or 0x00000001

                }
                1 -> {
                    input1 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            input1,
                        )
                    bitMask0 = bitMask0 or 0x00000002

                }
                2 -> {
                    input2 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            input2,
                        )
                    bitMask0 = bitMask0 or 0x00000004

                }
                3 -> {
                    input3 =
                        decoder.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            input3,
                        )
                    bitMask0 = bitMask0 or 0x00000008

                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        // An absent friend_invite_cash becomes 0 through the bit-1 check, an explicit null stays
        // null, and absent strings stay null.
        decoder.endStructure(descriptor)
        // the seen-fields mask lets absent elements keep their defaults
        return FriendConfig(
            if (bitMask0 and 1 != 0) input0 else 0,
            input1,
            input2,
            input3,
        )
    }

    /**
     * Each field is encoded by its index between beginStructure and endStructure, mirroring
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: FriendConfig) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A cash of 0 is omitted unless defaults are requested, which matches the decode rule that
        // restores it as 0. A null is written as an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.friendInviteCash != 0) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.friendInviteCash)
        // The image links are omitted only when null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.friendInviteImageLinkBanner != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.friendInviteImageLinkBanner)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.friendInviteImageLink600800 != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.friendInviteImageLink600800)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.friendInviteImageLinkMain != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.friendInviteImageLinkMain)
        // This must follow the four writes, because it closes the structure opened above.
        compositeEncoder.endStructure(descriptor)
    }


    /**
     * FriendConfig has no type parameters, so no serializers are listed.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
