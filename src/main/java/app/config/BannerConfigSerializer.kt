/*
 * Converts BannerConfig to and from any kotlinx.serialization format as a structure of three
 * optional, nullable elements: friend_conf, event_conf and banner_list. The descriptor fixes the
 * element names and index order, and deserialize and serialize both address elements by those
 * indexes, so all three places must stay in step. Nested values are handed to
 * FriendConfigSerializer, EventConfigSerializer and a list serializer built on
 * BannerItemSerializer. On decode, keys may arrive in any order and absent ones stay null; on
 * encode, null elements are left out unless the format asks for defaults.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.config.BannerConfig
import com.melsanix.data.config.BannerItem
import com.melsanix.data.config.EventConfig
import com.melsanix.data.config.FriendConfig
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object BannerConfigSerializer : GeneratedSerializer<BannerConfig> {
    /**
     * The true flag marks each key as optional, so input lacking it still decodes; indexes 0, 1
     * and 2 here must match the when branches and encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.config.BannerConfig", this, 3).apply {
        addElement("friend_conf", true)
        addElement("event_conf", true)
        addElement("banner_list", true)
    }
    /**
     * Same order as the descriptor elements, and each entry is nullable because every element may
     * hold an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(FriendConfigSerializer.nullable,
                  EventConfigSerializer.nullable,
                  ArrayListSerializer(BannerItemSerializer).nullable)
    }
    override fun deserialize(decoder: Decoder): BannerConfig {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.decodeSequentially()
        var readMore: Boolean = true
        // One bit per decoded element, so the constructor can fill in defaults for the rest.
        var seenFields: Int = 0
        var friendConfig: FriendConfig? = null
        var eventConfig: EventConfig? = null
        var bannerList: List<BannerItem>? = null
        while (readMore) {
            var index: Int = localComposite.decodeElementIndex(localDescriptor)
            // The format returns element indexes in input order, so an object with banner_list
            // first decodes the same way; -1 ends the loop.
            when (index) {
                -1 -> readMore = false
                0 -> {
                    // The value read so far is passed as the previous one, and a literal null in
                    // the input yields null.
                    friendConfig = localComposite.decodeNullableSerializableElement<FriendConfig>(localDescriptor, 0, FriendConfigSerializer, friendConfig)
                    seenFields = seenFields or 1
                }
                1 -> {
                    eventConfig = localComposite.decodeNullableSerializableElement<EventConfig>(localDescriptor, 1, EventConfigSerializer, eventConfig)
                    seenFields = seenFields or 2
                }
                2 -> {
                    // An empty array in the input gives an empty list, which stays distinct from a
                    // missing key, which leaves null.
                    bannerList = localComposite.decodeNullableSerializableElement<List<BannerItem>>(localDescriptor, 2, ArrayListSerializer(BannerItemSerializer), bannerList)
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localComposite.endStructure(localDescriptor)
        // Any element not seen in the input is still null at this point.
        return BannerConfig(friendConfig, eventConfig, bannerList)
    }
    override fun serialize(encoder: Encoder, value: BannerConfig) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // Fields are written by index, between beginStructure and endStructure.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 0) || value.friend_conf != null) localComposite.encodeNullableSerializableElement(localDescriptor, 0, FriendConfigSerializer, value.friend_conf)
        // Example: with Json's default settings a null event_conf is skipped and no event_conf key
        // appears, while a non-null value is always written.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 1) || value.event_conf != null) localComposite.encodeNullableSerializableElement(localDescriptor, 1, EventConfigSerializer, value.event_conf)
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 2) || value.banner_list != null) localComposite.encodeNullableSerializableElement(localDescriptor, 2, ArrayListSerializer(BannerItemSerializer), value.banner_list)
        localComposite.endStructure(localDescriptor)
    }
    /**
     * BannerConfig has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
