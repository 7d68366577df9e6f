package app.config

import app.builtins.BuiltinSerializers
import app.encoding.CompositeDecoder
import app.encoding.CompositeEncoder
import app.encoding.Decoder
import app.encoding.Encoder
import app.serial.PostcardSerializer
import app.serialization.GeneratedSerializer
import app.serialization.IntSerializer
import app.serialization.SerialDescriptor
import app.serialization.StringSerializer
import com.facebook.internal.o0_2
import com.melsanix.data.config.BannerItem
import kotlinx.serialization.UnknownFieldException

/**
 * Seven elements with indices 0–6. Their order must stay identical in the descriptor,
 * childSerializers, the decode branches and the seenFields bits.
 */
object BannerItemSerializer : GeneratedSerializer<BannerItem> {
    /**
     * Names such as GA_data are the exact keys read and written, case included. Changing one
     * changes which key is matched.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("com.melsanix.data.config.BannerItem", this, 7).apply {
        addElement("item_name", true)
        addElement("click_type", true)
        addElement("click_data", true)
        addElement("click_item_id", true)
        addElement("GA_data", true)
        addElement("image_link_banner", true)
        addElement("image_link_banner_600_800", true)
    }
    override fun childSerializers(): Array<PostcardSerializer<*>> {
        // Every element is nullable. click_item_id, at index 3, is the only Int.
        return arrayOf<PostcardSerializer<*>>(
                  BuiltinSerializers.nullable(StringSerializer),
                  BuiltinSerializers.nullable(StringSerializer),
                  BuiltinSerializers.nullable(StringSerializer),
                  BuiltinSerializers.nullable(IntSerializer),
                  BuiltinSerializers.nullable(StringSerializer),
                  BuiltinSerializers.nullable(StringSerializer),
                  BuiltinSerializers.nullable(StringSerializer))
    }
    override fun deserialize(decoder: Decoder): BannerItem {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.prepare()
        var readMore: Boolean = true
        // One bit per decoded element, so the constructor can fill in defaults for the rest.
        var seenFields: Int = 0
        var itemName: String? = null
        var clickType: String? = null
        var clickData: String? = null
        // Every field starts null, so an absent key and an explicit null both leave null here.
        // Only seenFields tells them apart.
        var clickItemId: Int? = null
        var gaData: String? = null
        var bannerImageLink: String? = null
        var bannerImageLink600x800: String? = null
        while (readMore) {
            var idx: Int = localComposite.decodeElementIndex(localDescriptor)
            when (idx) {
                -1 -> readMore = false
                0 -> {
                    itemName = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 0, StringSerializer, itemName)
                    seenFields = seenFields or 1
                }
                1 -> {
                    clickType = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 1, StringSerializer, clickType)
                    seenFields = seenFields or 2
                }
                2 -> {
                    clickData = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 2, StringSerializer, clickData)
                    seenFields = seenFields or 4
                }
                3 -> {
                    clickItemId = localComposite.decodeNullableSerializableElement<Int?>(localDescriptor, 3, IntSerializer, clickItemId)
                    seenFields = seenFields or 8
                }
                4 -> {
                    gaData = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 4, StringSerializer, gaData)
                    // Each bit is 1 shl index: GA_data is 0x10 and image_link_banner_600_800 is
                    // 0x40. item_name plus click_item_id gives 0x09.
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    bannerImageLink = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 5, StringSerializer, bannerImageLink)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    bannerImageLink600x800 = localComposite.decodeNullableSerializableElement<String?>(localDescriptor, 6, StringSerializer, bannerImageLink600x800)
                    seenFields = seenFields or 0x40
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        localComposite.endStructure(localDescriptor)
        // Arguments follow element order, with seenFields first.
        return BannerItem(seenFields,
                  itemName,
                  clickType,
                  clickData,
                  clickItemId,
                  gaData,
                  bannerImageLink,
                  bannerImageLink600x800,
                  null)
    }
    override fun serialize(encoder: Encoder, value: BannerItem) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // writeSelf writes the fields inside the structure opened here.
        BannerItem.writeSelf(value, localComposite, localDescriptor)
        localComposite.endStructure(localDescriptor)
    }
    override fun typeParametersSerializers(): Array<PostcardSerializer<*>> {
        return o0_2.m
    }
}
