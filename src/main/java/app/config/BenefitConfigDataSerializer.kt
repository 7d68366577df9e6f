package app.config

import app.builtins.BuiltinSerializers
import app.encoding.CompositeDecoder
import app.encoding.CompositeEncoder
import app.encoding.Decoder
import app.encoding.Encoder
import app.serial.PostcardSerializer
import app.serialization.BooleanSerializer
import app.serialization.GeneratedSerializer
import app.serialization.IntSerializer
import app.serialization.SerialDescriptor
import com.facebook.internal.o0_2
import kotlinx.serialization.UnknownFieldException

/**
 * Thirteen elements: 0–7 are required and 8–12 optional. The index order is shared by the
 * descriptor, childSerializers, the decode branches, the seenFields bits and the encode calls.
 */
object BenefitConfigDataSerializer : GeneratedSerializer<BenefitConfigData> {
    override val descriptor: SerialDescriptor = SerialDescriptor("com.melsanix.data.config.BenefitConfigData", this, 13).apply {
        // false marks the required elements 0–7.
        addElement("coupang_available_cnt", false)
        addElement("coupang_cash", false)
        addElement("coupang_max_cash", false)
        addElement("coupang_available", false)
        addElement("aliexpress_available", false)
        addElement("aliexpress_cash", false)
        addElement("aliexpress_max_cash", false)
        addElement("friend_invite_cash", false)
        // From here on, elements are optional and nullable.
        addElement("mission_available", true)
        addElement("horoscope_available", true)
        addElement("review_available", true)
        addElement("horoscope_share_available", true)
        addElement("horoscope_share_cash", true)
    }
    override fun childSerializers(): Array<PostcardSerializer<*>> {
        // Required elements use plain serializers and optional ones nullable wrappers, both in
        // descriptor order.
        return arrayOf<PostcardSerializer<*>>(IntSerializer,
                  IntSerializer,
                  IntSerializer,
                  BooleanSerializer,
                  BooleanSerializer,
                  IntSerializer,
                  IntSerializer,
                  IntSerializer,
                  BuiltinSerializers.nullable(BooleanSerializer),
                  BuiltinSerializers.nullable(BooleanSerializer),
                  BuiltinSerializers.nullable(BooleanSerializer),
                  BuiltinSerializers.nullable(BooleanSerializer),
                  BuiltinSerializers.nullable(IntSerializer))
    }
    override fun deserialize(decoder: Decoder): BenefitConfigData {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.prepare()
        var readMore: Boolean = true
        // One bit per decoded element; the constructor uses it to check required ones and fill defaults.
        var seenFields: Int = 0
        // These 0/false starts are only placeholders. seenFields, checked by the constructor, is
        // what tells a missing key from a real 0.
        var coupangAvailableCnt: Int = 0
        var coupangCash: Int = 0
        var coupangMaxCash: Int = 0
        var coupangAvailable: Boolean = false
        var aliexpressAvailable: Boolean = false
        var aliexpressCash: Int = 0
        var aliexpressMaxCash: Int = 0
        var friendInviteCash: Int = 0
        // Optional fields stay null when their key is absent.
        var missionAvailable: Boolean? = null
        var horoscopeAvailable: Boolean? = null
        var reviewAvailable: Boolean? = null
        var horoscopeShareAvailable: Boolean? = null
        var horoscopeShareCash: Int? = null
        while (readMore) {
            var index: Int = localComposite.decodeElementIndex(localDescriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    coupangAvailableCnt = localComposite.decodeIntElement(localDescriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    coupangCash = localComposite.decodeIntElement(localDescriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    coupangMaxCash = localComposite.decodeIntElement(localDescriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    coupangAvailable = localComposite.decodeBooleanElement(localDescriptor, 3)
                    seenFields = seenFields or 8
                }
                4 -> {
                    aliexpressAvailable = localComposite.decodeBooleanElement(localDescriptor, 4)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    aliexpressCash = localComposite.decodeIntElement(localDescriptor, 5)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    aliexpressMaxCash = localComposite.decodeIntElement(localDescriptor, 6)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    friendInviteCash = localComposite.decodeIntElement(localDescriptor, 7)
                    // The required bits together make 0xFF. Input lacking friend_invite_cash ends
                    // with 0x7F in the low byte.
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    missionAvailable = localComposite.decodeNullableSerializableElement<Boolean?>(localDescriptor, 8, BooleanSerializer, missionAvailable)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    horoscopeAvailable = localComposite.decodeNullableSerializableElement<Boolean?>(localDescriptor, 9, BooleanSerializer, horoscopeAvailable)
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    reviewAvailable = localComposite.decodeNullableSerializableElement<Boolean?>(localDescriptor, 10, BooleanSerializer, reviewAvailable)
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    horoscopeShareAvailable = localComposite.decodeNullableSerializableElement<Boolean?>(localDescriptor, 11, BooleanSerializer, horoscopeShareAvailable)
                    seenFields = seenFields or 0x800
                }
                12 -> {
                    horoscopeShareCash = localComposite.decodeNullableSerializableElement<Int?>(localDescriptor, 12, IntSerializer, horoscopeShareCash)
                    // With all thirteen elements present the value is 0x1FFF.
                    seenFields = seenFields or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localComposite.endStructure(localDescriptor)
        // Arguments follow element order after seenFields. A reorder here silently swaps
        // same-typed values such as the Int cash fields.
        return BenefitConfigData(seenFields,
                  coupangAvailableCnt,
                  coupangCash,
                  coupangMaxCash,
                  coupangAvailable,
                  aliexpressAvailable,
                  aliexpressCash,
                  aliexpressMaxCash,
                  friendInviteCash,
                  missionAvailable,
                  horoscopeAvailable,
                  reviewAvailable,
                  horoscopeShareAvailable,
                  horoscopeShareCash)
    }
    override fun serialize(encoder: Encoder, value: BenefitConfigData) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // Required elements are always written, even when 0 or false. encodeIntElement takes
        // (index, value, descriptor) while encodeBooleanElement takes (descriptor, index, value),
        // so keep each call's argument order.
        localComposite.encodeIntElement(0, value.coupangAvailableCnt, localDescriptor)
        localComposite.encodeIntElement(1, value.coupangCash, localDescriptor)
        localComposite.encodeIntElement(2, value.coupangMaxCash, localDescriptor)
        localComposite.encodeBooleanElement(localDescriptor, 3, value.coupangAvailable)
        localComposite.encodeBooleanElement(localDescriptor, 4, value.aliexpressAvailable)
        localComposite.encodeIntElement(5, value.aliexpressCash, localDescriptor)
        localComposite.encodeIntElement(6, value.aliexpressMaxCash, localDescriptor)
        localComposite.encodeIntElement(7, value.friendInviteCash, localDescriptor)
        // Optional elements are written only when set or when defaults are to be encoded.
        if (localComposite.shouldEncodeDefault(localDescriptor) || value.missionAvailable != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.missionAvailable
            var fieldIndex = 8
            // A null optional value is written only when defaults are encoded, so null and absent
            // read back alike.
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeDefault(localDescriptor) || value.horoscopeAvailable != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.horoscopeAvailable
            var fieldIndex = 9
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeDefault(localDescriptor) || value.reviewAvailable != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.reviewAvailable
            var fieldIndex = 10
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeDefault(localDescriptor) || value.horoscopeShareAvailable != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.horoscopeShareAvailable
            var fieldIndex = 11
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        // horoscope_share_cash is the only optional Int and uses IntSerializer.
        if (localComposite.shouldEncodeDefault(localDescriptor) || value.horoscopeShareCash != null) {
            var serializer = IntSerializer
            var fieldValue = value.horoscopeShareCash
            var fieldIndex = 12
            localComposite.encodeNullableSerializableElement<Int>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        // Every element must be written before the structure is closed.
        localComposite.endStructure(localDescriptor)
    }
    override fun typeParametersSerializers(): Array<PostcardSerializer<*>> {
        return o0_2.m
    }
}
