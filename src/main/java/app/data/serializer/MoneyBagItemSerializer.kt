/*
 * Converts MoneyBagItem, a nullable MoneyBag plus a nullable click threshold, to and from
 * kotlinx.serialization formats. The MoneyBag element goes through MoneyBag's generated serializer
 * and the threshold through the Int serializer, under descriptor indices 0 and 1. Reading collects
 * whichever keys are present and leaves the rest null. Writing skips null elements unless the
 * format asks for defaults. The file-level suppression lets the file import IntSerializer, which
 * is not visible outside the library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.internal.IntSerializer
import com.melsanix.data.MoneyBagItem
import com.melsanix.data.auth.MoneyBag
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
object MoneyBagItemSerializer : GeneratedSerializer<MoneyBagItem> {
    /**
     * Both elements are optional, so {} decodes to MoneyBagItem(null, null).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.MoneyBagItem", this, 2).apply {
        addElement("money_bag", true)
        addElement("click_threshold", true)
    }

    /**
     * The money bag uses the generated MoneyBag serializer, made nullable here. The same serializer
     * is passed in deserialize, so changing one without the other reads and declares the element
     * differently.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MoneyBag.serializer().nullable,
        Int.serializer().nullable    )

    override fun deserialize(decoder: Decoder): MoneyBagItem {
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var done = true
        var money_bag : MoneyBag? = null
        var click_threshold : Int? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        while(done) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    // The non-null MoneyBag serializer is passed, and
                    // decodeNullableSerializableElement handles an explicit null itself.
                    money_bag = input.decodeNullableSerializableElement(descriptor, index, MoneyBag.serializer(), money_bag)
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
        // Arguments are positional, with money_bag first and click_threshold second, matching
        // descriptor indices 0 and 1.
        return MoneyBagItem(money_bag, click_threshold)
    }

    override fun serialize(encoder: Encoder, value: MoneyBagItem) {
        val output = encoder.beginStructure(descriptor)
        // A null money_bag is omitted unless defaults are requested, so reading the output back
        // gives null again.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.money_bag != null) output.encodeNullableSerializableElement(descriptor, 0, MoneyBag.serializer(), value.money_bag)
        // IntSerializer is the object that Int.serializer() returns, so this writes the element
        // the same way deserialize reads it.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.click_threshold != null) output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.click_threshold)
        output.endStructure(descriptor)
    }
}
