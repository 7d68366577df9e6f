package app.data.serializer

import com.facebook.internal.o0_2
import com.melsanix.data.Alarm
import app.serialization.e0_2
import app.serialization.g1_2
import app.serialization.l0_2
import app.serialization.s1_2
import kotlinx.serialization.UnknownFieldException

object AlarmSerializer : e0_2<Alarm> {
    /**
     * The order of these eleven names fixes indices 0–10, which the when branches, the seen bits
     * and childSerializers all rely on; the count 11 must match.
     */
    override val descriptor: xh.g_2 = g1_2("com.melsanix.data.Alarm", this, 11).also {
        it.j("user_alarm_log_idx", true)
        it.j("user_idx", true)
        it.j("alarm_type", true)
        it.j("title", true)
        it.j("content", true)
        it.j("admin_idx", true)
        it.j("insert_dt", true)
        it.j("read_dt", true)
        it.j("click_type", true)
        it.j("click_data", true)
        it.j("click_item_id", true)
    }

    override fun childSerializers(): Array<vh.c_2<*>> {
        // Same order as the descriptor: Int serializers at indices 0, 1, 5 and 10, String
        // serializers everywhere else.
        return arrayOf<vh.c_2<*>>(wh.a_2.c(l0_2.a), wh.a_2.c(l0_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(l0_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(s1_2.a), wh.a_2.c(l0_2.a))
    }

    override fun deserialize(decoder: yh.c_2): Alarm {
        val desc = descriptor
        var userAlarmLogIdx : Int? = null
        var userIdx : Int? = null
        var alarmType : String? = null
        var title : String? = null
        var content : String? = null
        var adminIdx : Int? = null
        var insertDt : String? = null
        var readDt : String? = null
        var clickType : String? = null
        var clickData : String? = null
        var clickItemId : Int? = null
        val input = decoder.b(desc)
        input.q()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.z(desc)) {
                -1 -> { reading = false }
                // Each index sets bit 1 shl index, so index 10 sets 1024.
                0 -> { userAlarmLogIdx = input.r(desc, 0, l0_2.a, userAlarmLogIdx) ; seen = seen or 1  }
                1 -> { userIdx = input.r(desc, 1, l0_2.a, userIdx) ; seen = seen or 2  }
                2 -> { alarmType = input.r(desc, 2, s1_2.a, alarmType) ; seen = seen or 4  }
                3 -> { title = input.r(desc, 3, s1_2.a, title) ; seen = seen or 8  }
                4 -> { content = input.r(desc, 4, s1_2.a, content) ; seen = seen or 16  }
                5 -> { adminIdx = input.r(desc, 5, l0_2.a, adminIdx) ; seen = seen or 32  }
                6 -> { insertDt = input.r(desc, 6, s1_2.a, insertDt) ; seen = seen or 64  }
                7 -> { readDt = input.r(desc, 7, s1_2.a, readDt) ; seen = seen or 128  }
                8 -> { clickType = input.r(desc, 8, s1_2.a, clickType) ; seen = seen or 256  }
                9 -> { clickData = input.r(desc, 9, s1_2.a, clickData) ; seen = seen or 512  }
                10 -> { clickItemId = input.r(desc, 10, l0_2.a, clickItemId) ; seen = seen or 1024  }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has seen -1, so every element has been
        // consumed.
        input.c(desc)
        // Fields absent from the input stay null and their bits stay clear, e.g. only title and
        // read_dt give seen = 8 or 128 = 136.
        return Alarm(seen, userAlarmLogIdx, userIdx, alarmType, title, content, adminIdx, insertDt, readDt, clickType, clickData, clickItemId, null)
    }

    override fun serialize(encoder: yh.d, value: Alarm) {
        val desc = descriptor
        val output = encoder.b(desc)
        Alarm.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun typeParametersSerializers(): Array<vh.c_2<*>> {
        return o0_2.m
    }
}
