package app.data.serializer

import com.facebook.internal.o0_2
import com.melsanix.data.Alarm
import com.melsanix.data.AlarmList
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import kotlinx.serialization.UnknownFieldException

import java.util.ArrayList

object AlarmListSerializer : e0_2<AlarmList> {
    /**
     * The names fix indices 0–2; alarm_list entries are decoded by AlarmSerializer, so renaming an
     * Alarm key changes list decoding too.
     */
    override val descriptor: xh.g_2 = g1_2("com.melsanix.data.AlarmList", this, 3).also {
        it.j("unread_message_cnt", true)
        it.j("total_alarm_cnt", true)
        it.j("alarm_list", true)
    }

    override fun childSerializers(): Array<vh.c_2<*>> {
        // The third entry must match the list serializer used for index 2 in deserialize.
        return arrayOf<vh.c_2<*>>(wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a), zh.d(AlarmSerializer, 0))
    }

    override fun deserialize(decoder: yh.c_2): AlarmList {
        val desc = descriptor
        var unreadMessageCnt : Int? = null
        var totalAlarmCnt : Int? = null
        var alarmList : ArrayList<Alarm?>? = null
        val input = decoder.b(desc)
        input.q()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.z(desc)) {
                -1 -> { reading = false }
                0 -> { unreadMessageCnt = input.r(desc, 0, l0_2.a, unreadMessageCnt) ; seen = seen or 1  }
                1 -> { totalAlarmCnt = input.r(desc, 1, l0_2.a, totalAlarmCnt) ; seen = seen or 2  }
                // The list is read with the same list serializer as in childSerializers, and its
                // entries may be null.
                2 -> { alarmList = input.e(desc, 2, zh.d(AlarmSerializer, 0), alarmList) ; seen = seen or 4  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.c(desc)
        // Without alarm_list in the input, seen = 3 and alarmList is passed as null.
        return AlarmList(seen, unreadMessageCnt, totalAlarmCnt, alarmList, null)
    }

    override fun serialize(encoder: yh.d, value: AlarmList) {
        val desc = descriptor
        val output = encoder.b(desc)
        AlarmList.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun typeParametersSerializers(): Array<vh.c_2<*>> {
        return o0_2.m
    }
}
