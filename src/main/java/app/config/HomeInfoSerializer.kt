/*
 * Reads a HomeInfo from any kotlinx.serialization format by matching 32 named elements to local
 * variables, then builds the model once the decoder reports the end of the object. The descriptor
 * lists the element names in index order, childSerializers gives the serializer for each index,
 * and deserialize uses the same indices in its when branches, so all three must stay aligned.
 * While reading, deserialize sets one bit of an Int per element seen. That mask shows which
 * required elements are missing and which absent elements get fixed fallback values. Writing is
 * handed to HomeInfo's own serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import com.melsanix.data.auth.MoneyBag
import app.data.serializer.EventListItemSerializer
import com.melsanix.data.config.HomeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-ins cover the internal API this object builds on: GeneratedSerializer,
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("DuplicatedCode")
object HomeInfoSerializer: GeneratedSerializer<HomeInfo> {
    /**
     * Listing order sets each element's index, from user_idx at 0 to gender at 31, and those
     * numbers recur in childSerializers, the when branches and the bit masks. The count 32 must
     * equal the number of addElement calls. Passing this lets the descriptor take element
     * descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.config.HomeInfo",
        this,
        32
    ).apply {
        // Every element from here through event_list is optional, so input may leave its key out;
        // only the last three keys must appear.
        addElement("user_idx", isOptional = true)
		addElement("user_level", isOptional = true)
		addElement("referral_cd", isOptional = true)
		addElement("friend_cd", isOptional = true)
		addElement("unique_id", isOptional = true)
		addElement("phone_number", isOptional = true)
		addElement("sns_id", isOptional = true)
		addElement("sns_type", isOptional = true)
		addElement("email", isOptional = true)
		addElement("nickname", isOptional = true)
		addElement("profile_img", isOptional = true)
		addElement("language", isOptional = true)
		addElement("agent", isOptional = true)
		addElement("word_category_name", isOptional = true)
		addElement("word_category_display_name", isOptional = true)
		addElement("last_login_dt", isOptional = true)
		addElement("last_quiz_dt", isOptional = true)
		addElement("insert_dt", isOptional = true)
		addElement("update_dt", isOptional = true)
		addElement("delete_dt", isOptional = true)
		addElement("cash", isOptional = true)
		// When absent, deserialize substitutes a new empty ArrayList for this element rather than
		// null.
		addElement("money_bag_list", isOptional = true)
		addElement("statistics", isOptional = true)
		// When absent, deserialize substitutes 0; alarm_cnt below is treated the same way.
		addElement("friend_cnt", isOptional = true)
		addElement("event_popup", isOptional = true)
		addElement("alarm_cnt", isOptional = true)
		addElement("sign_route", isOptional = true)
		addElement("popup_list", isOptional = true)
		addElement("event_list", isOptional = true)
		// These three are the only non-optional elements, and they occupy bits 29 to 31, which
		// together form the mask 0xE0000000 tested after decoding.
		addElement("birthyear", isOptional = false)
		addElement("birthday", isOptional = false)
		addElement("gender", isOptional = false)
    }

    /**
     * Slot i must hold the serializer for the element added i-th to the descriptor; a mismatch
     * would give the wrong element descriptor for that name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // arrayOfNulls yields a nullable element type, so the cast drops it; all 32 slots are
        // filled, so no null is left in the returned array.
        return arrayOfNulls<KSerializer<*>?>(32).apply {
            set(0, Int.serializer().nullable)
			set(1, Int.serializer().nullable)
			set(2, String.serializer().nullable)
			set(3, String.serializer().nullable)
			set(4, String.serializer().nullable)
			set(5, String.serializer().nullable)
			set(6, String.serializer().nullable)
			set(7, String.serializer().nullable)
			set(8, String.serializer().nullable)
			set(9, String.serializer().nullable)
			set(10, String.serializer().nullable)
			set(11, String.serializer().nullable)
			set(12, String.serializer().nullable)
			set(13, String.serializer().nullable)
			set(14, String.serializer().nullable)
			set(15, String.serializer().nullable)
			set(16, String.serializer().nullable)
			set(17, String.serializer().nullable)
			set(18, String.serializer().nullable)
			set(19, String.serializer().nullable)
			set(20, Int.serializer().nullable)
			set(21, ListSerializer(MoneyBag.serializer().nullable))
			set(22, HomeStatisticsSerializer.nullable)
			set(23, Int.serializer().nullable)
			set(24, EventDataSerializer.nullable)
			set(25, Int.serializer().nullable)
			set(26, String.serializer().nullable)
			set(27, ListSerializer(PopupListItemSerializer).nullable)
			set(28, ListSerializer(EventListItemSerializer).nullable)
			set(29, String.serializer().nullable)
			set(30, String.serializer().nullable)
			set(31, String.serializer().nullable)
        } as Array<KSerializer<*>>
    }

    /**
     * Reads elements in whatever order the decoder reports them until DECODE_DONE, storing each in
     * its local and setting its bit. After endStructure it checks the required bits and builds
     * HomeInfo, picking defaults by bit for three absent elements. Any index outside 0 to 31
     * throws UnknownFieldException.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder) : HomeInfo {
        // The structure opened here is closed by endStructure after the loop, using the same
        // descriptor.
        val dec = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        var index: Int
        // Bit i is set once element i has been read, whether its value was null or not; 32
        // elements use all 32 bits of the Int, bit 31 being the sign bit.
        var bitMask0 = 0
        // Every local starts null, so an absent element reaches the constructor as null unless one
        // of the bit checks at the end picks a default.
        var userIdx: Int? = null
		var userLevel: Int? = null
		var referralCd: String? = null
		var friendCd: String? = null
		var uniqueId: String? = null
		var phoneNumber: String? = null
		var snsId: String? = null
		var snsType: String? = null
		var email: String? = null
		var nickname: String? = null
		var profileImg: String? = null
		var language: String? = null
		var agent: String? = null
		var wordCategoryName: String? = null
		var wordCategoryDisplayName: String? = null
		var lastLoginDt: String? = null
		var lastQuizDt: String? = null
		var insertDt: String? = null
		var updateDt: String? = null
		var deleteDt: String? = null
		var cash: Int? = null
		var moneyBagList: List<MoneyBag?>? = null
		var statistics: com.melsanix.data.config.HomeStatistics? = null
		var friendCnt: Int? = null
		var eventPopup: com.melsanix.data.config.EventData? = null
		var alarmCnt: Int? = null
		var signRoute: String? = null
		var popupList: List<com.melsanix.data.config.PopupListItem>? = null
		var eventList: List<com.melsanix.data.EventListItem?>? = null
		var birthyear: String? = null
		var birthday: String? = null
		var gender: String? = null
        // Runs until the decoder returns DECODE_DONE; each pass handles exactly one element.
        loop@ while (false || true) {
            // The decoder maps the key to its descriptor index; a key it reports as
            // CompositeDecoder.UNKNOWN_NAME matches no branch and ends in the else branch.
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                // This is the only exit from the loop; every other branch either stores a value or
                // throws.
                CompositeDecoder.DECODE_DONE -> break@loop

                // Int and String decoding produce a fresh value, so if a key repeats, the later
                // value replaces the earlier one in the local.
                0 -> {
                    userIdx = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = Int.serializer(),
                        previousValue = userIdx
                    )
                    // Bit 0 marks user_idx as seen even when the input held an explicit null for
                    // it.
                    bitMask0 = bitMask0 or 0x1
                }

				1 -> {
                    userLevel = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = userLevel
                    )
                    // Example: an input with only user_idx and user_level ends the loop with
                    // bitMask0 = 0x1 or 0x2 = 0x3.
                    bitMask0 = bitMask0 or 0x2
                }

				2 -> {
                    referralCd = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = String.serializer(),
                        previousValue = referralCd
                    )
                    bitMask0 = bitMask0 or 0x4
                }

				3 -> {
                    friendCd = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = friendCd
                    )
                    bitMask0 = bitMask0 or 0x8
                }

				4 -> {
                    uniqueId = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = String.serializer(),
                        previousValue = uniqueId
                    )
                    bitMask0 = bitMask0 or 0x10
                }

				5 -> {
                    phoneNumber = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = String.serializer(),
                        previousValue = phoneNumber
                    )
                    bitMask0 = bitMask0 or 0x20
                }

				6 -> {
                    snsId = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = String.serializer(),
                        previousValue = snsId
                    )
                    bitMask0 = bitMask0 or 0x40
                }

				7 -> {
                    snsType = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = String.serializer(),
                        previousValue = snsType
                    )
                    bitMask0 = bitMask0 or 0x80
                }

				8 -> {
                    email = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = String.serializer(),
                        previousValue = email
                    )
                    bitMask0 = bitMask0 or 0x100
                }

				9 -> {
                    nickname = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = String.serializer(),
                        previousValue = nickname
                    )
                    bitMask0 = bitMask0 or 0x200
                }

				10 -> {
                    profileImg = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = String.serializer(),
                        previousValue = profileImg
                    )
                    bitMask0 = bitMask0 or 0x400
                }

				11 -> {
                    language = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = String.serializer(),
                        previousValue = language
                    )
                    bitMask0 = bitMask0 or 0x800
                }

				12 -> {
                    agent = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = String.serializer(),
                        previousValue = agent
                    )
                    bitMask0 = bitMask0 or 0x1000
                }

				13 -> {
                    wordCategoryName = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 13,
                        deserializer = String.serializer(),
                        previousValue = wordCategoryName
                    )
                    bitMask0 = bitMask0 or 0x2000
                }

				14 -> {
                    wordCategoryDisplayName = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 14,
                        deserializer = String.serializer(),
                        previousValue = wordCategoryDisplayName
                    )
                    bitMask0 = bitMask0 or 0x4000
                }

				15 -> {
                    lastLoginDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 15,
                        deserializer = String.serializer(),
                        previousValue = lastLoginDt
                    )
                    bitMask0 = bitMask0 or 0x8000
                }

				16 -> {
                    lastQuizDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 16,
                        deserializer = String.serializer(),
                        previousValue = lastQuizDt
                    )
                    bitMask0 = bitMask0 or 0x10000
                }

				17 -> {
                    insertDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 17,
                        deserializer = String.serializer(),
                        previousValue = insertDt
                    )
                    bitMask0 = bitMask0 or 0x20000
                }

				18 -> {
                    updateDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 18,
                        deserializer = String.serializer(),
                        previousValue = updateDt
                    )
                    bitMask0 = bitMask0 or 0x40000
                }

				19 -> {
                    deleteDt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 19,
                        deserializer = String.serializer(),
                        previousValue = deleteDt
                    )
                    bitMask0 = bitMask0 or 0x80000
                }

				20 -> {
                    cash = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 20,
                        deserializer = Int.serializer(),
                        previousValue = cash
                    )
                    bitMask0 = bitMask0 or 0x100000
                }

				21 -> {
                    // The list itself is read with a non-null serializer, while its MoneyBag items
                    // may each be null.
                    moneyBagList = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 21,
                        deserializer = ListSerializer(MoneyBag.serializer().nullable),
                        previousValue = moneyBagList
                    )
                    // Bit 21 (0x200000) later decides between this decoded list and a new empty
                    // ArrayList.
                    bitMask0 = bitMask0 or 0x200000
                }

				22 -> {
                    // A nested object read by HomeStatisticsSerializer; a null or absent value
                    // leaves statistics null.
                    statistics = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 22,
                        deserializer = HomeStatisticsSerializer,
                        previousValue = statistics
                    )
                    bitMask0 = bitMask0 or 0x400000
                }

				23 -> {
                    friendCnt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 23,
                        deserializer = Int.serializer(),
                        previousValue = friendCnt
                    )
                    // If friend_cnt was present with a null value, the result gets null, because
                    // only a clear bit 23 produces the fallback 0.
                    bitMask0 = bitMask0 or 0x800000
                }

				24 -> {
                    eventPopup = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 24,
                        deserializer = EventDataSerializer,
                        previousValue = eventPopup
                    )
                    bitMask0 = bitMask0 or 0x1000000
                }

				25 -> {
                    alarmCnt = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 25,
                        deserializer = Int.serializer(),
                        previousValue = alarmCnt
                    )
                    // As with friend_cnt, a clear bit 25 makes the result 0 and an explicit null
                    // stays null.
                    bitMask0 = bitMask0 or 0x2000000
                }

				26 -> {
                    signRoute = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 26,
                        deserializer = String.serializer(),
                        previousValue = signRoute
                    )
                    bitMask0 = bitMask0 or 0x4000000
                }

				27 -> {
                    // Items come from PopupListItemSerializer. A null or absent list leaves
                    // popupList null, since no default list is substituted at the end.
                    popupList = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 27,
                        deserializer = ListSerializer(PopupListItemSerializer),
                        previousValue = popupList
                    )
                    bitMask0 = bitMask0 or 0x8000000
                }

				28 -> {
                    eventList = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 28,
                        deserializer = ListSerializer(EventListItemSerializer),
                        previousValue = eventList
                    )
                    bitMask0 = bitMask0 or 0x10000000
                }

				29 -> {
                    birthyear = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 29,
                        deserializer = String.serializer(),
                        previousValue = birthyear
                    )
                    // Bit 29 is the lowest of the three required bits checked after the loop.
                    bitMask0 = bitMask0 or 0x20000000
                }

				30 -> {
                    birthday = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 30,
                        deserializer = String.serializer(),
                        previousValue = birthday
                    )
                    bitMask0 = bitMask0 or 0x40000000
                }

				31 -> {
                    gender = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 31,
                        deserializer = String.serializer(),
                        previousValue = gender
                    )
                    // 0x80000000 does not fit in an Int, so the literal is a Long; toInt() keeps
                    // its low 32 bits, giving Int.MIN_VALUE with only bit 31 set.
                    bitMask0 = bitMask0 or 0x80000000.toInt()
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the required-element check, so that check runs only on a
        // fully read object. Example: birthyear and birthday present but gender absent leaves bit
        // 31 clear, so masking gives 0x60000000, which is not 0xE0000000, and decoding throws.
        dec.endStructure(descriptor)
        // An absent element keeps the model's default. The ArrayList cast on moneyBagList relies
        // on ListSerializer building an ArrayList.
        // birthyear, birthday and gender (bits 29 to 31) are required.
        if (bitMask0 and 0xE0000000.toInt() != 0xE0000000.toInt()) throwMissingFieldException(bitMask0, 0xE0000000.toInt(), descriptor)
        // Only three absent elements get fixed values here: money_bag_list an empty ArrayList,
        // friend_cnt 0 and alarm_cnt 0. Every other element passes its local through, which is
        // null when the key was absent. The event_list cast is unchecked at runtime, so the items
        // are not inspected.
        return HomeInfo (
            user_idx = userIdx,
			user_level = userLevel,
			referral_cd = referralCd,
			friend_cd = friendCd,
			unique_id = uniqueId,
			phone_number = phoneNumber,
			sns_id = snsId,
			sns_type = snsType,
			email = email,
			nickname = nickname,
			profile_img = profileImg,
			language = language,
			agent = agent,
			word_category_name = wordCategoryName,
			word_category_display_name = wordCategoryDisplayName,
			last_login_dt = lastLoginDt,
			last_quiz_dt = lastQuizDt,
			insert_dt = insertDt,
			update_dt = updateDt,
			delete_dt = deleteDt,
			cash = cash,
			money_bag_list = if (bitMask0 and 0x200000 != 0) moneyBagList as ArrayList<MoneyBag?> else arrayListOf(),
			statistics = statistics,
			friend_cnt = if (bitMask0 and 0x800000 != 0) friendCnt else 0,
			event_popup = eventPopup,
			alarm_cnt = if (bitMask0 and 0x2000000 != 0) alarmCnt else 0,
			sign_route = signRoute,
			popup_list = popupList,
			event_list = eventList as List<com.melsanix.data.EventListItem>?,
			birthyear = birthyear,
			birthday = birthday,
			gender = gender
        )
    }

    /**
     * Writing the elements is left to HomeInfo's generated serializer, which uses the same keys.
     */
    override fun serialize(encoder: Encoder, value: HomeInfo) {
        // The encoder is passed straight through, so opening and closing the structure and
        // choosing which nulls to write are done by that serializer, independent of the fallbacks
        // used in deserialize.
        HomeInfo.serializer().serialize(encoder, value)
    }
}
