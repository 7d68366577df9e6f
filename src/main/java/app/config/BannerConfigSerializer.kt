package app.config

import app.builtins.BuiltinSerializers
import app.encoding.CompositeDecoder
import app.encoding.CompositeEncoder
import app.encoding.Decoder
import app.encoding.Encoder
import app.serial.PostcardSerializer
import app.serialization.ArrayListSerializer
import app.serialization.GeneratedSerializer
import app.serialization.SerialDescriptor
import com.facebook.internal.o0_2
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.BannerItem
import com.melsanix.data.config.EventConfig
import com.melsanix.data.config.FriendConfig
import kotlinx.serialization.UnknownFieldException

/**
 * Element indices 0–2 must line up across the descriptor, childSerializers, the decode branches
 * and the seenFields bits.
 */
object BannerConfigSerializer : GeneratedSerializer<BannerConfig> {
    /**
     * Element names are the wire keys, and the count 3 must match the addElement calls. All three
     * are optional, so an empty object decodes with seenFields 0.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("com.melsanix.data.config.BannerConfig", this, 3).apply {
        addElement("friend_conf", true)
        addElement("event_conf", true)
        addElement("banner_list", true)
    }
    override fun childSerializers(): Array<PostcardSerializer<*>> {
        return arrayOf<PostcardSerializer<*>>(BuiltinSerializers.nullable(FriendConfigSerializer),
                  BuiltinSerializers.nullable(EventConfigSerializer),
                  BuiltinSerializers.nullable(ArrayListSerializer(BannerItemSerializer, 0)))
    }
    override fun deserialize(decoder: Decoder): BannerConfig {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.prepare()
        var readMore: Boolean = true
        // One bit per decoded element, so the constructor can fill in defaults for the rest.
        var seenFields: Int = 0
        var friendConfig: FriendConfig? = null
        var eventConfig: EventConfig? = null
        var bannerList: List<BannerItem>? = null
        while (readMore) {
            // -1 ends the structure. Any index outside 0–2 throws UnknownFieldException.
            var index: Int = localComposite.decodeElementIndex(localDescriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    friendConfig = localComposite.decodeNullableSerializableElement<FriendConfig>(localDescriptor, 0, FriendConfigSerializer, friendConfig)
                    // Bit n marks element n: friend_conf is 1, event_conf is 2 and banner_list is
                    // 4. With all three present the value is 7.
                    seenFields = seenFields or 1
                }
                1 -> {
                    eventConfig = localComposite.decodeNullableSerializableElement<EventConfig>(localDescriptor, 1, EventConfigSerializer, eventConfig)
                    seenFields = seenFields or 2
                }
                2 -> {
                    bannerList = localComposite.decodeNullableSerializableElement<List<BannerItem>>(localDescriptor, 2, ArrayListSerializer(BannerItemSerializer, 0), bannerList)
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localComposite.endStructure(localDescriptor)
        return BannerConfig(seenFields, friendConfig, eventConfig, bannerList, null)
    }
    override fun serialize(encoder: Encoder, value: BannerConfig) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // Fields are written by writeSelf, which must run between beginStructure and endStructure.
        BannerConfig.writeSelf(value, localComposite, localDescriptor)
        localComposite.endStructure(localDescriptor)
    }
    override fun typeParametersSerializers(): Array<PostcardSerializer<*>> {
        return o0_2.m
    }
}
