// The internal kotlinx.serialization classes below are used directly, as the plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.TodayStudyWordList
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * [TodayStudyWordList] Serializer
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TodayStudyWordListSerializer : GeneratedSerializer<TodayStudyWordList> {
    /**
     * There are seven optional elements in a fixed order. Index i here, in childSerializers and in
     * the when branches of deserialize all refer to the same key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.TodayStudyWordList",
        this,
        7
    ).apply {
        addElement(name = "quiz_review_status", isOptional = true)
        addElement(name = "horoscope_status", isOptional = true)
        addElement(name = "coupang_available", isOptional = true)
        // The counter at index 3 and the image list at index 4 are separate elements, so input may
        // carry either without the other.
        addElement(name = "quiz_review_total_user_cnt", isOptional = true)
        // This element is a list whose entries may themselves be null strings.
        addElement(name = "quiz_review_user_profile_img", isOptional = true)
        addElement(name = "today_study_name", isOptional = true)
        addElement(name = "today_study_tab_list", isOptional = true)
    }

    /**
     * Every child here is nullable, so no element has a non-null fallback. Index 4 nests nullable
     * strings inside a nullable list, and index 6 is a nullable list of StudyTab.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        ArrayListSerializer(StringSerializer.nullable).nullable,
        StringSerializer.nullable,
        ArrayListSerializer(StudyTabSerializer).nullable,
    )

    /**
     * TodayStudyWordList has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): TodayStudyWordList {
        val descriptor = descriptor

        // There is one flag per element, set when its key is read.
        var isQuizReviewStatus = false
        var isHoroscopeStatus = false
        var isCoupangAvailable = false
        var isQuizReviewTotalUserCnt = false
        var isQuizReviewUserProfileImg = false
        var isTodayStudyName = false
        var isTodayStudyTabList = false

        // From here on, `decoder` names the CompositeDecoder and shadows the parameter.
        val decoder = decoder.beginStructure(descriptor)

        // The Boolean result is not used, so decoding always goes through the index loop.
        decoder.decodeSequentially()

        var loop = true

        var mQuizReviewStatus: Boolean? = null
        var mHoroscopeStatus: Int? = null
        var mCoupangAvailable: Boolean? = null
        var mQuizReviewTotalUserCnt: Int? = null
        var mQuizReviewUserProfileImg: List<String?>? = null
        var mTodayStudyName: String? = null
        var mTodayStudyTabList: List<StudyTab>? = null

        while (loop) {
            // DECODE_DONE ends the loop. An index outside 0 to 6 raises UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    mQuizReviewStatus = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = BooleanSerializer,
                        previousValue = mQuizReviewStatus
                    )
                    isQuizReviewStatus = true
                }
                1 -> {
                    // Index 1 is read as a nullable Int, unlike the nullable Booleans at indices 0
                    // and 2.
                    mHoroscopeStatus = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = IntSerializer,
                        previousValue = mHoroscopeStatus
                    )
                    isHoroscopeStatus = true
                }
                2 -> {
                    mCoupangAvailable = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = BooleanSerializer,
                        previousValue = mCoupangAvailable
                    )
                    isCoupangAvailable = true
                }
                3 -> {
                    mQuizReviewTotalUserCnt = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = IntSerializer,
                        previousValue = mQuizReviewTotalUserCnt
                    )
                    isQuizReviewTotalUserCnt = true
                }
                4 -> {
                    // The list is read with a nullable element serializer. Example: ["a", null]
                    // decodes to a two-entry list whose second entry is null, while a null in
                    // place of the whole list gives null.
                    mQuizReviewUserProfileImg = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = ArrayListSerializer(StringSerializer.nullable),
                        previousValue = mQuizReviewUserProfileImg
                    )
                    isQuizReviewUserProfileImg = true
                }
                5 -> {
                    // The name is a plain nullable string, and it is kept as read.
                    mTodayStudyName = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StringSerializer,
                        previousValue = mTodayStudyName
                    )
                    isTodayStudyName = true
                }
                6 -> {
                    // Each tab is decoded by StudyTabSerializer, and the resulting ArrayList is
                    // stored in a List-typed local.
                    mTodayStudyTabList = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = ArrayListSerializer(StudyTabSerializer),
                        previousValue = mTodayStudyTabList
                    )
                    isTodayStudyTabList = true
                }
                else -> throw UnknownFieldException(index)
            }
        }


        // This pairs with beginStructure and runs only after DECODE_DONE.
        decoder.endStructure(descriptor)

        // Every field takes the read value when its key was seen and null otherwise. Example:
        // {"today_study_name":"x"} yields todayStudyName "x" and null for the six other fields,
        // while {} yields all nulls.
        return TodayStudyWordList(
            quizReviewStatus = if (isQuizReviewStatus) {
                mQuizReviewStatus
            } else {
                null
            },
            horoscopeStatus = if (isHoroscopeStatus) {
                mHoroscopeStatus
            } else {
                null
            },
            coupangAvailable = if (isCoupangAvailable) {
                mCoupangAvailable
            } else {
                null
            },
            quizReviewTotalUserCnt = if (isQuizReviewTotalUserCnt) {
                mQuizReviewTotalUserCnt
            } else {
                null
            },
            quizReviewUserProfileImg = if (isQuizReviewUserProfileImg) {
                mQuizReviewUserProfileImg
            } else {
                null
            },
            todayStudyName = if (isTodayStudyName) {
                mTodayStudyName
            } else {
                null
            },
            todayStudyTabList = if (isTodayStudyTabList) {
                mTodayStudyTabList
            } else {
                null
            },
        )
    }

    /**
     * Writing the elements is handed to TodayStudyWordList.writeSelf, bracketed here by
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: TodayStudyWordList) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        TodayStudyWordList.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
