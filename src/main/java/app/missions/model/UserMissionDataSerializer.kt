@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import com.melsanix.data.missions.UserMission
import com.melsanix.data.missions.UserMissionData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UserMissionDataSerializer : GeneratedSerializer<UserMissionData> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptorBuilder : SerialDescriptor = buildClassSerialDescriptor("com.melsanix.data.missions.UserMissionData") {
      // The nullable wrapper lets an explicit null decode to a null userMission instead of
      // failing.
      element("userMission", UserMissionSerializer.nullable.descriptor, isOptional = true)
    }
    descriptor = serialDescriptorBuilder
  }

  override  fun typeParametersSerializers():  Array<KSerializer<*>> = emptyArray()

  /**
   * This entry must match element 0 of the descriptor.
   */
  override  fun childSerializers():  Array<KSerializer<*>> = arrayOf(UserMissionSerializer.nullable)

  override  fun serialize(encoder: Encoder, `value`: UserMissionData) {
    val compositeOutput : CompositeEncoder = encoder.beginStructure(descriptor)
    // UserMissionData.writeSelf writes the element, so it must follow this descriptor's index
    // order.
    UserMissionData.writeSelf(value, compositeOutput, descriptor)
    compositeOutput.endStructure(descriptor)
  }

  override  fun deserialize(decoder: Decoder): UserMissionData {
    val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    compositeDecoder.decodeSequentially()
    // Bit 0 records whether the "userMission" key appeared, even with a null value. The mask stays
    // 0 when the key is absent.
    var local_found : Int = 0
    var local_userMission: UserMission? = null

    var reading : Boolean = true
    var index : Int = -1
    while (reading) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      // Only index 0 is valid here. Any other index except -1 throws UnknownFieldException.
      when (index) {
        -1 -> reading = false
        0 -> {
            local_userMission = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, UserMissionSerializer, local_userMission)
            local_found = local_found or 0x00000001
          }

        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The presence mask is passed first, and the last argument is always null.
    return UserMissionData(local_found, local_userMission, null)
  }
}
