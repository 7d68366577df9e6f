@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import com.melsanix.data.missions.MissionCalendarItemState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MissionCalendarItemStateSerializer : GeneratedSerializer<MissionCalendarItemState> {
  /**
   * Element names are matched exactly against input keys. Indices 0..3 follow this order in
   * childSerializers, the when branches and the seen bits.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.MissionCalendarItemState") {
    element("date", String.serializer().nullable.descriptor, isOptional = true)
    element("consecutive_study_days", Int.serializer().nullable.descriptor, isOptional = true)
    element("mission_complete_cnt", Int.serializer().nullable.descriptor, isOptional = true)
    element("mission_standard_cnt", Int.serializer().nullable.descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          String.serializer().nullable,
          Int.serializer().nullable,
          Int.serializer().nullable,
          Int.serializer().nullable
      )

  public override fun deserialize(decoder: Decoder): MissionCalendarItemState {
    val dec = decoder.beginStructure(descriptor)
    var date: String? = null
    var consecutiveStudyDays: Int? = null
    var missionCompleteCnt: Int? = null
    var missionStandardCnt: Int? = null
    // one bit per element that was present in the input
    var seen = 0
    loop@ do  {
      // An index outside 0..3 throws UnknownFieldException and aborts the whole item.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        // The bit is set even if the decoded value is null, so an explicit null and a missing key
        // stay distinguishable.
        0  -> {
          date = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), date)
          seen = seen or 1
        }
        1  -> {
          consecutiveStudyDays = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), consecutiveStudyDays)
          seen = seen or 2
        }
        2  -> {
          missionCompleteCnt = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), missionCompleteCnt)
          seen = seen or 4
        }
        3  -> {
          missionStandardCnt = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), missionStandardCnt)
          seen = seen or 8
        }
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    dec.endStructure(descriptor)
    // Bits 1, 2, 4 and 8 map to indices 0..3. Input with only "date" and "mission_standard_cnt"
    // yields seen = 9, and all four keys yield 15.
    return MissionCalendarItemState(seen, date, consecutiveStudyDays, missionCompleteCnt, missionStandardCnt, null)
  }

  public override fun serialize(encoder: Encoder, `value`: MissionCalendarItemState) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Encoding is left to MissionCalendarItemState.`write$Self` with this descriptor, so it must
    // use the same element indices.
    MissionCalendarItemState.`write$Self`(`value`, output, desc)
    output.endStructure(desc)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
