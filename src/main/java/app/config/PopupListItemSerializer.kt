/*
 * Decodes a PopupListItem from ten optional keys and encodes it by handing off to the model's own
 * generated serializer. The descriptor fixes each key's index from 0 to 9, and childSerializers
 * and deserialize both rely on that same order. deserialize reads keys in whatever order the
 * decoder reports them and stores each value in an array slot for its index. It then builds the
 * model from the slots, and any key that was not present stays null. Because the file suppresses
 * visibility errors and opts in to the internal serialization API, it can use GeneratedSerializer
 * and PluginGeneratedSerialDescriptor directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import com.melsanix.data.config.PopupListItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the internal, experimental serialization API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PopupListItemSerializer : GeneratedSerializer<com.melsanix.data.config.PopupListItem> {
    /**
     * The position of each addElement call is that key's index, so reordering these lines also
     * changes which serializer and which array slot a key maps to. Passing true marks every key as
     * optional, which means input that lacks it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.config.PopupListItem", this, 10).apply {
        addElement("popup_type", true)
        addElement("popup_title", true)
        addElement("popup_content", true)
        addElement("popup_content_small", true)
        addElement("popup_button_01_text", true)
        addElement("popup_button_02_text", true)
        addElement("popup_image_01", true)
        addElement("click_type", true)
        addElement("click_data", true)
        addElement("click_item_id", true)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * The entries must follow the descriptor's index order: nine nullable strings, then a nullable
     * Int at index 9 for click_item_id.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,   // popup_type
        String.serializer().nullable,   // popup_title
        String.serializer().nullable,   // popup_content
        String.serializer().nullable,   // popup_content_small
        String.serializer().nullable,   // popup_button_01_text
        String.serializer().nullable,   // popup_button_02_text
        String.serializer().nullable,   // popup_image_01
        String.serializer().nullable,   // click_type
        String.serializer().nullable,   // click_data
        Int.serializer().nullable       // click_item_id
    )

    override fun deserialize(decoder: Decoder): PopupListItem {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Result unused: elements are always read by index below
        input.decodeSequentially()

        // Non-sequential decoding (with defaults)
        val fields = arrayOfNulls<Any?>(10)
        // Bit i is set once element i has been read; reading only popup_title and click_item_id
        // gives (1 shl 1) or (1 shl 9) = 514.
        var bitmask = 0

        while (true) {
            // Each call returns the index of the next key in input order, or DECODE_DONE at the
            // end; any index outside 0 to 9 reaches the else branch and throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (index) {
                0 -> {
                    // The slot's current value is passed in as the previous value, so if a key
                    // repeats, the later value replaces it in the slot.
                    fields[0] = input.decodeNullableSerializableElement(desc, 0, String.serializer(), fields[0])
                    bitmask = bitmask or (1 shl 0)
                }
                1 -> {
                    fields[1] = input.decodeNullableSerializableElement(desc, 1, String.serializer(), fields[1])
                    bitmask = bitmask or (1 shl 1)
                }
                2 -> {
                    fields[2] = input.decodeNullableSerializableElement(desc, 2, String.serializer(), fields[2])
                    bitmask = bitmask or (1 shl 2)
                }
                3 -> {
                    fields[3] = input.decodeNullableSerializableElement(desc, 3, String.serializer(), fields[3])
                    bitmask = bitmask or (1 shl 3)
                }
                4 -> {
                    fields[4] = input.decodeNullableSerializableElement(desc, 4, String.serializer(), fields[4])
                    bitmask = bitmask or (1 shl 4)
                }
                5 -> {
                    fields[5] = input.decodeNullableSerializableElement(desc, 5, String.serializer(), fields[5])
                    bitmask = bitmask or (1 shl 5)
                }
                6 -> {
                    fields[6] = input.decodeNullableSerializableElement(desc, 6, String.serializer(), fields[6])
                    bitmask = bitmask or (1 shl 6)
                }
                7 -> {
                    fields[7] = input.decodeNullableSerializableElement(desc, 7, String.serializer(), fields[7])
                    bitmask = bitmask or (1 shl 7)
                }
                8 -> {
                    fields[8] = input.decodeNullableSerializableElement(desc, 8, String.serializer(), fields[8])
                    bitmask = bitmask or (1 shl 8)
                }
                9 -> {
                    // This is the only Int element, which matches the Int? cast applied to
                    // fields[9] when the model is built.
                    fields[9] = input.decodeNullableSerializableElement(desc, 9, Int.serializer(), fields[9])
                    bitmask = bitmask or (1 shl 9)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder finishes the object only once
        // every key has been consumed.
        input.endStructure(desc)

        // Each cast matches the serializer that filled that slot; a slot that was never read is
        // still null, so that property is null.
        return PopupListItem(
            popup_type = fields[0] as String?,
            popup_title = fields[1] as String?,
            popup_content = fields[2] as String?,
            popup_content_small = fields[3] as String?,
            popup_button_01_text = fields[4] as String?,
            popup_button_02_text = fields[5] as String?,
            popup_image_01 = fields[6] as String?,
            click_type = fields[7] as String?,
            click_data = fields[8] as String?,
            click_item_id = fields[9] as Int?
        )
    }

    override fun serialize(encoder: Encoder, value: PopupListItem) {
        // The model's fields are private, so writing goes through its generated serializer, which uses the same keys.
        PopupListItem.serializer().serialize(encoder, value)
    }
}
