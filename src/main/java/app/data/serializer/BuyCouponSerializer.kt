/*
 * Converts BuyCoupon values with three optional elements: two nullable strings and a bonus amount.
 * Unlike the string fields, the bonus defaults to 0 rather than null. Decoding tracks which keys
 * appeared in a bitmask so it can apply that default only when the bonus key is absent. Encoding
 * mirrors this by leaving out a bonus of 0 unless the format asks for defaults.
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
import com.melsanix.data.BuyCoupon
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object BuyCouponSerializer : GeneratedSerializer<BuyCoupon> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.BuyCoupon", this, 3).also {
        it.addElement("tr_id", true)
        it.addElement("error_message", true)
        it.addElement("first_purchase_bonus_cash", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): BuyCoupon {
        val desc = descriptor
        var trId : String? = null
        var errorMessage : String? = null
        var firstPurchaseBonusCash : Int? = null
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> { reading = false }
                0 -> { trId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, trId) ; seen = seen or 1  }
                1 -> { errorMessage = input.decodeNullableSerializableElement(desc, 1, StringSerializer, errorMessage) ; seen = seen or 2  }
                2 -> { firstPurchaseBonusCash = input.decodeNullableSerializableElement(desc, 2, IntSerializer, firstPurchaseBonusCash) ; seen = seen or 4  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // An absent bonus becomes 0, but an explicit null stays null. For example, {"tr_id":"a"}
        // leaves seen at 1, so the bonus is 0. {"first_purchase_bonus_cash":null} sets seen to 4,
        // so the bonus stays null.
        return BuyCoupon(trId, errorMessage, if (seen and 4 != 0) firstPurchaseBonusCash else 0)
    }

    override fun serialize(encoder: Encoder, value: BuyCoupon) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.tr_id != null) output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.tr_id)
        if (output.shouldEncodeElementDefault(desc, 1) || value.error_message != null) output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.error_message)
        // The test is against 0, not null, so a null bonus is still written as an explicit null. A
        // bonus of 0 is omitted unless shouldEncodeElementDefault asks for it, and decoding
        // restores that 0 from the key's absence.
        if (output.shouldEncodeElementDefault(desc, 2) || value.first_purchase_bonus_cash != 0) output.encodeNullableSerializableElement(desc, 2, IntSerializer, value.first_purchase_bonus_cash)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
