/*
 * Reads and writes BannerItem as a flat structure of seven optional, nullable elements: six
 * strings and the Int click_item_id at index 3. The descriptor defines names and indexes,
 * deserialize collects each decoded key into a local by index and builds the item once the
 * structure ends, and serialize writes each non-null field under the same index. Keys may come in
 * any order and in any subset, and missing ones leave the field null. BannerConfigSerializer uses
 * it as the element serializer of banner_list, so every list entry passes through here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.config.BannerItem
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object BannerItemSerializer : GeneratedSerializer<BannerItem> {
    /**
     * Element names are the wire keys exactly as spelled, including GA_data in upper case and
     * image_link_banner_600_800; renaming one stops that key from matching existing input. All
     * seven are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.config.BannerItem", this, 7).apply {
        addElement("item_name", true)
        addElement("click_type", true)
        addElement("click_data", true)
        addElement("click_item_id", true)
        addElement("GA_data", true)
        addElement("image_link_banner", true)
        addElement("image_link_banner_600_800", true)
    }
    /**
     * Order must match the descriptor: the fourth entry is the Int serializer for click_item_id
     * and the rest are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
                  StringSerializer.nullable,
                  StringSerializer.nullable,
                  StringSerializer.nullable,
                  IntSerializer.nullable,
                  StringSerializer.nullable,
                  StringSerializer.nullable,
                  StringSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): BannerItem {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.decodeSequentially()
        var readMore: Boolean = true
        // One bit per decoded element, so the constructor can fill in defaults for the rest.
        var seenFields: Int = 0
        var itemName: String? = null
        var clickType: String? = null
        var clickData: String? = null
        var clickItemId: Int? = null
        var gaData: String? = null
        var bannerImageLink: String? = null
        var bannerImageLink600x800: String? = null
        while (readMore) {
            var idx: Int = localComposite.decodeElementIndex(localDescriptor)
            // -1 ends the loop, and indexes 0 to 6 follow the descriptor order; any other index
            // aborts decoding.
            when (idx) {
                -1 -> readMore = false
                0 -> {
                    itemName = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 0, StringSerializer, itemName)
                    seenFields = seenFields or 1
                }
                1 -> {
                    clickType = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 1, StringSerializer, clickType)
                    seenFields = seenFields or 2
                }
                2 -> {
                    clickData = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 2, StringSerializer, clickData)
                    seenFields = seenFields or 4
                }
                3 -> {
                    // The value must read as an Int; the format throws when it cannot read one,
                    // and a null stays null.
                    clickItemId = localComposite.decodeNullableSerializableElement<Int>(localDescriptor, 3, IntSerializer, clickItemId)
                    seenFields = seenFields or 8
                }
                4 -> {
                    gaData = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 4, StringSerializer, gaData)
                    // Bits run 1, 2, 4 up to 0x40 for indexes 0 to 6, so an item with all seven
                    // keys leaves seenFields at 0x7F (127).
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    bannerImageLink = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 5, StringSerializer, bannerImageLink)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    bannerImageLink600x800 = localComposite.decodeNullableSerializableElement<String>(localDescriptor, 6, StringSerializer, bannerImageLink600x800)
                    seenFields = seenFields or 0x40
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        localComposite.endStructure(localDescriptor)
        // Arguments go in descriptor order; with six String? parameters, a reorder would still
        // compile and silently swap values.
        return BannerItem(                  itemName,
                  clickType,
                  clickData,
                  clickItemId,
                  gaData,
                  bannerImageLink,
                  bannerImageLink600x800,)
    }
    /**
     * Each field is tested against null on its own, so an item with only the two image links set
     * writes just those two keys when defaults are not requested.
     */
    override fun serialize(encoder: Encoder, value: BannerItem) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // The fields are written inside the structure opened here.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 0) || value.item_name != null) localComposite.encodeNullableSerializableElement(localDescriptor, 0, StringSerializer, value.item_name)
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 1) || value.click_type != null) localComposite.encodeNullableSerializableElement(localDescriptor, 1, StringSerializer, value.click_type)
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 2) || value.click_data != null) localComposite.encodeNullableSerializableElement(localDescriptor, 2, StringSerializer, value.click_data)
        // click_item_id is written through IntSerializer, the same serializer deserialize reads it
        // with, so it goes out as a number.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 3) || value.click_item_id != null) localComposite.encodeNullableSerializableElement(localDescriptor, 3, IntSerializer, value.click_item_id)
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 4) || value.GA_data != null) localComposite.encodeNullableSerializableElement(localDescriptor, 4, StringSerializer, value.GA_data)
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 5) || value.image_link_banner != null) localComposite.encodeNullableSerializableElement(localDescriptor, 5, StringSerializer, value.image_link_banner)
        // The last element is written before endStructure, which closes the structure; for JSON
        // that ends the object.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 6) || value.image_link_banner_600_800 != null) localComposite.encodeNullableSerializableElement(localDescriptor, 6, StringSerializer, value.image_link_banner_600_800)
        localComposite.endStructure(localDescriptor)
    }
    /**
     * BannerItem is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
