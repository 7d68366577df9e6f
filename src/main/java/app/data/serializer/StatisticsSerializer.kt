/*
 * Converts Statistics to and from any structured format by hand, in the shape the serialization
 * plugin generates, as nine optional, nullable elements keyed by snake_case names. The descriptor
 * fixes each element's index, and childSerializers, deserialize and serialize all address elements
 * by those same indices. Decoding fills one local per index and passes the locals in order to the
 * Statistics constructor. Encoding writes only non-null fields unless the format asks for
 * defaults. StatisticsTotalSerializer uses this object for its single nested element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.serializer

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import com.melsanix.data.Statistics
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The InternalSerializationApi opt-in and the file-level Suppress let this object use internal
 * kotlinx.serialization declarations such as GeneratedSerializer, PluginGeneratedSerialDescriptor
 * and EMPTY_SERIALIZER_ARRAY.
 */
@OptIn(InternalSerializationApi::class)
object StatisticsSerializer : GeneratedSerializer<Statistics> {
    /**
     * Element order here fixes indices 0 to 8 for decoding and for encoding. Every element is
     * marked optional, so any subset of keys may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.melsanix.data.Statistics", this, 9
    ).apply {
        // Renaming a key changes the wire name. Inserting or reordering entries shifts indices
        // that childSerializers, deserialize and serialize all hard-code.
        addElement("today_study_top_percent", true)
        addElement("today_study_word_cnt", true)
        addElement("study_word_average", true)
        addElement("now_accuracy", true)
        addElement("now_quiz_try_cnt", true)
        addElement("now_quiz_right_cnt", true)
        addElement("now_quiz_wrong_cnt", true)
        addElement("consecutive_study_days", true)
        // last_update_dt is carried as a plain nullable String, and no date parsing happens in
        // this serializer.
        addElement("last_update_dt", true)
    }

    /**
     * Entry i must match descriptor element i. Every entry is wrapped in nullable because each
     * field may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Loops over decodeElementIndex until it returns -1 and dispatches each index to its own
     * local. Keys that never appear leave their local null. For example, {"now_quiz_try_cnt": 5,
     * "last_update_dt": null} visits index 4, setting quizTryCount to 5, and index 8, setting
     * lastUpdateDate to null. The result then has only quizTryCount set.
     */
    override fun deserialize(decoder: Decoder): Statistics {
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var topPercent: Double? = null
        var bitMask0 = 0
        var reading = true
        var studyWordCount: Int? = null
        var studyWordAverage: Double? = null
        var consecutiveStudyDays: Int? = null
        var lastUpdateDate: String? = null
        var quizWrongCount: Int? = null
        var accuracy: Double? = null
        var quizTryCount: Int? = null
        var quizRightCount: Int? = null
        // -1 is the library's value for no more elements. Any index outside 0 to 8 ends in
        // UnknownFieldException.
        while (reading) {
            val index =
                composite.decodeElementIndex(
                    descriptor
                )
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The current local is passed as the previous value. A key seen twice runs
                    // this branch twice, and the local keeps the second result.
                    topPercent = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        DoubleSerializer,
                        topPercent
                    )
                    bitMask0 = bitMask0 or
                            1
                }

                1 -> {
                    studyWordCount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            IntSerializer,
                            studyWordCount
                        )
                    bitMask0 = bitMask0 or
                            2
                }

                2 -> {
                    studyWordAverage = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        DoubleSerializer,
                        studyWordAverage
                    )
                    bitMask0 = bitMask0 or
                            4
                }

                3 -> {
                    accuracy = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DoubleSerializer,
                        accuracy
                    )
                    bitMask0 = bitMask0 or
                            8
                }

                4 -> {
                    quizTryCount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            IntSerializer,
                            quizTryCount
                        )
                    bitMask0 = bitMask0 or
                            16
                }

                5 -> {
                    quizRightCount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            IntSerializer,
                            quizRightCount
                        )
                    bitMask0 = bitMask0 or
                            32
                }

                6 -> {
                    quizWrongCount =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            IntSerializer,
                            quizWrongCount
                        )
                    bitMask0 = bitMask0 or
                            64
                }

                7 -> {
                    consecutiveStudyDays = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        IntSerializer,
                        consecutiveStudyDays
                    )
                    bitMask0 = bitMask0 or
                            128
                }

                8 -> {
                    lastUpdateDate =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            StringSerializer,
                            lastUpdateDate
                        )
                    bitMask0 = bitMask0 or
                            256
                }

                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        // endStructure runs only after the loop has seen -1, so the decoder is closed before the
        // object is built.
        composite.endStructure(descriptor)
        // Arguments go in descriptor index order 0 to 8. Swapping two arguments of the same type,
        // such as quizTryCount and quizRightCount, would still compile but would mix up their
        // values.
        return Statistics(
            topPercent,
            studyWordCount,
            studyWordAverage,
            accuracy,
            quizTryCount,
            quizRightCount,
            quizWrongCount,
            consecutiveStudyDays,
            lastUpdateDate,
        )
    }

    /**
     * Each field is written by its index between beginStructure and endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: Statistics) {
        val composite = encoder.beginStructure(descriptor)
        // Each line writes its element when the format asks for defaults or the field is non-null.
        // With both false, a null field is left out, and deserialize then leaves it null again.
        // For example, a value with only now_accuracy = 0.75 writes just element 3.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.today_study_top_percent != null) composite.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer, value.today_study_top_percent)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.today_study_word_cnt != null) composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.today_study_word_cnt)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.study_word_average != null) composite.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer, value.study_word_average)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.now_accuracy != null) composite.encodeNullableSerializableElement(descriptor, 3, DoubleSerializer, value.now_accuracy)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.now_quiz_try_cnt != null) composite.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.now_quiz_try_cnt)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.now_quiz_right_cnt != null) composite.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.now_quiz_right_cnt)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.now_quiz_wrong_cnt != null) composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.now_quiz_wrong_cnt)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.consecutive_study_days != null) composite.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.consecutive_study_days)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.last_update_dt != null) composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.last_update_dt)
        composite.endStructure(descriptor)
    }

    /**
     * Statistics has no type parameters, so no serializers are listed.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
