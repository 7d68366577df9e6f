/*
 * Converts BenefitConfigData to and from a structure of thirteen elements: eight required non-null
 * Int and Boolean settings followed by five optional nullable ones. Deserialize reads keys in any
 * order into typed locals, records each in a bit mask, and after the structure closes refuses to
 * build the object unless all eight required bits are set. Serialize writes the eight required
 * values with primitive encode calls and the five optional ones only when non-null or when the
 * format asks for defaults. Element indexes in the descriptor, childSerializers, both code paths
 * and the constructor call must keep the same order.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object BenefitConfigDataSerializer : GeneratedSerializer<BenefitConfigData> {
    /**
     * The false flag on the first eight elements makes their keys mandatory, and the true flag on
     * the last five lets them be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.melsanix.data.config.BenefitConfigData", this, 13).apply {
        addElement("coupang_available_cnt", false)
        addElement("coupang_cash", false)
        addElement("coupang_max_cash", false)
        addElement("coupang_available", false)
        addElement("aliexpress_available", false)
        addElement("aliexpress_cash", false)
        addElement("aliexpress_max_cash", false)
        addElement("friend_invite_cash", false)
        addElement("mission_available", true)
        addElement("horoscope_available", true)
        addElement("review_available", true)
        addElement("horoscope_share_available", true)
        addElement("horoscope_share_cash", true)
    }
    /**
     * Required elements use plain IntSerializer and BooleanSerializer, so a null for any of them
     * is rejected; only the last five are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer,
                  IntSerializer,
                  IntSerializer,
                  BooleanSerializer,
                  BooleanSerializer,
                  IntSerializer,
                  IntSerializer,
                  IntSerializer,
                  BooleanSerializer.nullable,
                  BooleanSerializer.nullable,
                  BooleanSerializer.nullable,
                  BooleanSerializer.nullable,
                  IntSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): BenefitConfigData {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeDecoder = decoder.beginStructure(localDescriptor)
        localComposite.decodeSequentially()
        var readMore: Boolean = true
        // One bit per decoded element; the constructor uses it to check required ones and fill defaults.
        var seenFields: Int = 0
        // Zero and false are placeholders; the missing-field check below stops them from reaching
        // the object unless the key was actually read.
        var coupangAvailableCnt: Int = 0
        var coupangCash: Int = 0
        var coupangMaxCash: Int = 0
        var coupangAvailable: Boolean = false
        var aliexpressAvailable: Boolean = false
        var aliexpressCash: Int = 0
        var aliexpressMaxCash: Int = 0
        var friendInviteCash: Int = 0
        // Optional locals start as null and stay null when their key is absent.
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
                    // Required Ints and Booleans are read with primitive decode calls, which do
                    // not accept null.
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
                    // Index 3 sets bit 8; indexes 0 to 7 use bits 1 through 0x80, which together
                    // make up the 255 mask checked below.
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
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    // From index 8 on, the bits 0x100 to 0x1000 lie outside the 255 mask, so a
                    // missing optional key never trips the missing-field check.
                    missionAvailable = localComposite.decodeNullableSerializableElement<Boolean>(localDescriptor, 8, BooleanSerializer, missionAvailable)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    horoscopeAvailable = localComposite.decodeNullableSerializableElement<Boolean>(localDescriptor, 9, BooleanSerializer, horoscopeAvailable)
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    reviewAvailable = localComposite.decodeNullableSerializableElement<Boolean>(localDescriptor, 10, BooleanSerializer, reviewAvailable)
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    horoscopeShareAvailable = localComposite.decodeNullableSerializableElement<Boolean>(localDescriptor, 11, BooleanSerializer, horoscopeShareAvailable)
                    seenFields = seenFields or 0x800
                }
                12 -> {
                    // Input with all thirteen keys sets every bit, leaving seenFields at 0x1FFF
                    // (8191).
                    horoscopeShareCash = localComposite.decodeNullableSerializableElement<Int>(localDescriptor, 12, IntSerializer, horoscopeShareCash)
                    seenFields = seenFields or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: input lacking only friend_invite_cash leaves bit 0x80 clear, seenFields and 255
        // gives 127, and throwMissingFieldException reports friend_invite_cash as missing; a
        // missing horoscope_share_cash changes nothing here.
        localComposite.endStructure(localDescriptor)
        // Arguments follow element order after seenFields. A reorder here silently swaps
        // same-typed values such as the Int cash fields.
        // The first eight elements are required: a clear bit among them means a missing key.
        if (seenFields and 255 != 255) throwMissingFieldException(seenFields, 255, localDescriptor)
        return BenefitConfigData(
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
    /**
     * Elements are written in index order 0 to 12, and the primitive encode calls for the first
     * eight match the primitive decode calls in deserialize.
     */
    override fun serialize(encoder: Encoder, value: BenefitConfigData) {
        var localDescriptor: SerialDescriptor = descriptor
        var localComposite: CompositeEncoder = encoder.beginStructure(localDescriptor)
        // Required elements are always written, even when 0 or false.
        localComposite.encodeIntElement(localDescriptor, 0, value.coupang_available_cnt)
        localComposite.encodeIntElement(localDescriptor, 1, value.coupang_cash)
        localComposite.encodeIntElement(localDescriptor, 2, value.coupang_max_cash)
        localComposite.encodeBooleanElement(localDescriptor, 3, value.coupang_available)
        localComposite.encodeBooleanElement(localDescriptor, 4, value.aliexpress_available)
        localComposite.encodeIntElement(localDescriptor, 5, value.aliexpress_cash)
        localComposite.encodeIntElement(localDescriptor, 6, value.aliexpress_max_cash)
        localComposite.encodeIntElement(localDescriptor, 7, value.friend_invite_cash)
        // Optional elements are written only when set or when defaults are to be encoded.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 8) || value.mission_available != null) {
            // Index 8 must equal the descriptor position of mission_available, and the serializer
            // must match its Boolean type.
            var serializer = BooleanSerializer
            var fieldValue = value.mission_available
            var fieldIndex = 8
            // With Json's default settings a null mission_available writes no key, and decoding
            // that output leaves it null again.
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 9) || value.horoscope_available != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.horoscope_available
            var fieldIndex = 9
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 10) || value.review_available != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.review_available
            var fieldIndex = 10
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 11) || value.horoscope_share_available != null) {
            var serializer = BooleanSerializer
            var fieldValue = value.horoscope_share_available
            var fieldIndex = 11
            localComposite.encodeNullableSerializableElement<Boolean>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 12) || value.horoscope_share_cash != null) {
            // horoscope_share_cash is the only optional Int, so it alone uses IntSerializer in
            // this group.
            var serializer = IntSerializer
            var fieldValue = value.horoscope_share_cash
            var fieldIndex = 12
            localComposite.encodeNullableSerializableElement<Int>(localDescriptor, fieldIndex, serializer, fieldValue)
        }
        // The structure is closed here whether or not any optional element was written.
        localComposite.endStructure(localDescriptor)
    }
    /**
     * BenefitConfigData has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
