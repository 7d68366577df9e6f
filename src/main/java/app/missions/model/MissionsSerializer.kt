/*
 * Reads and writes Missions as a structure with one optional element, missions, a list whose
 * entries each go through MissionSerializer. Decoding loops until the decoder reports completion
 * and then wraps the list. Encoding writes the list unless it is null and defaults are not
 * encoded.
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
object MissionsSerializer : GeneratedSerializer<Missions> {
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.Missions") {
    // Only index 0 exists, so the when in deserialize accepts 0 and DECODE_DONE and throws on
    // anything else.
    element("missions", ListSerializer(MissionSerializer).nullable.descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(MissionSerializer).nullable)

  public override fun deserialize(decoder: Decoder): Missions {
    val dec = decoder.beginStructure(descriptor)
    var missions: List<Mission>? = null
    loop@ do  {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        // An array of three mission objects yields a list of three Mission values, and a null or
        // absent key leaves missions null.
        0  -> missions = dec.decodeNullableSerializableElement(descriptor, 0, ListSerializer(MissionSerializer), missions) 
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    dec.endStructure(descriptor)
    // Missions is built with the list as its single argument after the structure is closed.
    return Missions(missions)
  }

  public override fun serialize(encoder: Encoder, `value`: Missions) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // An empty list is still written, and only a null list may be left out.
    if (output.shouldEncodeElementDefault(desc, 0) || `value`.missions != null) output.encodeNullableSerializableElement(desc, 0, ListSerializer(MissionSerializer), `value`.missions)
    output.endStructure(desc)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
