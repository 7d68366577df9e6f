/*
 * Reads and writes MissionRankers as a structure with one optional element, missions, whose
 * entries are each handled by RankerSerializer. deserialize loops over element indices until the
 * decoder finishes, then wraps the result. serialize writes the list unless it is null and the
 * format skips defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object MissionRankersSerializer : GeneratedSerializer<MissionRankers> {
  /**
   * Index 0 is the only element, so any other index reported during decoding is rejected with
   * UnknownFieldException.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.MissionRankers") {
    element("missions", ListSerializer(RankerSerializer).nullable.descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(RankerSerializer).nullable)

  public override fun deserialize(decoder: Decoder): MissionRankers {
    val dec = decoder.beginStructure(descriptor)
    var missions: List<Ranker>? = null
    // An absent or null missions key leaves the list null, while an empty array gives an empty
    // list.
    loop@ do  {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        0  -> missions = dec.decodeNullableSerializableElement(descriptor, 0, ListSerializer(RankerSerializer), missions) 
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    // Closes the structure the loop read from before the wrapper is built.
    dec.endStructure(descriptor)
    return MissionRankers(missions)
  }

  public override fun serialize(encoder: Encoder, `value`: MissionRankers) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // With defaults not encoded, a null list produces an object with no keys.
    if (output.shouldEncodeElementDefault(desc, 0) || `value`.missions != null) output.encodeNullableSerializableElement(desc, 0, ListSerializer(RankerSerializer), `value`.missions)
    output.endStructure(desc)
  }

  /**
   * No type parameter serializers are supplied.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
