// UnknownFieldException(index) is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps the accessToken and uniqueId properties of SignNonMember to the keys access_token and
 * unique_id at indices 0 and 1, an order shared by init, childSerializers, deserialize and
 * serialize.
 */
@OptIn(InternalSerializationApi::class)
public object SignNonMemberSerializer : GeneratedSerializer<SignNonMember> {
  /**
   * 2 is the element count and must match the addElement calls.
   */
  private val _descriptor: PluginGeneratedSerialDescriptor =
      PluginGeneratedSerialDescriptor("com.melsanix.data.auth.SignNonMember", this, 2)
  /**
   * Both keys are optional; a missing one leaves its property null.
   */
  init {
    this._descriptor.addElement("access_token", true)
    this._descriptor.addElement("unique_id", true)
  }

  public override val descriptor: SerialDescriptor
    get() = _descriptor

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Two nullable String serializers, one per index.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,
      String.serializer().nullable)

  /**
   * Loops over element indices reported by the decoder, storing each into its local, until the end
   * marker.
   */
  public override fun deserialize(decoder: Decoder): SignNonMember {
    val localDescriptor: SerialDescriptor = _descriptor
    var local_access_token: String? = null
    var local_unique_id: String? = null
    var `local$flag`: Int = 0
    var local_isDone: Boolean = false
    val local_input: CompositeDecoder = decoder.beginStructure(localDescriptor)
    // The result is not used: elements are always read by index.
    local_input.decodeSequentially()
    do {
      // -1 ends reading; any index other than 0 or 1 throws UnknownFieldException.
      val local_index: Int = local_input.decodeElementIndex(localDescriptor)
      when (local_index) {
        -1 -> local_isDone = true
        0 -> {
          // If a key repeats, the later value wins.
          local_access_token = local_input.decodeNullableSerializableElement(localDescriptor, 0,
              String.serializer(), local_access_token)
          `local$flag` = `local$flag` or 0x1
        }
        1 -> {
          local_unique_id = local_input.decodeNullableSerializableElement(localDescriptor, 1,
              String.serializer(), local_unique_id)
          `local$flag` = `local$flag` or 0x2
        }
        else -> throw UnknownFieldException(local_index)
      }
    } while (!local_isDone)
    // Closes the structure; the result takes null for any key that never appeared.
    local_input.endStructure(localDescriptor)
    return (SignNonMember(local_access_token, local_unique_id))
  }

  public override fun serialize(encoder: Encoder, `value`: SignNonMember) {
    val localDescriptor: SerialDescriptor = _descriptor
    val local_output: CompositeEncoder = encoder.beginStructure(localDescriptor)
    // Each property is written unless it is null and the encoder omits defaults, so two null
    // properties with defaults off give an empty structure.
    if (local_output.shouldEncodeElementDefault(localDescriptor, 0) || `value`.accessToken != null) {
      local_output.encodeNullableSerializableElement(localDescriptor, 0, String.serializer(),
          `value`.accessToken)
    }
    if (local_output.shouldEncodeElementDefault(localDescriptor, 1) || `value`.uniqueId != null) {
      local_output.encodeNullableSerializableElement(localDescriptor, 1, String.serializer(),
          `value`.uniqueId)
    }
    // Called after both elements so the encoder closes the structure.
    local_output.endStructure(localDescriptor)
  }
}
