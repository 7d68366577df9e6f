/*
 * Converts Ranker to and from any kotlinx.serialization format as a structure with three optional,
 * nullable elements. The descriptor built in init fixes the element indices as 0 missionId, 1
 * rankers and 2 users, and childSerializers, serialize and deserialize all rely on that order.
 * Serialize writes the elements by index. Deserialize reads them in whatever order the decoder
 * reports them and rebuilds Ranker from the collected values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.missions.model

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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object RankerSerializer : GeneratedSerializer<Ranker> {
  /**
   * Element names here are the keys a format such as Json reads and writes, and isOptional lets an
   * input omit any of them.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptorBuilder : SerialDescriptor = buildClassSerialDescriptor("com.melsanix.data.missions.Ranker") {
      element("missionId", Int.serializer().nullable.descriptor, isOptional = true)
      element("rankers", ListSerializer(String.serializer().nullable).nullable.descriptor, isOptional = true)
      element("users", Int.serializer().nullable.descriptor, isOptional = true)
    }
    descriptor = serialDescriptorBuilder
  }

  override  fun typeParametersSerializers():  Array<KSerializer<*>> = emptyArray()

  /**
   * Must list one serializer per descriptor element, in the same index order.
   */
  override  fun childSerializers():  Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
      ListSerializer(String.serializer().nullable).nullable,
      Int.serializer().nullable)

  override  fun serialize(encoder: Encoder, `value`: Ranker) {
    val compositeOutput : CompositeEncoder = encoder.beginStructure(descriptor)
    // A null field is skipped unless the format asks for defaults. For example, Ranker(5, null, 3)
    // in Json with encodeDefaults off gives {"missionId":5,"users":3}.
    if ((compositeOutput.shouldEncodeElementDefault(descriptor, 0)) || value.missionId != null)
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.missionId)
    if ((compositeOutput.shouldEncodeElementDefault(descriptor, 1)) || value.rankers != null)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, ListSerializer(String.serializer().nullable), value.rankers)
    if ((compositeOutput.shouldEncodeElementDefault(descriptor, 2)) || value.users != null)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.users)
    compositeOutput.endStructure(descriptor)
  }

  override  fun deserialize(decoder: Decoder): Ranker {
    val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    compositeDecoder.decodeSequentially()
    // These start as null so that any element missing from the input keeps Ranker's null default.
    var local_missionId: Int? = null
    var local_rankers : List<String?>? = null
    var local_users: Int? = null

    var reading : Boolean = true
    var index : Int = -1
    while (reading) {
      // -1 means the structure is finished; a repeated element is decoded again with its earlier
      // value passed in as previousValue.
      index = compositeDecoder.decodeElementIndex(descriptor)
      // Any index other than -1, 0, 1 or 2 falls to the else branch and ends decoding with
      // UnknownFieldException.
      when (index) {
        -1 -> reading = false
        0 -> {
            local_missionId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local_missionId)
          }

        1 -> {
            local_rankers = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ListSerializer(String.serializer().nullable), local_rankers)
          }

        2 -> {
            local_users = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local_users)
          }

        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Arguments follow the constructor order missionId, rankers, users.
    return Ranker(local_missionId, local_rankers, local_users)
  }
}
