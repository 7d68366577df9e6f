// The internal kotlinx.serialization classes below are used directly, as the plugin does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.Word
import com.melsanix.data.study.WordSentence
import com.melsanix.data.study.WordUnderline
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
 * [Word] Serializer
 * */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WordSerializer : GeneratedSerializer<Word> {
    /**
     * There are 24 optional elements. Indices 0 to 23 follow the order of these addElement calls,
     * and childSerializers and the when branches in deserialize must use the same numbering.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.study.Word",
        this,
        24
    ).apply {
        // Index 0, word_idx, is a nullable Int, and index 1 holds the word text as a nullable
        // string.
        addElement(name = "word_idx", isOptional = true)
        addElement(name = "word", isOptional = true)
        addElement(name = "word_sources", isOptional = true)
        addElement(name = "pos", isOptional = true)
        addElement(name = "pos_code", isOptional = true)
        addElement(name = "meaning", isOptional = true)
        addElement(name = "meaning_ori", isOptional = true)
        addElement(name = "meaning_sub", isOptional = true)
        // Despite their names, indices 8 and 9 are single nullable strings rather than lists, in
        // both childSerializers and deserialize.
        addElement(name = "word_category_name_list", isOptional = true)
        addElement(name = "word_category_code_list", isOptional = true)
        addElement(name = "variation", isOptional = true)
        // Index 11 is a nullable Int, not a Boolean, even though the name ends in _yn.
        addElement(name = "verb_irregular_yn", isOptional = true)
        addElement(name = "word_a", isOptional = true)
        addElement(name = "word_b", isOptional = true)
        addElement(name = "word_c", isOptional = true)
        addElement(name = "word_d", isOptional = true)
        addElement(name = "word_e", isOptional = true)
        addElement(name = "pronunciation_text", isOptional = true)
        addElement(name = "pronunciation_audio", isOptional = true)
        // Index 19 is the only list that cannot be null, and it falls back to an empty ArrayList
        // when missing.
        addElement(name = "word_sentence", isOptional = true)
        // Index 20 is the only element with a non-nullable primitive type. It is read with
        // decodeBooleanElement and falls back to false.
        addElement(name = "is_bookmark", isOptional = true)
        addElement(name = "underline", isOptional = true)
        addElement(name = "tts", isOptional = true)
        addElement(name = "tts_kr", isOptional = true)
    }

    /**
     * Each entry gives the serializer and descriptor for the element at the same index. Every
     * child is nullable except index 19, the sentence list, and index 20, the bookmark Boolean.
     * Index 21 is a nullable list of underline items.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        ArrayListSerializer(WordSentenceSerializer),
        BooleanSerializer,
        ArrayListSerializer(WordUnderlineSerializer).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    /**
     * Word has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Reads up to 24 elements in any order and builds a Word. Missing strings and Ints become
     * null, a missing sentence list becomes an empty ArrayList, a missing underline list becomes
     * null, and a missing bookmark becomes false.
     */
    override fun deserialize(decoder: Decoder): Word {
        val descriptor = descriptor

        // There are 23 flags, one per element except is_bookmark. Its local starts at false and is
        // used directly, so it needs no flag.
        var isWordIdx = false
        var isWord = false
        var isWordSources = false
        var isPos = false
        var isPosCode = false
        var isMeaning = false
        var isMeaningOri = false
        var isMeaningSub = false
        var isWordCategoryNameList = false
        var isWordCategoryCodeList = false
        var isVariation = false
        var isVerbIrregularYn = false
        var isWordA = false
        var isWordB = false
        var isWordC = false
        var isWordD = false
        var isWordE = false
        var isPronunciationText = false
        var isPronunciationAudio = false
        var isWordSentence = false
        var isUnderline = false
        var isTts = false
        var isTtsKr = false

        // From here on, `decoder` is the CompositeDecoder, shadowing the parameter.
        val decoder = decoder.beginStructure(descriptor)

        // The Boolean result is not used, so decoding always goes through the index loop.
        decoder.decodeSequentially()

        var loop = true

        // Each local starts at null and is passed back as previousValue, so a repeated key hands
        // its earlier value to the decoder.
        var mWordIdx: Int? = null
        var mWord: String? = null
        var mWordSources: String? = null
        var mPos: String? = null
        var mPosCode: String? = null
        var mMeaning: String? = null
        var mMeaningOri: String? = null
        var mMeaningSub: String? = null
        var mWordCategoryNameList: String? = null
        var mWordCategoryCodeList: String? = null
        var mVariation: String? = null
        var mVerbIrregularYn: Int? = null
        var mWordA: String? = null
        var mWordB: String? = null
        var mWordC: String? = null
        var mWordD: String? = null
        var mWordE: String? = null
        var mPronunciationText: String? = null
        var mPronunciationAudio: String? = null
        var mWordSentence: ArrayList<WordSentence>? = null
        // Starting at false gives a missing is_bookmark key the value false without any flag
        // check.
        var mIsBookmark: Boolean = false
        var mUnderline: ArrayList<WordUnderline>? = null
        var mTts: String? = null
        var mTtsKr: String? = null


        while (loop) {
            // Keys are handled in input order. DECODE_DONE ends the loop, and an index outside 0
            // to 23 raises UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // A null in the input stays null here, and so does a missing key, through the
                    // flag check when the Word is built.
                    mWordIdx = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = IntSerializer,
                        previousValue = mWordIdx
                    )
                    isWordIdx = true
                }
                1 -> {
                    // Indices 1 to 10 and 12 to 18 are all nullable strings read the same way.
                    // Only the index and the target local change.
                    mWord = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = mWord
                    )
                    isWord = true
                }
                2 -> {
                    mWordSources = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = StringSerializer,
                        previousValue = mWordSources
                    )
                    isWordSources = true
                }
                3 -> {
                    mPos = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = StringSerializer,
                        previousValue = mPos
                    )
                    isPos = true
                }
                4 -> {
                    mPosCode = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = StringSerializer,
                        previousValue = mPosCode
                    )
                    isPosCode = true
                }
                5 -> {
                    mMeaning = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = StringSerializer,
                        previousValue = mMeaning
                    )
                    isMeaning = true
                }
                6 -> {
                    mMeaningOri = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = StringSerializer,
                        previousValue = mMeaningOri
                    )
                    isMeaningOri = true
                }
                7 -> {
                    mMeaningSub = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = StringSerializer,
                        previousValue = mMeaningSub
                    )
                    isMeaningSub = true
                }
                8 -> {
                    // Index 8 is read as one string with StringSerializer, not as a list.
                    mWordCategoryNameList = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = StringSerializer,
                        previousValue = mWordCategoryNameList
                    )
                    isWordCategoryNameList = true
                }
                9 -> {
                    mWordCategoryCodeList = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 9,
                        deserializer = StringSerializer,
                        previousValue = mWordCategoryCodeList
                    )
                    isWordCategoryCodeList = true
                }
                10 -> {
                    mVariation = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 10,
                        deserializer = StringSerializer,
                        previousValue = mVariation
                    )
                    isVariation = true
                }
                11 -> {
                    // Index 11 uses IntSerializer. A numeric flag stays a number here and is not
                    // turned into a Boolean.
                    mVerbIrregularYn = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 11,
                        deserializer = IntSerializer,
                        previousValue = mVerbIrregularYn
                    )
                    isVerbIrregularYn = true
                }
                12 -> {
                    // Indices 12 to 16 are five separate nullable strings, each with its own flag.
                    mWordA = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 12,
                        deserializer = StringSerializer,
                        previousValue = mWordA
                    )
                    isWordA = true
                }
                13 -> {
                    mWordB = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 13,
                        deserializer = StringSerializer,
                        previousValue = mWordB
                    )
                    isWordB = true
                }
                14 -> {
                    mWordC = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 14,
                        deserializer = StringSerializer,
                        previousValue = mWordC
                    )
                    isWordC = true
                }
                15 -> {
                    mWordD = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 15,
                        deserializer = StringSerializer,
                        previousValue = mWordD
                    )
                    isWordD = true
                }
                16 -> {
                    mWordE = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 16,
                        deserializer = StringSerializer,
                        previousValue = mWordE
                    )
                    isWordE = true
                }
                17 -> {
                    // Indices 17 and 18 are both plain nullable strings.
                    mPronunciationText = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 17,
                        deserializer = StringSerializer,
                        previousValue = mPronunciationText
                    )
                    isPronunciationText = true
                }
                18 -> {
                    mPronunciationAudio = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 18,
                        deserializer = StringSerializer,
                        previousValue = mPronunciationAudio
                    )
                    isPronunciationAudio = true
                }
                19 -> {
                    // This read is non-nullable. The cast narrows the result to the ArrayList type
                    // kept for wordSentence.
                    mWordSentence = decoder.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 19,
                        deserializer = ArrayListSerializer(WordSentenceSerializer),
                        previousValue = mWordSentence
                    ) as ArrayList<WordSentence>
                    isWordSentence = true
                }
                20 -> {
                    // This reads a bare Boolean with no null marker, which matches the
                    // non-nullable BooleanSerializer at index 20. It takes no previousValue, so a
                    // repeated key simply overwrites the earlier value.
                    mIsBookmark = decoder.decodeBooleanElement(
                        descriptor = descriptor,
                        index = 20
                    )
                }
                21 -> {
                    // This read is nullable, so the cast keeps the nullable type, and an explicit
                    // null leaves underline null.
                    mUnderline = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 21,
                        deserializer = ArrayListSerializer(WordUnderlineSerializer),
                        previousValue = mUnderline
                    ) as ArrayList<WordUnderline>?
                    isUnderline = true
                }
                22 -> {
                    // Indices 22 and 23 are read like the other nullable strings.
                    mTts = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 22,
                        deserializer = StringSerializer,
                        previousValue = mTts
                    )
                    isTts = true
                }
                23 -> {
                    mTtsKr = decoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 23,
                        deserializer = StringSerializer,
                        previousValue = mTtsKr
                    )
                    isTtsKr = true
                }
                else -> throw UnknownFieldException(index)
            }
        }


        // This pairs with beginStructure and runs only after DECODE_DONE.
        decoder.endStructure(descriptor)

        // Example: {"word":"run","is_bookmark":true} yields word "run", isBookMark true,
        // wordSentence as an empty ArrayList, and null for every other field.
        return Word(
            wordIdx = if (isWordIdx) {
                mWordIdx
            } else {
                null
            },
            word = if (isWord) {
                mWord
            } else {
                null
            },
            wordSources = if (isWordSources) {
                mWordSources
            } else {
                null
            },
            pos = if (isPos) {
                mPos
            } else {
                null
            },
            posCode = if (isPosCode) {
                mPosCode
            } else {
                null
            },
            meaning = if (isMeaning) {
                mMeaning
            } else {
                null
            },
            meaningOri = if (isMeaningOri) {
                mMeaningOri
            } else {
                null
            },
            meaningSub = if (isMeaningSub) {
                mMeaningSub
            } else {
                null
            },
            wordCategoryNameList = if (isWordCategoryNameList) {
                mWordCategoryNameList
            } else {
                null
            },
            wordCategoryCodeList = if (isWordCategoryCodeList) {
                mWordCategoryCodeList
            } else {
                null
            },
            variation = if (isVariation) {
                mVariation
            } else {
                null
            },
            verbIrregularYn = if (isVerbIrregularYn) {
                mVerbIrregularYn
            } else {
                null
            },
            wordA = if (isWordA) {
                mWordA
            } else {
                null
            },
            wordB = if (isWordB) {
                mWordB
            } else {
                null
            },
            wordC = if (isWordC) {
                mWordC
            } else {
                null
            },
            wordD = if (isWordD) {
                mWordD
            } else {
                null
            },
            wordE = if (isWordE) {
                mWordE
            } else {
                null
            },
            pronunciationText = if (isPronunciationText) {
                mPronunciationText
            } else {
                null
            },
            pronunciationAudio = if (isPronunciationAudio) {
                mPronunciationAudio
            } else {
                null
            },
            wordSentence = if (isWordSentence) {
                // The Elvis only satisfies the nullable local's type, since a read at index 19
                // stores the cast list.
                mWordSentence ?: ArrayList()
            } else {
                ArrayList()
            },
            isBookMark = mIsBookmark,
            underline = if (isUnderline) {
                // underline keeps null both for a missing key and for an explicit null, unlike
                // wordSentence, which gets an empty list.
                mUnderline
            } else {
                null
            },
            tts = if (isTts) {
                mTts
            } else {
                null
            },
            ttsKr = if (isTtsKr) {
                mTtsKr
            } else {
                null
            }
        )
    }

    /**
     * Writing the elements is handed to Word.writeSelf, bracketed here by beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: Word) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        Word.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
