/*
 * Converts MoneyBags, a list of MoneyBag entries plus a nullable click threshold, to and from
 * kotlinx.serialization formats. Reading treats a missing money_bag_list key as an empty list but
 * keeps an explicit null as null. Writing omits an empty list unless the format asks for defaults,
 * so an empty list makes a round trip as an absent key. Indices 0 and 1 are shared by the
 * descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import com.melsanix.data.MoneyBags
import com.melsanix.data.auth.MoneyBag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MoneyBagsSerializer : GeneratedSerializer<MoneyBags> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.MoneyBags", this, 2).apply {
        addElement("money_bag_list", true)
        addElement("click_threshold", true)
    }

    /**
     * The list itself is nullable. Its entries are decoded by the MoneyBag serializer and are not
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(MoneyBag.serializer()).nullable,
        Int.serializer().nullable    )

    override fun deserialize(decoder: Decoder): MoneyBags {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var done = true
        var money_bag_list : List<MoneyBag>? = null
        var click_threshold : Int? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        while(done) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    money_bag_list = input.decodeNullableSerializableElement(descriptor, index, ListSerializer(MoneyBag.serializer()), money_bag_list)
                    seen = seen or 1
                }
                1 -> {
                    click_threshold = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), click_threshold)
                    seen = seen or 2
                }
                -1 -> done = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For {} bit 0 stays clear and arrayListOf() is used. For {"money_bag_list":null} the bit
        // is set, and null passes through the nullable cast.
        return MoneyBags(if (seen and 1 != 0) money_bag_list as ArrayList<MoneyBag>? else arrayListOf(), click_threshold)
    }

    override fun serialize(encoder: Encoder, value: MoneyBags) {
        val output = encoder.beginStructure(descriptor)
        // The check is structural: [] equals arrayListOf() and is skipped, while null or a
        // non-empty list is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.money_bag_list != arrayListOf<MoneyBag>()) output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(MoneyBag.serializer()), value.money_bag_list)
        // A null threshold is left out, and reading then restores it as null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.click_threshold != null) output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.click_threshold)
        // endStructure must come after both elements to close the object.
        output.endStructure(descriptor)
    }
}
