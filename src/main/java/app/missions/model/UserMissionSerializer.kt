@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

import com.melsanix.data.missions.UserMission
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object UserMissionSerializer : GeneratedSerializer<UserMission> {
  override val descriptor: SerialDescriptor

  init {
    // This element order fixes indices 0 to 3 for childSerializers, the decode loop and the
    // presence bits.
    val serialDescriptorBuilder : SerialDescriptor = buildClassSerialDescriptor("com.melsanix.data.missions.UserMission") {
      element("id", Int.serializer().nullable.descriptor, isOptional = true)
      element("missionId", Int.serializer().nullable.descriptor, isOptional = true)
      element("tutorial", Boolean.serializer().nullable.descriptor, isOptional = true)
      element("value", Int.serializer().nullable.descriptor, isOptional = true)
    }
    descriptor = serialDescriptorBuilder
  }

  override  fun typeParametersSerializers():  Array<KSerializer<*>> = emptyArray()

  /**
   * There must be one serializer per descriptor element, in descriptor order.
   */
  override  fun childSerializers():  Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      Int.serializer().nullable,
      Boolean.serializer().nullable,
      Int.serializer().nullable)

  override  fun serialize(encoder: Encoder, `value`: UserMission) {
    val compositeOutput : CompositeEncoder = encoder.beginStructure(descriptor)
    // UserMission.writeSelf writes the elements, so it must use this descriptor and its index
    // order.
    UserMission.writeSelf(value, compositeOutput, descriptor)
    compositeOutput.endStructure(descriptor)
  }

  override  fun deserialize(decoder: Decoder): UserMission {
    val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    compositeDecoder.decodeSequentially()
    // This is a bit mask of the keys seen in the input: bit 0 is id, bit 1 missionId, bit 2
    // tutorial, bit 3 value. For example, input holding only id and value gives 0x1 or 0x8 = 0x9.
    var local_found : Int = 0
    var local_id: Int? = null
    var local_missionId: Int? = null
    var local_tutorial: Boolean? = null
    var local_value: Int? = null

    var reading : Boolean = true
    var index : Int = -1
    while (reading) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      // Any index other than -1 or 0 to 3 throws UnknownFieldException.
      when (index) {
        -1 -> reading = false
        0 -> {
            local_id = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local_id)
            // The bit is set even when the decoded value is null, so an explicit null counts as
            // present.
            local_found = local_found or 0x00000001
          }

        1 -> {
            local_missionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local_missionId)
            local_found = local_found or 0x00000002
          }

        2 -> {
            local_tutorial = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local_tutorial)
            local_found = local_found or 0x00000004
          }

        3 -> {
            local_value = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), local_value)
            local_found = local_found or 0x00000008
          }

        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The presence mask is passed first, and the last argument is always null.
    return UserMission(local_found, local_id, local_missionId, local_tutorial, local_value, null)
  }
}
