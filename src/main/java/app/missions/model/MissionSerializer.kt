/*
 * Converts Mission to and from a structured format through eleven optional nullable elements, with
 * each Mission field mapped to one index. deserialize starts every field at null, fills whichever
 * elements the decoder reports in any order, and passes all eleven to the constructor
 * positionally. serialize writes each field that is non-null or that the format requests as a
 * default. The descriptor, childSerializers, the when branches and the encode calls share one
 * index numbering, so adding or reordering a field means changing all four together.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object MissionSerializer : GeneratedSerializer<Mission> {
  /**
   * Element names here match the Kotlin property names in camel case, such as typeId and
   * userMissionId, and their order sets the indices 0 through 10.
   */
  public override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.melsanix.data.missions.Mission") {
    element("id", Int.serializer().nullable.descriptor, isOptional = true)
    element("typeId", Int.serializer().nullable.descriptor, isOptional = true)
    element("hex", String.serializer().nullable.descriptor, isOptional = true)
    element("image", String.serializer().nullable.descriptor, isOptional = true)
    element("title", String.serializer().nullable.descriptor, isOptional = true)
    element("value", Int.serializer().nullable.descriptor, isOptional = true)
    element("order", Int.serializer().nullable.descriptor, isOptional = true)
    element("status", String.serializer().nullable.descriptor, isOptional = true)
    // Both the list and its entries may be null, so input such as [null, "a"] decodes to a
    // two-entry list whose first entry is null.
    element("rankers", ListSerializer(String.serializer().nullable).nullable.descriptor, isOptional = true)
    element("users", Int.serializer().nullable.descriptor, isOptional = true)
    element("userMissionId", Int.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * Eleven entries in descriptor order. The one at index 8 is the nullable list of nullable
   * strings.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
          Int.serializer().nullable,
          Int.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          Int.serializer().nullable,
          Int.serializer().nullable,
          String.serializer().nullable,
          ListSerializer(String.serializer().nullable).nullable,
          Int.serializer().nullable,
          Int.serializer().nullable
      )

  public override fun deserialize(decoder: Decoder): Mission {
    val dec = decoder.beginStructure(descriptor)
    var id: Int? = null
    var typeId: Int? = null
    var hex: String? = null
    var image: String? = null
    var title: String? = null
    var value: Int? = null
    var order: Int? = null
    var status: String? = null
    var rankers: List<String?>? = null
    var users: Int? = null
    var userMissionId: Int? = null
    // Each branch assigns its local and continues. DECODE_DONE ends the loop, and an index above
    // 10 throws UnknownFieldException. Input with only id 7 and a title fills indices 0 and 4 and
    // leaves the other nine fields null.
    loop@ do  {
      when (val index = dec.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop 
        0  -> id = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), id) 
        1  -> typeId = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), typeId) 
        2  -> hex = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), hex) 
        3  -> image = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), image) 
        4  -> title = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), title) 
        // This local named value holds the mission's value element and is separate from the
        // serialize parameter of the same name.
        5  -> value = dec.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), value) 
        6  -> order = dec.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), order) 
        7  -> status = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), status) 
        // Only the outer list can be absent here, handled by decodeNullableSerializableElement;
        // the entries use the nullable String serializer.
        8  -> rankers = dec.decodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer().nullable), rankers) 
        9  -> users = dec.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), users) 
        10  -> userMissionId = dec.decodeNullableSerializableElement(descriptor, 10, Int.serializer(), userMissionId) 
        else  -> throw UnknownFieldException(index)
      }
      continue@loop 
    }
    while (true)
    // Closes the structure before the constructor call, once the whole mission object has been
    // consumed.
    dec.endStructure(descriptor)
    // Order matches the Mission constructor: id, typeId, hex, image, title, value, order, status,
    // rankers, users, userMissionId.
    return Mission(id, typeId, hex, image, title, value, order, status, rankers, users, userMissionId)
  }

  public override fun serialize(encoder: Encoder, `value`: Mission) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Each line follows the same rule. With defaults not encoded, a Mission whose only non-null
    // fields are id and status writes just indices 0 and 7.
    if (output.shouldEncodeElementDefault(desc, 0) || `value`.id != null) output.encodeNullableSerializableElement(desc, 0, Int.serializer(), `value`.id)
    if (output.shouldEncodeElementDefault(desc, 1) || `value`.typeId != null) output.encodeNullableSerializableElement(desc, 1, Int.serializer(), `value`.typeId)
    if (output.shouldEncodeElementDefault(desc, 2) || `value`.hex != null) output.encodeNullableSerializableElement(desc, 2, String.serializer(), `value`.hex)
    if (output.shouldEncodeElementDefault(desc, 3) || `value`.image != null) output.encodeNullableSerializableElement(desc, 3, String.serializer(), `value`.image)
    if (output.shouldEncodeElementDefault(desc, 4) || `value`.title != null) output.encodeNullableSerializableElement(desc, 4, String.serializer(), `value`.title)
    // Here value is the Mission parameter and value.value is its value field.
    if (output.shouldEncodeElementDefault(desc, 5) || `value`.value != null) output.encodeNullableSerializableElement(desc, 5, Int.serializer(), `value`.value)
    if (output.shouldEncodeElementDefault(desc, 6) || `value`.order != null) output.encodeNullableSerializableElement(desc, 6, Int.serializer(), `value`.order)
    if (output.shouldEncodeElementDefault(desc, 7) || `value`.status != null) output.encodeNullableSerializableElement(desc, 7, String.serializer(), `value`.status)
    if (output.shouldEncodeElementDefault(desc, 8) || `value`.rankers != null) output.encodeNullableSerializableElement(desc, 8, ListSerializer(String.serializer().nullable), `value`.rankers)
    if (output.shouldEncodeElementDefault(desc, 9) || `value`.users != null) output.encodeNullableSerializableElement(desc, 9, Int.serializer(), `value`.users)
    if (output.shouldEncodeElementDefault(desc, 10) || `value`.userMissionId != null) output.encodeNullableSerializableElement(desc, 10, Int.serializer(), `value`.userMissionId)
    // Closes the structure after all eleven checks, so a mission with every field null can yield
    // an empty object.
    output.endStructure(desc)
  }

  /**
   * No type parameter serializers are supplied.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
