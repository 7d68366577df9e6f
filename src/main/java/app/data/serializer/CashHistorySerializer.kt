/*
 * Converts CashHistory values with four integer amounts and a nested SavingCash object, all
 * optional on input. Two elements carry non-null defaults: cash falls back to 0, and saving_cash
 * to a freshly constructed SavingCash(). Decoding records which keys were present in a bitmask to
 * choose between the decoded value and those defaults. Encoding skips each field that equals its
 * default unless the format requests defaults.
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
import com.melsanix.data.CashHistory
import com.melsanix.data.SavingCash
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object CashHistorySerializer : GeneratedSerializer<CashHistory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.CashHistory", this, 5).also {
        it.addElement("cash", true)
        it.addElement("expire_due_cash", true)
        it.addElement("expired_cash", true)
        it.addElement("used_cash", true)
        it.addElement("saving_cash", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The fifth element is delegated to SavingCashSerializer, wrapped to accept null.
        return arrayOf<KSerializer<*>>(IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, IntSerializer.nullable, SavingCashSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): CashHistory {
        val desc = descriptor
        var cash : Int? = null
        var expireDueCash : Int? = null
        var expiredCash : Int? = null
        var usedCash : Int? = null
        var savingCash : SavingCash? = null
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> { reading = false }
                0 -> { cash = input.decodeNullableSerializableElement(desc, 0, IntSerializer, cash) ; seen = seen or 1  }
                1 -> { expireDueCash = input.decodeNullableSerializableElement(desc, 1, IntSerializer, expireDueCash) ; seen = seen or 2  }
                2 -> { expiredCash = input.decodeNullableSerializableElement(desc, 2, IntSerializer, expiredCash) ; seen = seen or 4  }
                3 -> { usedCash = input.decodeNullableSerializableElement(desc, 3, IntSerializer, usedCash) ; seen = seen or 8  }
                // The nested object is decoded by SavingCashSerializer as a complete
                // sub-structure.
                4 -> { savingCash = input.decodeNullableSerializableElement(desc, 4, SavingCashSerializer, savingCash) ; seen = seen or 16  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, {"expired_cash":5} sets only bit 4, so cash becomes 0 and saving_cash
        // becomes SavingCash(). {"cash":null} sets bit 1, so cash stays null instead of
        // defaulting.
        return CashHistory(if (seen and 1 != 0) cash else 0, expireDueCash, expiredCash, usedCash, if (seen and 16 != 0) savingCash else SavingCash())
    }

    override fun serialize(encoder: Encoder, value: CashHistory) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // A cash of 0 is skipped, but a null cash is written as an explicit null, because the test
        // is against 0.
        if (output.shouldEncodeElementDefault(desc, 0) || value.cash != 0) output.encodeNullableSerializableElement(desc, 0, IntSerializer, value.cash)
        if (output.shouldEncodeElementDefault(desc, 1) || value.expire_due_cash != null) output.encodeNullableSerializableElement(desc, 1, IntSerializer, value.expire_due_cash)
        if (output.shouldEncodeElementDefault(desc, 2) || value.expired_cash != null) output.encodeNullableSerializableElement(desc, 2, IntSerializer, value.expired_cash)
        if (output.shouldEncodeElementDefault(desc, 3) || value.used_cash != null) output.encodeNullableSerializableElement(desc, 3, IntSerializer, value.used_cash)
        // Compares the value with a fresh SavingCash() using its equals. The object is written
        // only when it differs from that default or the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 4) || value.saving_cash != SavingCash()) output.encodeNullableSerializableElement(desc, 4, SavingCashSerializer, value.saving_cash)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
