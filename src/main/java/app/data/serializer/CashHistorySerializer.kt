package app.data.serializer

import com.facebook.internal.o0_2
import com.melsanix.data.CashHistory
import com.melsanix.data.SavingCash
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import kotlinx.serialization.UnknownFieldException

object CashHistorySerializer : e0_2<CashHistory> {
    /**
     * Five elements; the four counts at indices 0–3 are Ints and saving_cash at index 4 is a
     * nested SavingCash object.
     */
    override val descriptor: xh.g_2 = g1_2("com.melsanix.data.CashHistory", this, 5).also {
        it.j("cash", true)
        it.j("expire_due_cash", true)
        it.j("expired_cash", true)
        it.j("used_cash", true)
        it.j("saving_cash", true)
    }

    override fun childSerializers(): Array<vh.c_2<*>> {
        // The last entry must be the same SavingCashSerializer used for index 4 in deserialize.
        return arrayOf<vh.c_2<*>>(wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a), wh.a_2.c(SavingCashSerializer))
    }

    override fun deserialize(decoder: yh.c_2): CashHistory {
        val desc = descriptor
        var cash : Int? = null
        var expireDueCash : Int? = null
        var expiredCash : Int? = null
        var usedCash : Int? = null
        var savingCash : SavingCash? = null
        val input = decoder.b(desc)
        input.q()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.z(desc)) {
                -1 -> { reading = false }
                0 -> { cash = input.r(desc, 0, l0_2.a, cash) ; seen = seen or 1  }
                1 -> { expireDueCash = input.r(desc, 1, l0_2.a, expireDueCash) ; seen = seen or 2  }
                2 -> { expiredCash = input.r(desc, 2, l0_2.a, expiredCash) ; seen = seen or 4  }
                3 -> { usedCash = input.r(desc, 3, l0_2.a, usedCash) ; seen = seen or 8  }
                // The nested object is read whole by SavingCashSerializer and sets bit 16.
                4 -> { savingCash = input.r(desc, 4, SavingCashSerializer, savingCash) ; seen = seen or 16  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.c(desc)
        // With all five keys present seen = 1 + 2 + 4 + 8 + 16 = 31; absent keys keep null values
        // and clear bits.
        return CashHistory(seen, cash, expireDueCash, expiredCash, usedCash, savingCash, null)
    }

    override fun serialize(encoder: yh.d, value: CashHistory) {
        val desc = descriptor
        val output = encoder.b(desc)
        CashHistory.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun typeParametersSerializers(): Array<vh.c_2<*>> {
        return o0_2.m
    }
}
