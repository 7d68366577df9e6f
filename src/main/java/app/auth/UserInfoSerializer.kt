/*
 * Converts UserInfo to and from its 26 keyed fields, from user_idx through birthday, for any
 * kotlinx.serialization format. The descriptor, childSerializers and the branches of deserialize
 * share one index order, so a field's position must match in all three. Decoding collects each
 * value into a local, marks its bit in a mask and hands every local plus the mask to UserInfo's
 * constructor; encoding wraps UserInfo.writeSelf between beginStructure and endStructure. Nested
 * money bags go through MoneyBagSerializer, and the file-level suppression gives access to the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import com.melsanix.data.auth.UserInfo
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserInfoSerializer : GeneratedSerializer<UserInfo> {


    override val descriptor : SerialDescriptor

    init {

        // Every key is added as optional, so a missing key is not an error; with 26 elements the
        // mask in deserialize uses bits 0 to 25, which fits inside an Int.
        val serial = PluginGeneratedSerialDescriptor("com.melsanix.data.auth.UserInfo", this, 26)
        
        // Each element's index is its place in this sequence, starting at 0; inserting or
        // reordering a key shifts every later index, and the change must be mirrored in
        // childSerializers and deserialize.
        serial.addElement("user_idx", true)
        serial.addElement("user_level", true)
        serial.addElement("referral_cd", true)
        serial.addElement("friend_cd", true)
        serial.addElement("unique_id", true)
        serial.addElement("phone_number", true)
        serial.addElement("sns_id", true)
        serial.addElement("sns_type", true)
        serial.addElement("email", true)
        serial.addElement("nickname", true)
        serial.addElement("profile_img", true)
        serial.addElement("language", true)
        serial.addElement("agent", true)
        serial.addElement("word_category_name", true)
        serial.addElement("word_category_display_name", true)
        serial.addElement("last_login_dt", true)
        serial.addElement("last_quiz_dt", true)
        serial.addElement("insert_dt", true)
        serial.addElement("update_dt", true)
        serial.addElement("delete_dt", true)
        serial.addElement("cash", true)
        // Index 21 is a list of possibly null MoneyBag entries, and the list itself is not wrapped
        // in nullable.
        serial.addElement("money_bag_list", true)
        // Index 22 is the only element with a non-nullable serializer, a plain Int.
        serial.addElement("friend_cnt", true)
        serial.addElement("gender", true)
        serial.addElement("birthyear", true)
        serial.addElement("birthday", true)

        descriptor = serial
    }


    /**
     * Serializers are listed by element index; the descriptor takes its element descriptors from
     * here, so each entry must agree with the type decoded in the matching when branch.
     */
    override fun childSerializers() : Array<KSerializer<*>> 
    { 
        return arrayOf(
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            ListSerializer(MoneyBagSerializer.nullable),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }


    /**
     * Opens the structure, reads elements until the decoder reports DECODE_DONE, closes the
     * structure and builds UserInfo; fields never seen keep their starting value, which is null
     * for all but friend_cnt, which starts at 0.
     */
    override fun deserialize(decoder: Decoder) : UserInfo {

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        // bit n is set once element n has been read
        var localIndex = 0


    
        // Each local starts null and is overwritten only if its key appears; the null-as-type
        // casts just give each var its nullable type.
        @Suppress("UNCHECKED_CAST")
        var localUserIdx = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localUserLevel = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localReferralCd = null as String?

        @Suppress("UNCHECKED_CAST")
        var localFriendCd = null as String?

        @Suppress("UNCHECKED_CAST")
        var localUniqueId = null as String?

        @Suppress("UNCHECKED_CAST")
        var localPhoneNumber = null as String?

        @Suppress("UNCHECKED_CAST")
        var localSnsId = null as String?

        @Suppress("UNCHECKED_CAST")
        var localSnsType = null as String?

        @Suppress("UNCHECKED_CAST")
        var localEmail = null as String?

        @Suppress("UNCHECKED_CAST")
        var localNickname = null as String?

        @Suppress("UNCHECKED_CAST")
        var localProfileImg = null as String?

        @Suppress("UNCHECKED_CAST")
        var localLanguage = null as String?

        @Suppress("UNCHECKED_CAST")
        var localAgent = null as String?

        @Suppress("UNCHECKED_CAST")
        var localWordCategoryName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localWordCategoryDisplayName = null as String?

        @Suppress("UNCHECKED_CAST")
        var localLastLoginDt = null as String?

        @Suppress("UNCHECKED_CAST")
        var localLastQuizDt = null as String?

        @Suppress("UNCHECKED_CAST")
        var localInsertDt = null as String?

        @Suppress("UNCHECKED_CAST")
        var localUpdateDt = null as String?

        @Suppress("UNCHECKED_CAST")
        var localDeleteDt = null as String?

        @Suppress("UNCHECKED_CAST")
        var localCash = null as Int?

        @Suppress("UNCHECKED_CAST")
        var localMoneyBagList = null as List<MoneyBag?>?

        var localFriendCnt = 0

        @Suppress("UNCHECKED_CAST")
        var localGender = null as String?

        @Suppress("UNCHECKED_CAST")
        var localBirthyear = null as String?

        @Suppress("UNCHECKED_CAST")
        var localBirthday = null as String?


        input.decodeSequentially()

        // Loops once per key the decoder reports, in input order, not descriptor order.
        i@ while (true) {
            val index = input.decodeElementIndex(desc)



            when(index) {

                // Bit n is 1 shl n: reading user_idx and cash, indices 0 and 20, leaves the mask
                // at 0x1 or 0x100000 = 0x100001. A repeated scalar key sets the same bit again,
                // and its later value replaces the earlier one.
                0 -> { localIndex = localIndex or 0x1
                localUserIdx = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), localUserIdx)
                }


                1 -> { localIndex = localIndex or 0x2
                localUserLevel = input.decodeNullableSerializableElement(desc, 1, Int.serializer(), localUserLevel)
                }


                2 -> { localIndex = localIndex or 0x4
                localReferralCd = input.decodeNullableSerializableElement(desc, 2, String.serializer(), localReferralCd)
                }


                3 -> { localIndex = localIndex or 0x8
                localFriendCd = input.decodeNullableSerializableElement(desc, 3, String.serializer(), localFriendCd)
                }


                4 -> { localIndex = localIndex or 0x10
                localUniqueId = input.decodeNullableSerializableElement(desc, 4, String.serializer(), localUniqueId)
                }


                5 -> { localIndex = localIndex or 0x20
                localPhoneNumber = input.decodeNullableSerializableElement(desc, 5, String.serializer(), localPhoneNumber)
                }


                6 -> { localIndex = localIndex or 0x40
                localSnsId = input.decodeNullableSerializableElement(desc, 6, String.serializer(), localSnsId)
                }


                7 -> { localIndex = localIndex or 0x80
                localSnsType = input.decodeNullableSerializableElement(desc, 7, String.serializer(), localSnsType)
                }


                8 -> { localIndex = localIndex or 0x100
                localEmail = input.decodeNullableSerializableElement(desc, 8, String.serializer(), localEmail)
                }


                9 -> { localIndex = localIndex or 0x200
                localNickname = input.decodeNullableSerializableElement(desc, 9, String.serializer(), localNickname)
                }


                10 -> { localIndex = localIndex or 0x400
                localProfileImg = input.decodeNullableSerializableElement(desc, 10, String.serializer(), localProfileImg)
                }


                11 -> { localIndex = localIndex or 0x800
                localLanguage = input.decodeNullableSerializableElement(desc, 11, String.serializer(), localLanguage)
                }


                12 -> { localIndex = localIndex or 0x1000
                localAgent = input.decodeNullableSerializableElement(desc, 12, String.serializer(), localAgent)
                }


                13 -> { localIndex = localIndex or 0x2000
                localWordCategoryName = input.decodeNullableSerializableElement(desc, 13, String.serializer(), localWordCategoryName)
                }


                14 -> { localIndex = localIndex or 0x4000
                localWordCategoryDisplayName = input.decodeNullableSerializableElement(desc, 14, String.serializer(), localWordCategoryDisplayName)
                }


                15 -> { localIndex = localIndex or 0x8000
                localLastLoginDt = input.decodeNullableSerializableElement(desc, 15, String.serializer(), localLastLoginDt)
                }


                16 -> { localIndex = localIndex or 0x10000
                localLastQuizDt = input.decodeNullableSerializableElement(desc, 16, String.serializer(), localLastQuizDt)
                }


                17 -> { localIndex = localIndex or 0x20000
                localInsertDt = input.decodeNullableSerializableElement(desc, 17, String.serializer(), localInsertDt)
                }


                18 -> { localIndex = localIndex or 0x40000
                localUpdateDt = input.decodeNullableSerializableElement(desc, 18, String.serializer(), localUpdateDt)
                }


                19 -> { localIndex = localIndex or 0x80000
                localDeleteDt = input.decodeNullableSerializableElement(desc, 19, String.serializer(), localDeleteDt)
                }


                20 -> { localIndex = localIndex or 0x100000
                // Cash, index 20, is a nullable Int, so an explicit null and an absent key both
                // leave localCash null; the two cases differ only in bit 20 (0x100000).
                localCash = input.decodeNullableSerializableElement(desc, 20, Int.serializer(), localCash)
                }


                // Uses decodeSerializableElement, not the nullable variant, so when present this
                // key must hold a list; entries inside it may still be null.
                21 -> { localIndex = localIndex or 0x200000
                localMoneyBagList = input.decodeSerializableElement(desc, 21, ListSerializer(MoneyBagSerializer.nullable), localMoneyBagList)
                }


                // Read as a primitive Int with no null branch; if the key is absent, the 0 set
                // before the loop remains.
                22 -> { localIndex = localIndex or 0x400000
                localFriendCnt = input.decodeIntElement(desc, 22)
                }


                23 -> { localIndex = localIndex or 0x800000
                localGender = input.decodeNullableSerializableElement(desc, 23, String.serializer(), localGender)
                }


                24 -> { localIndex = localIndex or 0x1000000
                localBirthyear = input.decodeNullableSerializableElement(desc, 24, String.serializer(), localBirthyear)
                }


                // This is the highest bit, 1 shl 25; with all 26 keys present the mask is
                // 0x3FFFFFF.
                25 -> { localIndex = localIndex or 0x2000000
                localBirthday = input.decodeNullableSerializableElement(desc, 25, String.serializer(), localBirthday)
                }


                // DECODE_DONE ends reading; any other index, such as
                // CompositeDecoder.UNKNOWN_NAME, raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE     -> break@i
                else    -> throw UnknownFieldException(index)
            }
        }


        // Called after the loop and before the result is built, so the decoder can finish the
        // structure, as the library requires for each beginStructure.
        input.endStructure(desc)
        // Arguments follow descriptor order after the leading mask and end with a null marker. The
        // list cast succeeds because ListSerializer builds an ArrayList; a null list, left when
        // money_bag_list is absent, passes through.
        return UserInfo(
            localIndex,
            localUserIdx,
            localUserLevel,
            localReferralCd,
            localFriendCd,
            localUniqueId,
            localPhoneNumber,
            localSnsId,
            localSnsType,
            localEmail,
            localNickname,
            localProfileImg,
            localLanguage,
            localAgent,
            localWordCategoryName,
            localWordCategoryDisplayName,
            localLastLoginDt,
            localLastQuizDt,
            localInsertDt,
            localUpdateDt,
            localDeleteDt,
            localCash,
            localMoneyBagList as ArrayList<MoneyBag?>?,
            localFriendCnt,
            localGender,
            localBirthyear,
            localBirthday,
            null
        )
    }



    /**
     * Opens the structure with the same descriptor, lets UserInfo.writeSelf emit the elements and
     * closes the structure; which elements are written is up to writeSelf.
     */
    override fun serialize(encoder: Encoder, value: UserInfo) {

        val desc = descriptor

        val output = encoder.beginStructure(desc)


        UserInfo.writeSelf(
            value,
            output,
            desc
        )


        output.endStructure(desc)
    }


    /**
     * UserInfo takes no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers() : Array<KSerializer<*>> = emptyArray()

}
