// UnknownFieldException(index) is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.auth.MoneyBag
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
 * Reads and writes MoneyBag as three elements, cash, cash_type and type_value, at indices 0, 1 and
 * 2; that order ties the init block, childSerializers and both methods together.
 */
@OptIn(InternalSerializationApi::class)
public object MoneyBagSerializer : GeneratedSerializer<MoneyBag> {
  /**
   * 3 must equal the number of addElement calls in init.
   */
  private val _descriptor: PluginGeneratedSerialDescriptor =
      PluginGeneratedSerialDescriptor("com.melsanix.data.auth.MoneyBag", this, 3)
  /**
   * All three are optional, so an input with none of them decodes to a MoneyBag of nulls.
   */
  init {
    this._descriptor.addElement("cash", true)
    this._descriptor.addElement("cash_type", true)
    this._descriptor.addElement("type_value", true)
  }

  public override val descriptor: SerialDescriptor
    get() = _descriptor

  /**
   * No type parameters, so the shared empty array is returned.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

  /**
   * Index order: Int, then two Strings, all nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

  /**
   * Reads elements in whatever order the decoder reports them until it signals the end, then
   * builds MoneyBag.
   */
  public override fun deserialize(decoder: Decoder): MoneyBag {
    val localDescriptor: SerialDescriptor = _descriptor
    var local_cash: Int? = null
    var local_cash_type: String? = null
    var local_type_value: String? = null
    var `local$flag`: Int = 0
    var local_isDone: Boolean = false
    val local_input: CompositeDecoder = decoder.beginStructure(localDescriptor)
    // The result is not used: elements are always read by index.
    local_input.decodeSequentially()
    do {
      // -1 ends the loop; indices above 2 throw UnknownFieldException.
      val local_index: Int = local_input.decodeElementIndex(localDescriptor)
      when (local_index) {
        -1 -> local_isDone = true
        0 -> {
          // A key seen twice keeps its last value.
          local_cash = local_input.decodeNullableSerializableElement(localDescriptor, 0,
              Int.serializer(), local_cash)
          `local$flag` = `local$flag` or 0x1
        }
        1 -> {
          local_cash_type = local_input.decodeNullableSerializableElement(localDescriptor, 1,
              String.serializer(), local_cash_type)
          `local$flag` = `local$flag` or 0x2
        }
        2 -> {
          local_type_value = local_input.decodeNullableSerializableElement(localDescriptor, 2,
              String.serializer(), local_type_value)
          `local$flag` = `local$flag` or 0x4
        }
        else -> throw UnknownFieldException(local_index)
      }
    } while (!local_isDone)
    // Closes the structure before construction; every missing element is passed as null, so input
    // holding only cash 5 yields cash 5 and two null strings.
    local_input.endStructure(localDescriptor)
    return (MoneyBag(local_cash, local_cash_type, local_type_value))
  }

  public override fun serialize(encoder: Encoder, `value`: MoneyBag) {
    val localDescriptor: SerialDescriptor = _descriptor
    val local_output: CompositeEncoder = encoder.beginStructure(localDescriptor)
    // Each field is written by its index between the begin and end of the structure.
    if (local_output.shouldEncodeElementDefault(localDescriptor, 0) || `value`.cash != null) local_output.encodeNullableSerializableElement(localDescriptor, 0, Int.serializer(), `value`.cash)
    // A field is skipped only when it is null and the encoder does not ask for defaults, which
    // matches the null that deserialize substitutes for a missing key.
    if (local_output.shouldEncodeElementDefault(localDescriptor, 1) || `value`.cash_type != null) local_output.encodeNullableSerializableElement(localDescriptor, 1, String.serializer(), `value`.cash_type)
    if (local_output.shouldEncodeElementDefault(localDescriptor, 2) || `value`.type_value != null) local_output.encodeNullableSerializableElement(localDescriptor, 2, String.serializer(), `value`.type_value)
    // Must be the last call, after all three elements are written.
    local_output.endStructure(localDescriptor)
  }
}
