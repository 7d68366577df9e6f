/*
 * Encodes and decodes a Quiz with 25 optional elements covering ids, word, answer, example, time,
 * cash, nested word detail, sentence, underline and study fields. deserialize walks the element
 * indexes the decoder reports, keeps each value in its own local and sets bit n of a single Int
 * mask for element n. After DECODE_DONE it calls the Quiz constructor with the mask, all 25 values
 * and a trailing null. Nested objects go through WordDetailSerializer, WordSentenceSerializer and
 * WordUnderlineSerializer, and serialize hands the open encoder to Quiz.writeSelf. The descriptor,
 * childSerializers and the when branches must all give each name the same index.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.study.serializers

import com.melsanix.data.study.Quiz
import com.melsanix.data.study.WordDetail
import com.melsanix.data.study.WordSentence
import com.melsanix.data.study.WordUnderline
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object QuizSerializer : GeneratedSerializer<Quiz> {
    /**
     * The element count 25 must equal the number of addElement calls below. Passing this object
     * lets the descriptor take its child descriptors from childSerializers in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.melsanix.data.study.Quiz", this, 25).apply {
            // Every element is optional, so any subset of keys, including none at all, decodes
            // without error.
            addElement( "quiz_idx",               isOptional = true)
            addElement( "quiz_type",              isOptional = true)
            addElement( "word_idx",               isOptional = true)
            addElement( "word_kr",                isOptional = true)
            addElement( "word",                   isOptional = true)
            addElement( "answer",                 isOptional = true)
            addElement( "answer_word",            isOptional = true)
            addElement( "answer_cnt",             isOptional = true)
            addElement( "answer_value",           isOptional = true)
            addElement( "example_1",              isOptional = true)
            addElement( "example_2",              isOptional = true)
            addElement( "example_3",              isOptional = true)
            addElement( "example_4",              isOptional = true)
            addElement( "quiz_time",              isOptional = true)
            addElement( "quiz_cash",              isOptional = true)
            addElement( "quiz_cash_2x_status",    isOptional = true)
            addElement( "quiz_cash_2x_value",     isOptional = true)
            addElement( "quiz_daily_queue_log_idx", isOptional = true)
            addElement( "word_detail",            isOptional = true)
            addElement( "word_sentence",          isOptional = true)
            addElement( "underline",              isOptional = true)
            addElement( "sentence",               isOptional = true)
            addElement( "sentence_kr",            isOptional = true)
            addElement( "study_dt",               isOptional = true)
            addElement( "study_wrong_cnt",        isOptional = true)
        }

    /**
     * Entries line up with the descriptor indexes. answer_value (8) is a nullable list of Int, and
     * word_sentence (19) is the one non-nullable entry, a list of WordSentence.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,  Int.serializer().nullable, Int.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        Int.serializer().nullable,  String.serializer().nullable, Int.serializer().nullable,
        ArrayListSerializer(Int.serializer()).nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable, String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,  Boolean.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        WordDetailSerializer.nullable,
        ArrayListSerializer(WordSentenceSerializer),
        ArrayListSerializer(WordUnderlineSerializer).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Quiz {
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var decoding = true
        var index = 0
        // One Int covers indexes 0 to 24 as bits 0x01 through 0x1000000, well inside its 32 bits;
        // elements past 32 would not fit this single mask. Example: input with only quiz_idx and
        // study_wrong_cnt leaves the mask at 0x1000001.
        var bitmask0 = 0
        var quizIdx: Int? = null
        var quizType: Int? = null
        var wordIdx: Int? = null
        var wordKr: String? = null
        var word: String? = null
        var answer: Int? = null
        var answerWord: String? = null
        var answerCnt: Int? = null
        // Declared as List but filled by ArrayListSerializer, so the value is an ArrayList. The
        // same holds for wordSentence and underline, which the constructor call casts back to
        // ArrayList.
        var answerValue: List<Int>? = null
        var example1: String? = null
        var example2: String? = null
        var example3: String? = null
        var example4: String? = null
        var quizTime: String? = null
        var quizCash: Int? = null
        var quizCash2xStatus: Boolean? = null
        var quizCash2xValue: Int? = null
        var quizDailyQueueLogIdx: Int? = null
        var wordDetail: WordDetail? = null
        var wordSentence: List<WordSentence>? = null
        var underline: List<WordUnderline>? = null
        var sentence: String? = null
        var sentenceKr: String? = null
        var studyDt: String? = null
        // All 25 locals start null, so any element absent from the input reaches the constructor
        // as null with its bit clear.
        var studyWrongCnt: Int? = null

        loop@
        while(decoding) {
            // DECODE_DONE ends the loop, and an index outside 0 to 24 throws
            // UnknownFieldException, so the loop body runs once per element the decoder reports.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // Int elements go through Int.serializer on the nullable path, so a null token
                    // gives null here rather than 0.
                    quizIdx = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), quizIdx)
                    bitmask0 = bitmask0 or 0x01
                }
                1 -> {
                    quizType = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), quizType)
                    bitmask0 = bitmask0 or 0x02
                }
                2 -> {
                    wordIdx = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), wordIdx)
                    bitmask0 = bitmask0 or 0x04
                }
                3 -> {
                    wordKr = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), wordKr)
                    bitmask0 = bitmask0 or 0x08
                }
                4 -> {
                    word = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), word)
                    bitmask0 = bitmask0 or 0x10
                }
                5 -> {
                    answer = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), answer)
                    bitmask0 = bitmask0 or 0x20
                }
                6 -> {
                    answerWord = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), answerWord)
                    bitmask0 = bitmask0 or 0x40
                }
                7 -> {
                    answerCnt = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), answerCnt)
                    bitmask0 = bitmask0 or 0x80
                }
                8 -> {
                    // Decoded on the nullable path, so a null token leaves answerValue null but
                    // still sets bit 0x100. This is how the mask tells a key sent as null apart
                    // from a missing key.
                    answerValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, ArrayListSerializer(Int.serializer()), answerValue)
                    bitmask0 = bitmask0 or 0x100
                }
                9 -> {
                    example1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), example1)
                    bitmask0 = bitmask0 or 0x200
                }
                10 -> {
                    example2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), example2)
                    bitmask0 = bitmask0 or 0x400
                }
                11 -> {
                    example3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), example3)
                    bitmask0 = bitmask0 or 0x800
                }
                12 -> {
                    example4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), example4)
                    bitmask0 = bitmask0 or 0x1000
                }
                13 -> {
                    // quiz_time is kept as a String; no time parsing happens here.
                    quizTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.serializer(), quizTime)
                    bitmask0 = bitmask0 or 0x2000
                }
                14 -> {
                    quizCash = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), quizCash)
                    bitmask0 = bitmask0 or 0x4000
                }
                15 -> {
                    // quiz_cash_2x_status is the only Boolean element; 0x8000 is bit 15.
                    quizCash2xStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), quizCash2xStatus)
                    bitmask0 = bitmask0 or 0x8000
                }
                16 -> {
                    quizCash2xValue = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), quizCash2xValue)
                    bitmask0 = bitmask0 or 0x10000
                }
                17 -> {
                    quizDailyQueueLogIdx = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, Int.serializer(), quizDailyQueueLogIdx)
                    bitmask0 = bitmask0 or 0x20000
                }
                18 -> {
                    // The nested object is read by WordDetailSerializer. A null token gives a null
                    // wordDetail with bit 0x40000 set.
                    wordDetail = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, WordDetailSerializer, wordDetail)
                    bitmask0 = bitmask0 or 0x40000
                }
                19 -> {
                    // Unlike its neighbours, this element uses decodeSerializableElement with a
                    // non-null list serializer, matching entry 19 of childSerializers. If the key
                    // is absent, wordSentence stays null and bit 0x80000 stays clear.
                    wordSentence = compositeDecoder.decodeSerializableElement(descriptor, 19, ArrayListSerializer(WordSentenceSerializer), wordSentence)
                    bitmask0 = bitmask0 or 0x80000
                }
                20 -> {
                    // Each list item is read by WordUnderlineSerializer, and a null token leaves
                    // underline null.
                    underline = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, ArrayListSerializer(WordUnderlineSerializer), underline)
                    bitmask0 = bitmask0 or 0x100000
                }
                21 -> {
                    sentence = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, String.serializer(), sentence)
                    bitmask0 = bitmask0 or 0x200000
                }
                22 -> {
                    sentenceKr = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, String.serializer(), sentenceKr)
                    bitmask0 = bitmask0 or 0x400000
                }
                23 -> {
                    // study_dt is also kept as a String, with no date parsing.
                    studyDt = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, String.serializer(), studyDt)
                    bitmask0 = bitmask0 or 0x800000
                }
                24 -> {
                    studyWrongCnt = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, Int.serializer(), studyWrongCnt)
                    // Index 24 sets bit 0x1000000, the highest bit this mask uses.
                    bitmask0 = bitmask0 or 0x1000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after DECODE_DONE so the format can finish the structure before the object is
        // built.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow descriptor order: the mask, the 25 values from index 0 to 24, then
        // null. The two list casts only change the static type, because ArrayListSerializer
        // already produced ArrayList values.
        return Quiz(
            bitmask0,
            quizIdx,          quizType,  wordIdx,        wordKr,           word,
            answer,          answerWord,  answerCnt,    answerValue,          example1,
            example2,        example3,  example4,      quizTime,        quizCash,
            quizCash2xStatus, quizCash2xValue, quizDailyQueueLogIdx, wordDetail, wordSentence as ArrayList<WordSentence>?,
            underline as ArrayList<WordUnderline>?, sentence,  sentenceKr,    studyDt,
            studyWrongCnt,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: Quiz) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Quiz.writeSelf emits the fields into the already opened encoder, so it has to run
        // between beginStructure and endStructure with this same descriptor.
        Quiz.writeSelf(
            value = value,
            output = compositeEncoder,
            serialDesc = descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return com.facebook.internal.o0_2.m
    }
}
