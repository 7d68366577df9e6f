@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import com.melsanix.data.missions.MissionReward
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
object MissionRewardSerializer : GeneratedSerializer<MissionReward> {
  /**
   * The only element is "cash" at index 0, optional and nullable.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.MissionReward") {
    element("cash", Int.serializer().nullable.descriptor, isOptional = true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable)

  public override fun deserialize(decoder: Decoder): MissionReward {
    val dec = decoder.beginStructure(descriptor)
    var cash: Int? = null
    // one bit per element that was present in the input
    var seen = 0
    loop@ do  {
      // An index other than 0 throws UnknownFieldException.
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        0  -> {
          cash = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), cash)
          seen = seen or 1
        }
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    dec.endStructure(descriptor)
    // seen is 1 when "cash" was present, even as null, and 0 when it was absent. It is passed
    // ahead of cash to the constructor.
    return MissionReward(seen, cash, null)
  }

  public override fun serialize(encoder: Encoder, `value`: MissionReward) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Writing goes through MissionReward.`write$Self`, which receives this descriptor and must use
    // index 0 for cash.
    MissionReward.`write$Self`(`value`, output, desc)
    output.endStructure(desc)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
