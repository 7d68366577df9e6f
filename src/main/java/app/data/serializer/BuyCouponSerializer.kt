package app.data.serializer

import com.facebook.internal.o0_2
import com.melsanix.data.BuyCoupon
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import app.serialization.s1_2
import kotlinx.serialization.UnknownFieldException

object BuyCouponSerializer : e0_2<BuyCoupon> {
    /**
     * Element order fixes indices 0–2, matched by the when branches and by the bits 1, 2 and 4.
     */
    override val descriptor: xh.g_2 = g1_2("com.melsanix.data.BuyCoupon", this, 3).also {
        it.j("tr_id", true)
        it.j("error_message", true)
        it.j("first_purchase_bonus_cash", true)
    }

    override fun childSerializers(): Array<vh.c_2<*>> {
        // Two String serializers, then an Int serializer, in descriptor order.
        return arrayOf<vh.c_2<*>>(wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(l0_2.a))
    }

    override fun deserialize(decoder: yh.c_2): BuyCoupon {
        val desc = descriptor
        var trId : String? = null
        var errorMessage : String? = null
        var firstPurchaseBonusCash : Int? = null
        val input = decoder.b(desc)
        input.q()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.z(desc)) {
                -1 -> { reading = false }
                0 -> { trId = input.r(desc, 0, s1_2.a, trId) ; seen = seen or 1  }
                // error_message is an ordinary optional field; its presence only sets bit 2.
                1 -> { errorMessage = input.r(desc, 1, s1_2.a, errorMessage) ; seen = seen or 2  }
                2 -> { firstPurchaseBonusCash = input.r(desc, 2, l0_2.a, firstPurchaseBonusCash) ; seen = seen or 4  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.c(desc)
        // Missing fields stay null, e.g. only error_message gives seen = 2 with trId and
        // firstPurchaseBonusCash null.
        return BuyCoupon(seen, trId, errorMessage, firstPurchaseBonusCash, null)
    }

    override fun serialize(encoder: yh.d, value: BuyCoupon) {
        val desc = descriptor
        val output = encoder.b(desc)
        BuyCoupon.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun typeParametersSerializers(): Array<vh.c_2<*>> {
        return o0_2.m
    }
}
