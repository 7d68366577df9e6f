/*
 * Converts EventListItem to and from any kotlinx.serialization format using three optional
 * nullable elements: name, item_cnt and theme. Reading fills one local per key in whatever order
 * the input gives, then builds the item by position. Writing emits each element by descriptor
 * index and skips nulls unless the format asks for defaults. The descriptor, childSerializers and
 * both methods share the indices 0 to 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import com.melsanix.data.EventListItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EventListItemSerializer : GeneratedSerializer<EventListItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.EventListItem", this, 3).apply {
        addElement("name", true)
        addElement("item_cnt", true)
        addElement("theme", true)
    }

    /**
     * Element descriptors are taken from this array by index, so a nullable String, Int and String
     * match name, item_cnt and theme.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable    )

    override fun deserialize(decoder: Decoder): EventListItem {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var done = true
        var name : String? = null
        // The local itemCnt holds key item_cnt, which serialize reads back as value.item_cnt.
        var itemCnt : Int? = null
        var theme : String? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        while(done) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    name = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), name)
                    seen = seen or 1
                }
                1 -> {
                    itemCnt = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), itemCnt)
                    seen = seen or 2
                }
                2 -> {
                    theme = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), theme)
                    seen = seen or 4
                }
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Absent keys stay null here, so input {"name":"a"} gives EventListItem("a", null, null).
        return EventListItem(name, itemCnt, theme)
    }

    override fun serialize(encoder: Encoder, value: EventListItem) {
        val output = encoder.beginStructure(descriptor)
        // Elements are written by their descriptor index; a null default is skipped unless the format asks for it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != null) output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        // Take a format whose shouldEncodeElementDefault returns false. An item with only name set
        // writes just that key, and deserialize reads it back to the same three values.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.item_cnt != null) output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.item_cnt)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.theme != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.theme)
        // endStructure closes the object opened by beginStructure and must follow the last
        // element.
        output.endStructure(descriptor)
    }
}
