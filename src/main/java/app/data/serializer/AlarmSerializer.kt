/*
 * Converts Alarm objects to and from any kotlinx.serialization format using eleven nullable
 * fields, each keyed by its snake_case wire name. The descriptor fixes each element's index.
 * childSerializers, deserialize and serialize all depend on that same index order, so reordering
 * one of them without the others sends values to the wrong fields. Decoding starts every field at
 * null and fills in only the keys the input carries. Encoding writes a field only when it is
 * non-null, unless the format asks for defaults.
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
import com.melsanix.data.Alarm
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * A stateless singleton, so one instance can serve any number of concurrent encode and decode
 * calls.
 */
@OptIn(InternalSerializationApi::class)
object AlarmSerializer : GeneratedSerializer<Alarm> {
    /**
     * The true flag marks each element optional, so decoding accepts input missing any of the
     * eleven keys. The index of each addElement call is the number that deserialize and serialize
     * use for that field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.Alarm", this, 11).also {
        it.addElement("user_alarm_log_idx", true)
        it.addElement("user_idx", true)
        it.addElement("alarm_type", true)
        it.addElement("title", true)
        it.addElement("content", true)
        it.addElement("admin_idx", true)
        it.addElement("insert_dt", true)
        it.addElement("read_dt", true)
        it.addElement("click_type", true)
        it.addElement("click_data", true)
        it.addElement("click_item_id", true)
    }

    /**
     * Gives one nullable serializer per element, in descriptor order: Int for positions 0, 1, 5
     * and 10, and String for the rest.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable)
    }

    /**
     * Decodes an Alarm whose absent keys stay null. For example, input with only title and read_dt
     * yields an Alarm with those two set and nine nulls.
     */
    override fun deserialize(decoder: Decoder): Alarm {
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
        val input = decoder.beginStructure(desc)
        input.decodeSequentially()
        // one bit per element that was present in the input
        var seen = 0
        var reading = true
        while (reading) {
            // The decoder reports the next present key as its descriptor index, and -1 once the
            // structure is exhausted. A repeated key overwrites the earlier value, and any index
            // outside 0..10 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> { reading = false }
                0 -> { userAlarmLogIdx = input.decodeNullableSerializableElement(desc, 0, IntSerializer, userAlarmLogIdx) ; seen = seen or 1  }
                1 -> { userIdx = input.decodeNullableSerializableElement(desc, 1, IntSerializer, userIdx) ; seen = seen or 2  }
                2 -> { alarmType = input.decodeNullableSerializableElement(desc, 2, StringSerializer, alarmType) ; seen = seen or 4  }
                3 -> { title = input.decodeNullableSerializableElement(desc, 3, StringSerializer, title) ; seen = seen or 8  }
                4 -> { content = input.decodeNullableSerializableElement(desc, 4, StringSerializer, content) ; seen = seen or 16  }
                5 -> { adminIdx = input.decodeNullableSerializableElement(desc, 5, IntSerializer, adminIdx) ; seen = seen or 32  }
                6 -> { insertDt = input.decodeNullableSerializableElement(desc, 6, StringSerializer, insertDt) ; seen = seen or 64  }
                7 -> { readDt = input.decodeNullableSerializableElement(desc, 7, StringSerializer, readDt) ; seen = seen or 128  }
                8 -> { clickType = input.decodeNullableSerializableElement(desc, 8, StringSerializer, clickType) ; seen = seen or 256  }
                9 -> { clickData = input.decodeNullableSerializableElement(desc, 9, StringSerializer, clickData) ; seen = seen or 512  }
                10 -> { clickItemId = input.decodeNullableSerializableElement(desc, 10, IntSerializer, clickItemId) ; seen = seen or 1024  }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure, after the loop has consumed every
        // element.
        input.endStructure(desc)
        // Arguments go to Alarm positionally, in the same order as the descriptor elements.
        return Alarm(userAlarmLogIdx, userIdx, alarmType, title, content, adminIdx, insertDt, readDt, clickType, clickData, clickItemId)
    }

    /**
     * Each field is written only if shouldEncodeElementDefault returns true or the value is
     * non-null. So when the format declines defaults, an Alarm holding only a title encodes just
     * that one key.
     */
    override fun serialize(encoder: Encoder, value: Alarm) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        if (output.shouldEncodeElementDefault(desc, 0) || value.user_alarm_log_idx != null) output.encodeNullableSerializableElement(desc, 0, IntSerializer, value.user_alarm_log_idx)
        if (output.shouldEncodeElementDefault(desc, 1) || value.user_idx != null) output.encodeNullableSerializableElement(desc, 1, IntSerializer, value.user_idx)
        if (output.shouldEncodeElementDefault(desc, 2) || value.alarm_type != null) output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.alarm_type)
        if (output.shouldEncodeElementDefault(desc, 3) || value.title != null) output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.title)
        if (output.shouldEncodeElementDefault(desc, 4) || value.content != null) output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.content)
        if (output.shouldEncodeElementDefault(desc, 5) || value.admin_idx != null) output.encodeNullableSerializableElement(desc, 5, IntSerializer, value.admin_idx)
        if (output.shouldEncodeElementDefault(desc, 6) || value.insert_dt != null) output.encodeNullableSerializableElement(desc, 6, StringSerializer, value.insert_dt)
        if (output.shouldEncodeElementDefault(desc, 7) || value.read_dt != null) output.encodeNullableSerializableElement(desc, 7, StringSerializer, value.read_dt)
        if (output.shouldEncodeElementDefault(desc, 8) || value.click_type != null) output.encodeNullableSerializableElement(desc, 8, StringSerializer, value.click_type)
        if (output.shouldEncodeElementDefault(desc, 9) || value.click_data != null) output.encodeNullableSerializableElement(desc, 9, StringSerializer, value.click_data)
        if (output.shouldEncodeElementDefault(desc, 10) || value.click_item_id != null) output.encodeNullableSerializableElement(desc, 10, IntSerializer, value.click_item_id)
        output.endStructure(desc)
    }

    /**
     * Alarm has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
