// UnknownFieldException(index) is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.auth.AccessToken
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
 * Reads and writes AccessToken as a structure of five elements; the element index fixed by the
 * init block is the shared key between childSerializers, deserialize and serialize, so reordering
 * one list means reordering all of them.
 */
@OptIn(InternalSerializationApi::class)
public object AccessTokenSerializer : GeneratedSerializer<AccessToken> {
  /**
   * The string is the serial name formats see, and 5 is the element count, which must match the
   * number of addElement calls below.
   */
  private val _descriptor: PluginGeneratedSerialDescriptor =
      PluginGeneratedSerialDescriptor("com.melsanix.data.auth.AccessToken", this, 5)
  /**
   * Every element is marked optional (true), so input missing any key still decodes, falling back
   * to the values chosen in deserialize.
   */
  init {
    this._descriptor.addElement("user_idx", true)
    this._descriptor.addElement("accessToken", true)
    this._descriptor.addElement("sign_route", true)
    this._descriptor.addElement("friend_code", true)
    this._descriptor.addElement("skip_input_friend_code", true)
  }

  public override val descriptor: SerialDescriptor
    get() = _descriptor

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Same order as the elements: index 0 Int, 1 to 3 String, 4 Boolean, each wrapped nullable since
   * every property may hold null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable)
  }

  public override fun deserialize(decoder: Decoder): AccessToken {
    val localDescriptor: SerialDescriptor = _descriptor
    var local_user_idx: Int? = null
    var local_accessToken: String? = null
    var local_sign_route: String? = null
    var local_friend_code: String? = null
    var local_skip_input_friend_code: Boolean? = null
    // Bit n is set once element n has been read; only bit 0x10 is checked later, to tell a missing
    // skip_input_friend_code from an explicit null.
    var `local$flag`: Int = 0
    var local_isDone: Boolean = false
    val local_input: CompositeDecoder = decoder.beginStructure(localDescriptor)
    // The result is not used: elements are always read by index.
    local_input.decodeSequentially()
    do {
      // Returns the next element index, or -1 when the structure ends; any index past 4 throws
      // UnknownFieldException.
      val local_index: Int = local_input.decodeElementIndex(localDescriptor)
      when (local_index) {
        -1 -> local_isDone = true
        0 -> {
          // A repeated key overwrites the earlier value, since each read is assigned back to the
          // same local.
          local_user_idx = local_input.decodeNullableSerializableElement(localDescriptor, 0,
              Int.serializer(), local_user_idx)
          `local$flag` = `local$flag` or 0x1
        }
        1 -> {
          local_accessToken = local_input.decodeNullableSerializableElement(localDescriptor, 1,
              String.serializer(), local_accessToken)
          `local$flag` = `local$flag` or 0x2
        }
        2 -> {
          local_sign_route = local_input.decodeNullableSerializableElement(localDescriptor, 2,
              String.serializer(), local_sign_route)
          `local$flag` = `local$flag` or 0x4
        }
        3 -> {
          local_friend_code = local_input.decodeNullableSerializableElement(localDescriptor, 3,
              String.serializer(), local_friend_code)
          `local$flag` = `local$flag` or 0x8
        }
        4 -> {
          local_skip_input_friend_code = local_input.decodeNullableSerializableElement(localDescriptor,
              4, Boolean.serializer(), local_skip_input_friend_code)
          `local$flag` = `local$flag` or 0x10
        }
        else -> throw UnknownFieldException(local_index)
      }
    } while (!local_isDone)
    // endStructure has to follow the loop so the decoder closes the object before the result is
    // built.
    local_input.endStructure(localDescriptor)
    // Absent fields 0 to 3 stay null, but an absent skip_input_friend_code becomes false: input
    // with only user_idx leaves the flag at 0x1, so 0x1 and 0x10 is 0 and false is passed.
    return (AccessToken(local_user_idx, local_accessToken, local_sign_route,
        local_friend_code, if (`local$flag` and 0x10 != 0) local_skip_input_friend_code else false))
  }

  public override fun serialize(encoder: Encoder, `value`: AccessToken) {
    val localDescriptor: SerialDescriptor = _descriptor
    val local_output: CompositeEncoder = encoder.beginStructure(localDescriptor)
    // Each field is written by its index, between the begin and end of the structure.
    if (local_output.shouldEncodeElementDefault(localDescriptor, 0) || `value`.user_idx != null) local_output.encodeNullableSerializableElement(localDescriptor, 0, Int.serializer(), `value`.user_idx)
    if (local_output.shouldEncodeElementDefault(localDescriptor, 1) || `value`.accessToken != null) local_output.encodeNullableSerializableElement(localDescriptor, 1, String.serializer(), `value`.accessToken)
    if (local_output.shouldEncodeElementDefault(localDescriptor, 2) || `value`.sign_route != null) local_output.encodeNullableSerializableElement(localDescriptor, 2, String.serializer(), `value`.sign_route)
    if (local_output.shouldEncodeElementDefault(localDescriptor, 3) || `value`.friend_code != null) local_output.encodeNullableSerializableElement(localDescriptor, 3, String.serializer(), `value`.friend_code)
    // The boolean is left out only when the encoder skips defaults and the value is false, its
    // decode default; null still differs from false and is written.
    if (local_output.shouldEncodeElementDefault(localDescriptor, 4) || `value`.skip_input_friend_code != false) local_output.encodeNullableSerializableElement(localDescriptor, 4, Boolean.serializer(), `value`.skip_input_friend_code)
    local_output.endStructure(localDescriptor)
  }
}
