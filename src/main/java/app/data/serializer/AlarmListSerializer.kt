@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import com.melsanix.data.Alarm
import com.melsanix.data.AlarmList
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.UnknownFieldException

import java.util.ArrayList

@OptIn(InternalSerializationApi::class)
object AlarmListSerializer : GeneratedSerializer<AlarmList> {
    /**
     * The names fix indices 0–2; alarm_list entries are decoded by AlarmSerializer, so renaming an
     * Alarm key changes list decoding too.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.AlarmList", this, 3).also {
        it.addElement("unread_message_cnt", true)
        it.addElement("total_alarm_cnt", true)
        it.addElement("alarm_list", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The third entry must match the list serializer used for index 2 in deserialize.
        return arrayOf<KSerializer<*>>(IntSerializer.nullable, IntSerializer.nullable, ArrayListSerializer(AlarmSerializer))
    }

    override fun deserialize(decoder: Decoder): AlarmList {
        val desc = descriptor
        var unreadMessageCnt : Int? = null
        var totalAlarmCnt : Int? = null
        var alarmList : List<Alarm?>? = null
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> { reading = false }
                0 -> { unreadMessageCnt = input.decodeNullableSerializableElement(desc, 0, IntSerializer, unreadMessageCnt) ; seen = seen or 1  }
                1 -> { totalAlarmCnt = input.decodeNullableSerializableElement(desc, 1, IntSerializer, totalAlarmCnt) ; seen = seen or 2  }
                // The list is read with the same list serializer as in childSerializers, and its
                // entries may be null.
                2 -> { alarmList = input.decodeSerializableElement(desc, 2, ArrayListSerializer(AlarmSerializer), alarmList) ; seen = seen or 4  }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Without alarm_list in the input, seen = 3 and the list keeps its empty default.
        return AlarmList(if (seen and 1 != 0) unreadMessageCnt else 0, totalAlarmCnt, if (seen and 4 != 0) alarmList as ArrayList<Alarm> else ArrayList())
    }

    override fun serialize(encoder: Encoder, value: AlarmList) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.unread_message_cnt != 0) output.encodeNullableSerializableElement(desc, 0, IntSerializer, value.unread_message_cnt)
        if (output.shouldEncodeElementDefault(desc, 1) || value.total_alarm_cnt != null) output.encodeNullableSerializableElement(desc, 1, IntSerializer, value.total_alarm_cnt)
        if (output.shouldEncodeElementDefault(desc, 2) || value.alarm_list != ArrayList<Alarm>()) output.encodeNullableSerializableElement(desc, 2, ArrayListSerializer(AlarmSerializer), value.alarm_list)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
