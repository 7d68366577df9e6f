/*
 * Converts TutorialCash values made of two optional nullable integers. Decoding leaves any missing
 * key as null and rejects indices outside the two known elements. Encoding omits null fields
 * unless the format requests defaults. Because null is also the absent default, encoding and then
 * decoding reproduces the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import com.melsanix.data.TutorialCash
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object TutorialCashSerializer : GeneratedSerializer<TutorialCash> {
    /**
     * Both elements are optional, so an empty object decodes to TutorialCash(null, null).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.TutorialCash", this, 2).also {
        it.addElement("welcome_cash", true)
        it.addElement("friend_invite_cash", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TutorialCash {
        val desc = descriptor
        var welcomeCash : Int? = null
        var friendInviteCash : Int? = null
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> { reading = false }
                // Passing the current value as the last argument means a repeated key simply
                // replaces the earlier one.
                0 -> { welcomeCash = input.decodeNullableSerializableElement(desc, 0, IntSerializer, welcomeCash) ; seen = seen or 1  }
                1 -> { friendInviteCash = input.decodeNullableSerializableElement(desc, 1, IntSerializer, friendInviteCash) ; seen = seen or 2  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Arguments follow descriptor order: welcome_cash first, then friend_invite_cash.
        return TutorialCash(welcomeCash, friendInviteCash)
    }

    override fun serialize(encoder: Encoder, value: TutorialCash) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // With defaults declined, a TutorialCash(5, null) encodes only the welcome_cash key.
        if (output.shouldEncodeElementDefault(desc, 0) || value.welcome_cash != null) output.encodeNullableSerializableElement(desc, 0, IntSerializer, value.welcome_cash)
        if (output.shouldEncodeElementDefault(desc, 1) || value.friend_invite_cash != null) output.encodeNullableSerializableElement(desc, 1, IntSerializer, value.friend_invite_cash)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
