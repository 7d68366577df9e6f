@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import com.melsanix.data.missions.MissionCalendar
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MissionCalendarSerializer : GeneratedSerializer<MissionCalendar> {
  /**
   * Keys are matched exactly as written here, so "calender" and "calender_list_cnt" must stay as
   * they are. Indices 0..2 follow this order everywhere below.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.MissionCalendar") {
    element("consecutive_study_days", Int.serializer().nullable.descriptor, isOptional = true)
    element("calender_list_cnt", Int.serializer().nullable.descriptor, isOptional = true)
    // Each calendar entry is decoded by MissionCalendarItemStateSerializer.
    element("calender", ListSerializer(MissionCalendarItemStateSerializer).nullable.descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          Int.serializer().nullable,
          Int.serializer().nullable,
          ListSerializer(MissionCalendarItemStateSerializer).nullable
      )

  public override fun deserialize(decoder: Decoder): MissionCalendar {
    val dec = decoder.beginStructure(descriptor)
    var consecutiveStudyDays: Int? = null
    var calenderListCnt: Int? = null
    var calender: List<MissionCalendarItemState>? = null
    // one bit per element that was present in the input
    var seen = 0
    loop@ do  {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        // The bit is set even when the decoded value is an explicit null, so the mask still
        // separates a missing key from a null one.
        0  -> {
          consecutiveStudyDays = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), consecutiveStudyDays)
          seen = seen or 1
        }
        1  -> {
          calenderListCnt = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), calenderListCnt)
          seen = seen or 2
        }
        2  -> {
          calender = dec.decodeNullableSerializableElement(descriptor, 2, ListSerializer(MissionCalendarItemStateSerializer), calender)
          seen = seen or 4
        }
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    dec.endStructure(descriptor)
    // seen uses bits 1, 2 and 4 for indices 0, 1 and 2. Only "calender" present gives 4, and all
    // three keys present give 7.
    return MissionCalendar(seen, consecutiveStudyDays, calenderListCnt, calender, null)
  }

  public override fun serialize(encoder: Encoder, `value`: MissionCalendar) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Writing is handed to MissionCalendar.`write$Self` with this descriptor, so it must use the
    // same element indices.
    MissionCalendar.`write$Self`(`value`, output, desc)
    output.endStructure(desc)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
