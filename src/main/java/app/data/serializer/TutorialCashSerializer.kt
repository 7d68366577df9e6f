package app.data.serializer

import com.facebook.internal.o0_2
import com.melsanix.data.TutorialCash
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import kotlinx.serialization.UnknownFieldException

object TutorialCashSerializer : e0_2<TutorialCash> {
    /**
     * Element order defines the indices 0 and 1 read back in deserialize; the count 2 must match
     * the number of names.
     */
    override val descriptor: xh.g_2 = g1_2("com.melsanix.data.TutorialCash", this, 2).also {
        it.j("welcome_cash", true)
        it.j("friend_invite_cash", true)
    }

    override fun childSerializers(): Array<vh.c_2<*>> {
        // Serializers listed in the same order as the descriptor elements.
        return arrayOf<vh.c_2<*>>(wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a))
    }

    override fun deserialize(decoder: yh.c_2): TutorialCash {
        val desc = descriptor
        var welcomeCash : Int? = null
        var friendInviteCash : Int? = null
        val input = decoder.b(desc)
        input.q()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.z(desc)) {
                -1 -> { reading = false }
                // A repeated key is read again and overwrites the earlier value; its bit is just
                // set again.
                0 -> { welcomeCash = input.r(desc, 0, l0_2.a, welcomeCash) ; seen = seen or 1  }
                1 -> { friendInviteCash = input.r(desc, 1, l0_2.a, friendInviteCash) ; seen = seen or 2  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.c(desc)
        // The mask tells which fields arrived, e.g. only friend_invite_cash gives seen = 2 and
        // welcomeCash stays null.
        return TutorialCash(seen, welcomeCash, friendInviteCash, null)
    }

    override fun serialize(encoder: yh.d, value: TutorialCash) {
        val desc = descriptor
        val output = encoder.b(desc)
        TutorialCash.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun typeParametersSerializers(): Array<vh.c_2<*>> {
        return o0_2.m
    }
}
